/*
 * Holds one row of opinionTable, split into the user's question (the ask fields) and the reply to
 * it (the reply fields and statu). OpinionDb writes these fields to columns with the same names
 * and reads them back by position in queryAllOpinion. LocalOpinionItem renders one entity per list
 * row.
 */
package com.welravia.surfingscene.feedback;

public class OpinionEntity {

	/**
	 * Serves as the key: updateFullOpinion finds the row to change through this value.
	 */
	private String ask_req_serial;             //申请序列号
	/**
	 * LocalOpinionItem shows this text exactly as stored, without date conversion.
	 */
	private String ask_opinion_date;           //申请反馈时间
	private String ask_opinion_title;          //申请反馈标题
	private String ask_opinion_content;        //申请反馈内容
	private String ask_req_type;               //申请类型
	
	/**
	 * Expected in yyyyMMddHHmmss form; LocalOpinionItem converts it for display and shows nothing
	 * if parsing fails.
	 */
	private String reply_opinion_date;             //回复时间
	private String reply_opinion_title;            //回复标题
	private String reply_opinion_content;          //回复内容
	/**
	 * updateFullOpinion and insertFullOpinion write this column only when the value is non-null.
	 */
	private String reply_author;                   //回复人
	/**
	 * "1" marks the question as replied; null or any other value is shown as waiting for a reply.
	 */
	private String statu;
	
	public String getAsk_req_serial() {
		return ask_req_serial;
	}
	public void setAsk_req_serial(String ask_req_serial) {
		this.ask_req_serial = ask_req_serial;
	}
	public String getAsk_opinion_date() {
		return ask_opinion_date;
	}
	public void setAsk_opinion_date(String ask_opinion_date) {
		this.ask_opinion_date = ask_opinion_date;
	}
	public String getAsk_opinion_title() {
		return ask_opinion_title;
	}
	public void setAsk_opinion_title(String ask_opinion_title) {
		this.ask_opinion_title = ask_opinion_title;
	}
	public String getAsk_opinion_content() {
		return ask_opinion_content;
	}
	public void setAsk_opinion_content(String ask_opinion_content) {
		this.ask_opinion_content = ask_opinion_content;
	}
	public String getAsk_req_type() {
		return ask_req_type;
	}
	public void setAsk_req_type(String ask_req_type) {
		this.ask_req_type = ask_req_type;
	}
	public String getReply_opinion_date() {
		return reply_opinion_date;
	}
	public void setReply_opinion_date(String reply_opinion_date) {
		this.reply_opinion_date = reply_opinion_date;
	}
	public String getReply_opinion_title() {
		return reply_opinion_title;
	}
	public void setReply_opinion_title(String reply_opinion_title) {
		this.reply_opinion_title = reply_opinion_title;
	}
	public String getReply_opinion_content() {
		return reply_opinion_content;
	}
	public void setReply_opinion_content(String reply_opinion_content) {
		this.reply_opinion_content = reply_opinion_content;
	}
	public String getStatu() {
		return statu;
	}
	public void setStatu(String statu) {
		this.statu = statu;
	}
	public String getReply_author() {
		return reply_author;
	}
	public void setReply_author(String reply_author) {
		this.reply_author = reply_author;
	}
	
}
