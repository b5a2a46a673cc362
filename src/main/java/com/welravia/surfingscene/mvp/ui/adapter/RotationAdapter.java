/*
 * Lists string values in a dialog, one per row. The first row and the last row get fixed tip
 * texts, and the divider under the last row is hidden. Rows reuse their views through a holder
 * kept in the tag.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welravia.surfingscene.R;

import java.util.List;

public class RotationAdapter extends BaseAdapter {
	
	private Context context;
	private List<String> values;
	private final LayoutInflater inflater;
	
	/**
	 * constructor.
	 * @param pContext context
	 * @param pValues values
	 */
	public RotationAdapter(Context pContext, List<String> pValues){
		this.context = pContext;
		this.values = pValues;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int pPosition) {
		return values.get(pPosition);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pPosition, View convertView, ViewGroup parent) {
		RotationViewHolder viewHolder = new RotationViewHolder();
		if(convertView == null){
			convertView = inflater.inflate(
					R.layout.dialog_list_item, null);
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.rotation_value);
			viewHolder.tipText = (TextView) convertView.findViewById(R.id.rotation_tip);
			viewHolder.lineView = convertView.findViewById(R.id.f_line);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RotationViewHolder) convertView.getTag();
		}
		
		viewHolder.valueText.setText(values.get(pPosition));
		
		// The first-row test comes first, so a one-item list shows the first-row tip on its only
		// row and keeps its divider. With three items, row 0 gets the first tip, row 1 none, and
		// row 2 the last tip with no divider.
		if(0 == pPosition){
			viewHolder.tipText.setText("慢");
		} else if((values.size() - 1) == pPosition){
			viewHolder.tipText.setText("快");
			// The last row hides its divider and returns here.
			viewHolder.lineView.setVisibility(View.GONE);
			return convertView;
        } else {
		    viewHolder.tipText.setText("");
		}
		// Divider visibility is restored because a recycled view may come from a last row that hid
		// it.
		viewHolder.lineView.setVisibility(View.VISIBLE);

		return convertView;
	}
	
	static class RotationViewHolder {
		public TextView valueText;
		public TextView tipText;
		public View lineView;
	}

}
