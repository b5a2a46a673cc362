/*
 * Settings screen that routes four row layouts to one click handler: three open other screens and
 * one opens a share panel. onCreate registers the activity with the application object and then
 * runs findViews, setViews and setListeners in that order, because the listeners are attached to
 * the views that findViews looks up. The share service is configured once in setViews, so the
 * panel opened later from onClick already has its content.
 */
package com.welravia.surfingscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welravia.surfingscene.feedback.OpinionMain;
import com.welravia.surfingscene.util.MyApplication;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SetActivity extends CommonActivity implements View.OnClickListener {

	private LinearLayout about_btn;
	private LinearLayout set_btn;
	private LinearLayout recommend_btn;
	private LinearLayout advice_feedback_btn;

	final String descript = "Android";
	/**
	 * Built when the activity is constructed and kept for its lifetime, so setViews and onClick
	 * work on the same instance.
	 */
	final UMSocialService controller = UMServiceFactory.getUMSocialService(
			descript, RequestType.SOCIAL);
	private SocializeConfig socializeConfig = new SocializeConfig();

	/**
	 * 初始化布局
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_activity);

		MyApplication.getInstance().addActivity(this);

		findViews();

		setViews();

		setListeners();

		setTopTitle(getString(R.string.set_title));

	}

	@Override
	protected void findViews() {
		about_btn = (LinearLayout) findViewById(R.id.about_btn);
		set_btn = (LinearLayout) findViewById(R.id.setting_btn);
		recommend_btn = (LinearLayout) findViewById(R.id.recommend_btn);
		advice_feedback_btn = (LinearLayout) findViewById(R.id.advice_feedback);

	}

	@Override
	protected void setViews() {
		// Applied during onCreate, before any click can reach the recommend branch, so the shared
		// text is always the apk_url string.
		controller.setConfig(socializeConfig);
		controller.setShareContent(getString(R.string.apk_url));

	}

	@Override
	protected void setListeners() {
		set_btn.setOnClickListener(this);
		about_btn.setOnClickListener(this);
		recommend_btn.setOnClickListener(this);
		advice_feedback_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is compared against the stored fields; a view that matches none of them
		// falls through and does nothing.
		if (v.equals(about_btn)) {
			Intent intent = new Intent(SetActivity.this, About.class);
			startActivity(intent);
		} else if (v.equals(set_btn)) {
			Intent intent = new Intent(SetActivity.this, AppSetActivity.class);
			startActivity(intent);
		} else if (v.equals(recommend_btn)) {
			controller.openShare(this, false);
		} else if (v.equals(advice_feedback_btn)) {
			Intent intent = new Intent(SetActivity.this, OpinionMain.class);
			startActivity(intent);
		}

	}

}
