/*
 * Adapts one page of at most six tiles from a shared list of GridViewEntity items to a grid. page
 * selects the six items starting at offset page*6. Each tile is a centred TextView showing the
 * item's name.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welravia.surfingscene.entity.GridViewEntity;

import java.util.List;

/**
 * One page of the home menu grid: the six tiles of that page, each showing its name.
 */
public class DateAdapter extends BaseAdapter {

	private static final int PAGE_SIZE = 6;

	private final Context context;
	private final List<GridViewEntity> list;
	private final int page;

	public DateAdapter(Context context, List<GridViewEntity> list, int page) {
		this.context = context;
		this.list = list;
		this.page = page;
	}

	@Override
	public int getCount() {
		// Items left from offset page*6, capped at six and floored at zero. With 14 items, page 0
		// gives 6, page 2 gives min(6, 2) = 2, and page 3 gives max(0, -4) = 0.
		return Math.max(0, Math.min(PAGE_SIZE, list.size() - page * PAGE_SIZE));
	}

	@Override
	public GridViewEntity getItem(int position) {
		// position is relative to the page; for example, page 1, position 2 reads list index 8.
		return list.get(page * PAGE_SIZE + position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused; any other recycled view is replaced by a new TextView.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		view.setGravity(Gravity.CENTER);
		// A minimum height of 96 dp converted to pixels with the display density, for example 288
		// px at density 3.
		view.setMinHeight((int) (96 * context.getResources().getDisplayMetrics().density));
		view.setText(getItem(position).getName());
		return view;
	}
}
