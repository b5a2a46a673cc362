/*
 * Stores feedback records in the SQLite table opinionTable through a DatebaseHelp instance.
 * Records come in either as server JsonEntity objects (insertOpinion) or as full OpinionEntity
 * rows (insertFullOpinion, or updateFullOpinion matched by ask_req_serial). The two query methods
 * read every row back by column position. Each write method returns true only when SQLite reports
 * success; an exception is printed and gives false. closeDB closes the helper once the caller is
 * done.
 */
package com.welravia.surfingscene.feedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welravia.surfingscene.db.DatebaseHelp;

import java.util.ArrayList;
import java.util.List;

public class OpinionDb {

	/**
	 * Every method opens its database from this helper, and closeDB closes it.
	 */
	private DatebaseHelp db;

	public OpinionDb(Context context) {
		db = new DatebaseHelp(context);
	}

	/**
	 * The database is opened before the null check. A null entity therefore returns false without
	 * writing anything, but still opens the database.
	 */
	public boolean insertOpinion(JsonEntity entity) {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		if (entity != null) {
			try {
				ContentValues cv = new ContentValues();
				cv.put("ask_req_serial", entity.getReq_serial());
				cv.put("ask_opinion_date", entity.getSubmit_time());
				cv.put("ask_opinion_title", entity.getOpinion_title());
				cv.put("ask_opinion_content", entity.getOpinion_content());
				cv.put("ask_req_type", entity.getReq_type());
				
				// The reply columns take the same submit time, title and content as the ask
				// columns, with prod_manager as the author.
				cv.put("reply_opinion_date", entity.getSubmit_time());
				cv.put("reply_opinion_title", entity.getOpinion_title());
				cv.put("reply_opinion_content", entity.getOpinion_content());
				cv.put("reply_author", entity.getProd_manager());
				cv.put("statu", entity.getStatu());
				// SQLiteDatabase.insert returns the new row id, or -1 on error. Only a positive id
				// counts as success.
				long row = sqldb.insert("opinionTable", null, cv);
				if (row > 0) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	
	/**
	 * Rewrites the row whose ask_req_serial matches the entity. A reply field is written only when
	 * it is non-null, so a stored reply survives an update that leaves it null. statu is always
	 * written, and a null statu clears the column.
	 */
	public boolean updateFullOpinion(OpinionEntity entity) {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		if (entity != null) {
			try {
				ContentValues cv = new ContentValues();
				cv.put("ask_req_serial", entity.getAsk_req_serial());
				cv.put("ask_opinion_date", entity.getAsk_opinion_date());
				cv.put("ask_opinion_title", entity.getAsk_opinion_title());
				cv.put("ask_opinion_content", entity.getAsk_opinion_content());
				cv.put("ask_req_type", entity.getAsk_req_type());
				
				if(entity.getReply_opinion_date() != null)
					cv.put("reply_opinion_date", entity.getReply_opinion_date());
				if(entity.getReply_opinion_title() != null)
					cv.put("reply_opinion_title", entity.getReply_opinion_title());
				if(entity.getReply_opinion_content() != null)
					cv.put("reply_opinion_content", entity.getReply_opinion_content());
				if(entity.getReply_author() != null)
					cv.put("reply_author", entity.getReply_author());
				cv.put("statu", entity.getStatu());
				
				// update returns the number of rows matched. 0 means no row has that serial and
				// gives false, and every row sharing the serial is rewritten.
				long row = sqldb.update("opinionTable", cv, "ask_req_serial=?", new String[]{entity.getAsk_req_serial()});
				if (row > 0) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	
	
	/**
	 * Uses the same column mapping as updateFullOpinion, but adds a new row. Reply columns whose
	 * value is null are left out of the insert.
	 */
	public boolean insertFullOpinion(OpinionEntity entity) {
		SQLiteDatabase sqldb = db.getWritableDatabase();
		if (entity != null) {
			try {
				ContentValues cv = new ContentValues();
				cv.put("ask_req_serial", entity.getAsk_req_serial());
				cv.put("ask_opinion_date", entity.getAsk_opinion_date());
				cv.put("ask_opinion_title", entity.getAsk_opinion_title());
				cv.put("ask_opinion_content", entity.getAsk_opinion_content());
				cv.put("ask_req_type", entity.getAsk_req_type());
				
				if(entity.getReply_opinion_date() != null)
					cv.put("reply_opinion_date", entity.getReply_opinion_date());
				if(entity.getReply_opinion_title() != null)
					cv.put("reply_opinion_title", entity.getReply_opinion_title());
				if(entity.getReply_opinion_content() != null)
					cv.put("reply_opinion_content", entity.getReply_opinion_content());
				if(entity.getReply_author() != null)
					cv.put("reply_author", entity.getReply_author());
				cv.put("statu", entity.getStatu());
				
				long row = sqldb.insert("opinionTable", null, cv);
				if (row > 0) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	
	
	/**
	 * Reads columns by position and skips column 0, so positions 1 to 5 must be the ask serial,
	 * date, title, content and type in that order. No rows gives an empty list. A failure in query
	 * leaves list null, and a failure later in the loop returns the rows read so far.
	 */
	public List<JsonEntity> queryOpinion() {
		List<JsonEntity> list = null;
		SQLiteDatabase dbReader = db.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = dbReader.query("opinionTable", null, null,
					null, null, null, null);
			list = new ArrayList<JsonEntity>();
			while (cursor.moveToNext()) {
				JsonEntity entity = new JsonEntity();
				entity.setReq_serial(cursor.getString(1));
				entity.setSubmit_time(cursor.getString(2));
				entity.setOpinion_title(cursor.getString(3));
				entity.setOpinion_content(cursor.getString(4));
				entity.setReq_type(cursor.getString(5));
				list.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	
	
	/**
	 * Positions 1 to 10 map to the five ask fields, then the reply date, title, content, author
	 * and statu. A change to the table's column order breaks this mapping, and it has the same
	 * null and partial-list cases as queryOpinion.
	 */
	public List<OpinionEntity> queryAllOpinion() {
		List<OpinionEntity> list = null;
		SQLiteDatabase dbReader = db.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = dbReader.query("opinionTable", null, null,
					null, null, null, null);
			list = new ArrayList<OpinionEntity>();
			while (cursor.moveToNext()) {
				OpinionEntity entity = new OpinionEntity();
				entity.setAsk_req_serial(cursor.getString(1));
				entity.setAsk_opinion_date(cursor.getString(2));
				entity.setAsk_opinion_title(cursor.getString(3));
				entity.setAsk_opinion_content(cursor.getString(4));
				entity.setAsk_req_type(cursor.getString(5));
				
				entity.setReply_opinion_date(cursor.getString(6));
				entity.setReply_opinion_title(cursor.getString(7));
				entity.setReply_opinion_content(cursor.getString(8));
				entity.setReply_author(cursor.getString(9));
				entity.setStatu(cursor.getString(10));
				
				list.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	
	
	
	
	

	/**
	 * Safe to call even if the constructor never set the helper, because of the null check.
	 */
	public void closeDB() {
		if (db != null) {
			db.close();
		}
	}
}
