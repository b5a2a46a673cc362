/*
 * Array adapter that draws one server JsonEntity per row. Each row shows the content, the product
 * manager as author, and the submit time converted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss. A
 * single isReply flag, set through setReply, hides the waiting block on every row or shows it on
 * every row.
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

public class OpinionItem extends ArrayAdapter<JsonEntity> {
	private LayoutInflater mInflater;
	private int mResouce = -1;
	/**
	 * Applies to all rows at once. Rows already on screen change only when getView runs again, for
	 * example after notifyDataSetChanged.
	 */
	private boolean isReply = false;

	public OpinionItem(Context context, int textViewResourceId,
			List<JsonEntity> objects) {
		super(context, textViewResourceId, objects);
		mResouce = textViewResourceId;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JsonEntity itemData = getItem(position);
		View item = null;
		if (convertView != null) {
			item = convertView;
		} else {
			item = mInflater.inflate(mResouce, parent, false);
		}

				
		LinearLayout wait_reply_layout = (LinearLayout) item.findViewById(R.id.wait_reply_layout);
		
		// Visibility is set on every call because a recycled row may still carry the previous
		// setting.
		if(isReply){
			wait_reply_layout.setVisibility(View.GONE);
		}else{
			wait_reply_layout.setVisibility(View.VISIBLE);
		}
		
		
		TextView content = (TextView) item.findViewById(R.id.ask_content);
		TextView ask_author = (TextView) item.findViewById(R.id.ask_author);
		TextView ask_date = (TextView) item.findViewById(R.id.ask_date);
		

		if (itemData != null) {
			// Stays null when the time is missing, empty or fails to parse, and the date view is
			// then cleared.
			String sDateTime = null;
			if (itemData.getSubmit_time() != null
					&& !itemData.getSubmit_time().equals("")) {
				Date date;
				try {
					date = DateUtil.stringConvertDate("yyyyMMddHHmmss",
							itemData.getSubmit_time());
					sDateTime = DateUtil.dateConvertString(
							"yyyy-MM-dd HH:mm:ss", date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			content.setText(itemData.getOpinion_content());
			// The product manager, not the submitting user, is shown as the author of the row.
			ask_author.setText(itemData.getProd_manager());
			ask_date.setText(sDateTime);
		}
		return item;
	}

	public boolean isReply() {
		return isReply;
	}

	public void setReply(boolean isReply) {
		this.isReply = isReply;
	}
	

}
