/*
 * Array adapter that draws one stored feedback record per row. It shows the question with a fixed
 * author label, its date and its bracketed type. It then shows either the reply block or the
 * waiting block, chosen by statu. The reply date is converted from a 14-digit timestamp to a
 * readable form before display.
 */
package com.welravia.surfingscene.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class LocalOpinionItem extends ArrayAdapter<OpinionEntity> {
	private LayoutInflater mInflater;
	/**
	 * The row layout id given to the constructor, used to inflate each new row.
	 */
	private int mResouce = -1;

	public LocalOpinionItem(Context context, int textViewResourceId,
			List<OpinionEntity> objects) {
		super(context, textViewResourceId, objects);
		mResouce = textViewResourceId;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OpinionEntity itemData = getItem(position);
		View item = null;
		// A recycled row is reused as it is, so every visibility set below must be set on each
		// call.
		if (convertView != null) {
			item = convertView;
		} else {
			item = mInflater.inflate(mResouce, parent, false);
		}

		TextView opinion_type = (TextView) item.findViewById(R.id.opinion_tv);
		opinion_type.setVisibility(View.VISIBLE);
		
		TextView content = (TextView) item.findViewById(R.id.ask_content);
		TextView ask_author = (TextView) item.findViewById(R.id.ask_author);
		TextView ask_date = (TextView) item.findViewById(R.id.ask_date);
		
		TextView reply_content = (TextView) item.findViewById(R.id.reply_content);
		TextView reply_author = (TextView) item.findViewById(R.id.reply_author);
		TextView reply_date = (TextView) item.findViewById(R.id.reply_date);
		
		LinearLayout reply_layout = (LinearLayout) item.findViewById(R.id.reply_layout);
		LinearLayout wait_reply_layout = (LinearLayout) item.findViewById(R.id.wait_reply_layout);
		
		if (itemData != null) {
			// Only the exact string "1" shows the reply block. null, "" or "0" all show the
			// waiting block instead.
			if(itemData.getStatu() != null&&itemData.getStatu().equals("1")){
				reply_layout.setVisibility(View.VISIBLE);
				wait_reply_layout.setVisibility(View.GONE);
			}else{
				reply_layout.setVisibility(View.GONE);
				wait_reply_layout.setVisibility(View.VISIBLE);
			}
			content.setText(itemData.getAsk_opinion_content());
			ask_author.setText("游客");
			ask_date.setText(itemData.getAsk_opinion_date());
			// The type is wrapped in brackets, so a type "A" is shown as "[A]".
			opinion_type.setText("["+itemData.getAsk_req_type()+"]");
			
			if(itemData.getReply_author() != null){
				reply_author.setText(itemData.getReply_author());
			}
			
			if(itemData.getReply_opinion_content() != null){
				reply_content.setText(itemData.getReply_opinion_content());
			}
			
			// A digit string in yyyyMMddHHmmss form becomes yyyy-MM-dd HH:mm:ss, so
			// "YYYYMMDDhhmmss" is shown as "YYYY-MM-DD hh:mm:ss". An empty string or a
			// ParseException leaves sDateTime null, and the date view is then cleared.
			if(itemData.getReply_opinion_date() != null){
				String sDateTime = null;
				if (itemData.getReply_opinion_date() != null
						&& !itemData.getReply_opinion_date().equals("")) {
					Date date;
					try {
						date = DateUtil.stringConvertDate("yyyyMMddHHmmss",
								itemData.getReply_opinion_date());
						sDateTime = DateUtil.dateConvertString(
								"yyyy-MM-dd HH:mm:ss", date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				reply_date.setText(sDateTime);
			}
			
		}
		return item;
	}

}
