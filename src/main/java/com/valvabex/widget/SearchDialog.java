/*
 * Shows a dialog with a search field and a pager of action images loaded in the background. Each
 * constructor sets the content view and calls initView, which attaches the pager to an adapter
 * built over the view list and starts GetActionListTask. When the task reports back through
 * updateViews, one clickable ImageView per action is appended to that list, the pager moves to
 * page 0 and initNav draws the page dots and the action name. Page changes rerun initNav, and
 * showDialog sizes the window before showing it.
 */
package com.valvabex.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.SceneryListActivity;
import com.welravia.surfingscene.SearchMainActivity;
import com.welravia.surfingscene.adapter.ViewPagerAdapter;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.task.GetActionListTask;
import com.welravia.surfingscene.util.ImageAsynManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗首页
 */
public class SearchDialog extends Dialog implements AsyncUpdate {

	private ViewPager mPager;
	private ViewPagerAdapter myAdapter;
	private List<View> list = new ArrayList<View>();
	private EditText search_edt;

	private GetActionListTask getActionListTask;
	private LinearLayout nav_layout;
	private Context context;
	private TextView name_tv;
	private Window window = null;

	public SearchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		setContentView(R.layout.main_search_activity);
		initView(context);
	}

	public SearchDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.main_search_activity);
		initView(context);
	}

	public SearchDialog(Context context) {
		super(context);
		// Requesting the no-title feature has to happen before setContentView, which is why it
		// comes first here; the other constructors keep the default title.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_search_activity);
		initView(context);
	}

	/**
	 * 初始化view
	 */
	private void initView(Context context) {
		this.context = context;
		mPager = (ViewPager) findViewById(R.id.vPager);
		search_edt = (EditText) findViewById(R.id.search_edt);
		nav_layout = (LinearLayout) findViewById(R.id.nav_layout);
		name_tv = (TextView) findViewById(R.id.nice_name_tv);
		myAdapter = new ViewPagerAdapter(list);
		mPager.setAdapter(myAdapter);

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				initNav(position);
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		getActionTask(context);

		// 搜索
		search_edt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchDialog.this.context.startActivity(new Intent(SearchDialog.this.context, SearchMainActivity.class));
			}
		});
	}

	/**
	 * 获取活动
	 *
	 * @param context
	 */
	private void getActionTask(Context context) {
		// The stored current city code and an empty string are the task arguments, and 5 is the
		// type the task hands back to updateViews.
		String cityCode = new MySharedPreferences(context).getConfig("Current_City_Code");
		getActionListTask = new GetActionListTask(this, context, 5);
		getActionListTask.execute(cityCode, "");
	}

	/**
	 * 初始化导航按钮
	 *
	 * @param position
	 */
	private void initNav(int position) {

		nav_layout.removeAllViews();

		// The name is set only when the task's list has an entry at this position, so an unloaded
		// or shorter list leaves the previous name.
		if (getActionListTask.getList() != null && getActionListTask.getList().size() > 0 && getActionListTask.getList().size() > position) {
			name_tv.setText(getActionListTask.getList().get(position).getActionName());
		}

		// One dot per page with only the current one on: with three pages and position 1 the dots
		// are off, on, off.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ImageView img = new ImageView(context);
				if (i == position) {
					img.setBackgroundResource(R.drawable.cmcc_point_on);
				} else {
					img.setBackgroundResource(R.drawable.cmcc_point);
				}
				nav_layout.addView(img);
			}
		}
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		// Only a callback of type 5 with result 1 builds pages; any other call leaves the pager
		// unchanged.
		if (asyncUpdateType == 5 && result == 1) {
			if (getActionListTask.getList() != null && getActionListTask.getList().size() > 0) {

				for (final ActionEntity entity : getActionListTask.getList()) {
					ImageView view = new ImageView(context);
					view.setScaleType(ImageView.ScaleType.CENTER_CROP);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					view.setLayoutParams(lp);
					ImageAsynManager.from(context).displayImage(view, entity.getImgUrl(), R.drawable.no_data_bg);

					// Each listener captures its own entity and passes it to SceneryListActivity
					// under TRAVEL_GEYE_KEY.
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent = new Intent(context, SceneryListActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("TRAVEL_GEYE_KEY", entity);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}
					});
					list.add(view);
				}

				// The pager is refreshed once all views are added, and initNav is called directly
				// because selecting page 0 may not fire onPageSelected when it is already current.
				myAdapter.notifyDataSetChanged();
				mPager.setCurrentItem(0);
				initNav(0);
			}
		}
	}

	public void showDialog(DisplayMetrics dm, int x, int y) {
		windowDeploy(dm, x, y);
		this.setCanceledOnTouchOutside(true);
		this.show();
	}

	/**
	 * 设置窗口显示
	 *
	 * @param x 设置窗口的X轴偏移
	 * @param y 设置窗口的Y轴偏移
	 */
	public void windowDeploy(DisplayMetrics dm, int x, int y) {
		window = getWindow(); // 得到对话框的窗口．
		window.setWindowAnimations(R.style.popwidnow_Animation); // 设置窗口弹出动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x; // 这两行设置了窗口的绝对位置。
		wl.y = y;
		wl.width = dm.widthPixels; // 设置窗口的宽，高．
		// Dividing by 1.5 makes the window two thirds of the screen height: 1920 pixels gives
		// 1280.
		wl.height = (int) (dm.heightPixels / 1.5);
		window.setAttributes(wl);
	}

}
