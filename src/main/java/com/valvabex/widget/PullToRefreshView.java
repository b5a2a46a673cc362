/*
 * Wraps one AdapterView in a vertical layout with a hidden text tip above and below it, and turns
 * a vertical drag at the list's top or end into a refresh or load-more request.
 * onInterceptTouchEvent records the raw Y of each press. It takes over the gesture once the drag
 * passes the touch slop in a direction whose listener is set and whose edge atTop or atEnd
 * reports. onTouchEvent then updates the tip and, on a release past the threshold, sets refreshing
 * and calls the listener. refreshing blocks further pulls until a complete method clears it.
 */
package com.valvabex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around one list or grid: pulling down at its top asks the header listener to
 * refresh, pulling up at its end asks the footer listener to load more; the listener's screen
 * calls onHeaderRefreshComplete / onFooterRefreshComplete when done.
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private TextView headerView;
	private TextView footerView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private final int touchSlop;
	/**
	 * 60 dp in pixels: at density 2 it is 120, so a pull must travel more than 120 px to count as
	 * far, and newTip pads each tip by 30 px.
	 */
	private final int threshold;
	private float downY;
	/**
	 * 0 while no pull is in progress, else PULL_DOWN or PULL_UP; set only when
	 * onInterceptTouchEvent takes over a gesture and cleared when that gesture ends.
	 */
	private int pullState;
	private boolean refreshing;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Must be set before the newTip calls below, which derive their padding from it.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerView = newTip();
		footerView = newTip();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs only after inflation from XML: the header goes in front of the inflated children
		// and the footer after them.
		addView(headerView, 0);
		addView(footerView);
	}

	private TextView newTip() {
		TextView tip = new TextView(getContext());
		tip.setGravity(Gravity.CENTER);
		int pad = threshold / 4;
		tip.setPadding(pad, pad, pad, pad);
		tip.setVisibility(GONE);
		return tip;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		footerView.setVisibility(GONE);
	}

	private AdapterView<?> content() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AdapterView) {
				return (AdapterView<?>) getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * With no list or no rows a pull counts as being at the top; otherwise the first row must be
	 * item 0 and must not be scrolled above the list's top padding.
	 */
	private boolean atTop() {
		AdapterView<?> list = content();
		if (list == null || list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	private boolean atEnd() {
		AdapterView<?> list = content();
		if (list == null || list.getChildCount() == 0) {
			return true;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() == list.getCount() - 1
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getRawY();
				pullState = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Positive when the finger moved down. The header case is tested first, so with a
				// touchSlop of 16 a move of 20 px at the top starts PULL_DOWN.
				float dy = event.getRawY() - downY;
				if (dy > touchSlop && headerListener != null && atTop()) {
					pullState = PULL_DOWN;
					return true;
				}
				if (dy < -touchSlop && footerListener != null && atEnd()) {
					pullState = PULL_UP;
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pullState == 0) {
			return super.onTouchEvent(event);
		}
		float dy = event.getRawY() - downY;
		boolean far = Math.abs(dy) > threshold;
		TextView tip = pullState == PULL_DOWN ? headerView : footerView;
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				tip.setVisibility(VISIBLE);
				tip.setText(far ? "松开后刷新" : (pullState == PULL_DOWN ? "下拉刷新" : "上拉加载更多"));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int state = pullState;
				pullState = 0;
				// A cancel or a short pull only hides the tip; a release beyond the threshold
				// keeps the tip visible with the loading text until the matching complete method
				// runs.
				if (far && event.getAction() == MotionEvent.ACTION_UP) {
					refreshing = true;
					tip.setText("加载中...");
					if (state == PULL_DOWN) {
						headerListener.onHeaderRefresh(this);
					} else {
						footerListener.onFooterRefresh(this);
					}
				} else {
					tip.setVisibility(GONE);
				}
				return true;
			default:
				return true;
		}
	}
}
