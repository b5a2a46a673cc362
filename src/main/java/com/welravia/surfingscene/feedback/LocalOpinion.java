/*
 * Activity that lists the user's own feedback. onCreate inflates the layout, binds the views and
 * the back button, attaches an adapter to an empty list, and then starts QueryGetFeedBackTask with
 * update type 26. When updateViews is called with that type, it copies the task's result into the
 * list the adapter holds and redraws the ListView.
 */
package com.welravia.surfingscene.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.CommonActivity;
import com.welravia.surfingscene.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已反馈
 * 
 */
public class LocalOpinion extends CommonActivity {
	// UI
	private TextView title_tv; // 标题
	private Button back_btn;

	private ListView feedback_lv;
	/**
	 * The adapter wraps this same instance, so results must be copied into it in place; assigning
	 * a new list would leave the adapter showing the old one.
	 */
	private List<OpinionEntity> list = new ArrayList<OpinionEntity>();

	private LocalOpinionItem myAdapter;
	// asyn
	private QueryGetFeedBackTask myTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_opinion);
		findViews();
		setListeners();
		setViews();
		// 异步请求
		myTask = new QueryGetFeedBackTask(this, this, 26);
		myTask.setShowProgressDialog(true);
		myTask.execute();
	}

	@Override
	public void findViews() {
		title_tv = (TextView) findViewById(R.id.title_tv);
		back_btn = (Button) findViewById(R.id.back_btn);
		feedback_lv = (ListView) findViewById(R.id.feedback_lv);

		feedback_lv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}

				});
		feedback_lv
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	@Override
	public void setListeners() {
		back_btn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				LocalOpinion.this.finish();
			}
		});
	}

	@Override
	public void setViews() {
		title_tv.setText("我的反馈");
		myAdapter = new LocalOpinionItem(this, R.layout.fk_item, list);
		feedback_lv.setAdapter(myAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		if (asyncUpdateType == 26) {
			// A null result keeps the current rows, but the adapter is still notified.
			if (myTask.getList() != null) {
				list.clear();
				list.addAll(myTask.getList());
			}
			myAdapter.notifyDataSetChanged();
		}
		// The superclass handling runs after the list has been refreshed.
		super.updateViews(asyncUpdateType, result);
	}

}
