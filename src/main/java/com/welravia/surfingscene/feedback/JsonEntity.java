/*
 * Holds one feedback record in the flat form of the server response. OpinionDb.insertOpinion
 * stores its fields in opinionTable, and OpinionDb.queryOpinion rebuilds it from the ask columns
 * only. OpinionItem displays its content, product manager and submit time in a list row.
 */
package com.welravia.surfingscene.feedback;

public class JsonEntity {

	private String seq_id;                  //反馈记录序列号
	/**
	 * insertOpinion stores this in the reply_author column, and OpinionItem shows it in the author
	 * field of the row.
	 */
	private String prod_manager;            //产品经理
	private String opinion_title;           //反馈标题
	private String opinion_content;         //反馈内容
	/**
	 * OpinionItem parses this with the pattern yyyyMMddHHmmss, so it must be 14 digits.
	 * insertOpinion writes it to both the ask and the reply date columns.
	 */
	private String submit_time;             //提交时间
	private String req_serial;              //申请序列号
	private String req_type;                //申请类型
	/**
	 * Copied unchanged to the statu column. The row display treats only the exact string "1" as
	 * replied; null or any other value shows the waiting layout.
	 */
	private String statu;                  //1：已回复，其他：待回复

    public String getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(String seq_id) {
        this.seq_id = seq_id;
    }

    public String getProd_manager() {
        return prod_manager;
    }

    public void setProd_manager(String prod_manager) {
        this.prod_manager = prod_manager;
    }

    public String getOpinion_title() {
        return opinion_title;
    }

    public void setOpinion_title(String opinion_title) {
        this.opinion_title = opinion_title;
    }

    public String getOpinion_content() {
        return opinion_content;
    }

    public void setOpinion_content(String opinion_content) {
        this.opinion_content = opinion_content;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getReq_serial() {
        return req_serial;
    }

    public void setReq_serial(String req_serial) {
        this.req_serial = req_serial;
    }

    public String getReq_type() {
        return req_type;
    }

    public void setReq_type(String req_type) {
        this.req_type = req_type;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
