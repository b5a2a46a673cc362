/*
 * Shows a popup with three text buttons and turns a tap on each into a numeric code for a
 * listener: 1 for map_btn, 2 for sort_btn, 3 for search_btn. Each constructor runs init, which
 * inflates the layout, finds the buttons, makes this their click listener and then sets the popup
 * to wrap its content and close on outside touches.
 */
package com.valvabex.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welravia.surfingscene.R;

public class TrafficPopSort extends PopupWindow implements View.OnClickListener {

	private TextView map_btn, sort_btn,search_btn;
	private PopSortClick popSortClick;
	public TrafficPopSort(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TrafficPopSort(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TrafficPopSort(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.traffic_pop_sort, null);
		findView(view);
		setListeners();

		// 设置contentView
		setContentView(view);
		// A background drawable is set because, on older platform releases, a PopupWindow without
		// one does not dismiss on outside touches.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	private void findView(View view) {
		map_btn = (TextView) view.findViewById(R.id.map_tv_btn);
		sort_btn = (TextView) view.findViewById(R.id.sort_tv_btn);
		search_btn = (TextView) view.findViewById(R.id.search_tv_btn);
	}

	private void setListeners() {
		map_btn.setOnClickListener(this);
		sort_btn.setOnClickListener(this);
		search_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while no PopSortClick is set, so setPopSortClick must be called for the
		// buttons to do anything.
		if (v.equals(map_btn)) {
			if (popSortClick != null) {
				popSortClick.switchClick(1);
			}
		}else if(v.equals(sort_btn)){
			if (popSortClick != null) {
				popSortClick.switchClick(2);
			}
		}else if(v.equals(search_btn)){
			if (popSortClick != null) {
				popSortClick.switchClick(3);
			}
		}

	}

	public interface PopSortClick {
		void switchClick(int type);
	}

	public PopSortClick getPopSortClick() {
		return popSortClick;
	}

	public void setPopSortClick(PopSortClick popSortClick) {
		this.popSortClick = popSortClick;
	}

}
