/*
 * Lists feedback conversations: each row shows the user's message, its creation time and the
 * official reply, or a default reply string when there is none. The creation time goes through one
 * shared formatter that parses it and prints it again. A null list is replaced by an empty list,
 * so the count is 0.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FeedbackItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * feedback adapter.
 */
public class FeedbackAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	// the conversations
	private List<FeedbackItem> feedbackItems;

	/**
	 * Parses and prints with the same pattern, "yyyy-MM-dd HH:mm:ss", so a parsable time string is
	 * printed back in that pattern.
	 */
	private DateFormat dateFormat;

	private Context context;

	/**
	 * constructor.
	 *
	 * @param pContext context
	 * @param pConversations conversations
	 */
	public FeedbackAdapter(Context pContext, List<FeedbackItem> pConversations) {
		this.context = pContext;
		inflater = (LayoutInflater)pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(null != pConversations) {
			this.feedbackItems = pConversations;
		} else {
			// An immutable empty list, so the adapter shows no rows.
			this.feedbackItems = Collections.emptyList();
		}
	}

	@Override
	public int getCount() {
		return feedbackItems.size();
	}

	@Override
	public Object getItem(int pPosition) {
		return feedbackItems.get(pPosition);
	}

	@Override
	public long getItemId(int pPosition) {
		return pPosition;
	}

	@Override
	public View getView(int pPosition, View pContentView, ViewGroup pArg2) {
		// Views are inflated only when nothing is recycled, but the three text views are looked up
		// again on every call because no holder is kept.
		if(null == pContentView) {
			pContentView = inflater.inflate(R.layout.listview_item_feedback_conversations, null);
		}

		FeedbackItem item = feedbackItems.get(pPosition);

		TextView inquiry = (TextView) pContentView.findViewById(R.id.feedback);
		TextView inquiryTime = (TextView) pContentView.findViewById(R.id.feedback_date);
		TextView reply = (TextView) pContentView.findViewById(R.id.feedback_reply);

		inquiry.setText(item.getFeedbackContent());

		// If parsing fails, the unparsed time string is shown as it is.
		try {
			// A parsable string comes back in the pattern's fixed form, for example with
			// single-digit fields padded to two digits.
			Date date = dateFormat.parse(item.getCreateTimeString());
			inquiryTime.setText(dateFormat.format(date));
		} catch (ParseException e) {
			e.printStackTrace();
			inquiryTime.setText(item.getCreateTimeString());
		}

		// When ObjectUtils.isEmpty returns true for the reply, the default reply string is shown. Otherwise the
		// reply content is shown.
		if(!ObjectUtils.isEmpty(item.getOfficialReplyContent())) {
			reply.setText(item.getOfficialReplyContent());
			try {
				dateFormat.parse(item.getCreateTimeString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			reply.setText(context.getString(R.string.feedback_default_reply));
		}

		return pContentView;
	}
}
