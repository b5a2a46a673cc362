/*
 * Confirmation screen that OpinionMain opens after the server accepts a feedback. onCreate looks
 * up the views, sets the title and then attaches listeners; that order matters because setViews
 * uses title_tv. The back button closes the screen.
 */
package com.welravia.surfingscene.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.CommonActivity;
import com.welravia.surfingscene.R;

/**
 * @Title： 成功提供意见反馈回调的对场景
 */

public class SuccessFeedBack extends CommonActivity implements View.OnClickListener {

	private Button btn_back;
	private LinearLayout btn_myOpinion, btn_allOpinion;
	private TextView title_tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.success_fk);
		findViews();
		setViews();
		setListeners();
	}

	@Override
	public void findViews() {
		btn_back = (Button) findViewById(R.id.back_btn);
		btn_myOpinion = (LinearLayout) findViewById(R.id.btn_my_bk);
		btn_allOpinion = (LinearLayout) findViewById(R.id.btn_all_fk);
		title_tv = (TextView) findViewById(R.id.title_tv);
	}

	@Override
	public void setListeners() {
		btn_back.setOnClickListener(this);
		btn_allOpinion.setOnClickListener(this);
		btn_myOpinion.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		title_tv.setText("意见反馈");
	}

	@Override
	public void onClick(View v) {
		if (v.equals(btn_back)) {
			finish();
		} else if (!v.equals(btn_allOpinion) && v.equals(btn_myOpinion)) {
			startActivity(new Intent(this, LocalOpinion.class));
			finish();
		}
	}
}
