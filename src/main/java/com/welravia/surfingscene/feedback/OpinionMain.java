/*
 * Feedback submission screen. onCreate loads two matching string arrays (server keys and display
 * labels) and opens the local feedback database, then runs findViews, setViews and setListeners in
 * that order, because setViews writes to views that findViews looks up. The type dialog stores the
 * chosen index in OPINION_TYPE. Submit builds a RequestFkEntity in setRequestContent, which also
 * fills myEntity, and an OpinionTask sends it. The task reports back through updateViews with type
 * 27; on success myEntity is written to the local database and the success screen opens.
 */
package com.welravia.surfingscene.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvabex.widget.OpinionSpinner;
import com.welravia.surfingscene.CommonActivity;
import com.welravia.surfingscene.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Title： 意见反馈
 */

public class OpinionMain extends CommonActivity implements View.OnClickListener {

	private Button btn_sure, btn_top_index;
	private EditText content_edt;
	private OpinionSpinner btn_spinner;// 反馈类型
	private AlertDialog.Builder builder;// 反馈类型
	private TextView title_tv;

	private String[] opinion_key;// 反馈类型key
	private String[] opinion_value;// 反馈类型value

	/**
	 * Index into both opinion_key and opinion_value, so the key array must be at least as long as
	 * the value array. It defaults to 0 to match the first label that setViews shows.
	 */
	private int OPINION_TYPE = 0;// 记录是哪一个反馈类型

	private LinearLayout btn_myFeedback;

	private OpinionTask myTask; // 意见反馈

	private OpinionDb myDb;

	/**
	 * Shared across submits: setRequestContent overwrites it each time, and updateViews saves it
	 * only after the server accepts the request.
	 */
	private OpinionEntity myEntity = new OpinionEntity();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opinion_main);

		opinion_key = getResources().getStringArray(R.array.opinion_type_key);
		opinion_value = getResources().getStringArray(R.array.opinion_type_value);

		myDb = new OpinionDb(this);

		findViews();
		setViews();
		setListeners();
	}

	@Override
	public void findViews() {

		btn_sure = (Button) findViewById(R.id.btn_fk_submit);
		content_edt = (EditText) findViewById(R.id.content_edt);
		btn_top_index = (Button) findViewById(R.id.back_btn);
		btn_spinner = (OpinionSpinner) findViewById(R.id.btn_spinner);
		title_tv = (TextView) findViewById(R.id.title_tv);
		btn_myFeedback = (LinearLayout) findViewById(R.id.btn_my_bk);

	}

	@Override
	public void setListeners() {
		btn_sure.setOnClickListener(this);
		btn_top_index.setOnClickListener(this);
		btn_spinner.setOnClickListener(this);
		btn_myFeedback.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		// Kept in a field so a spinner click can show the same dialog later; the dialog returned
		// by create() here is not used.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		this.builder = builder;
		builder.create();

		builder.setTitle("选择反馈类型");
		builder.setItems(opinion_value, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The guard only runs if the array is non-empty, but setItems gets its rows from
				// this same array, so which is always a valid index.
				if (opinion_value != null && opinion_value.length > 0) {
					btn_spinner.setText(opinion_value[which]);// 赋值
					OPINION_TYPE = which;
				}
			}
		});
		if (opinion_value != null && opinion_value.length > 0) {
			btn_spinner.setText(opinion_value[0]);// 默认显示第一个
		}
		title_tv.setText("意见反馈");
	}

	@Override
	public void onClick(View v) {
		if (v.equals(btn_sure)) {
			// Whitespace-only input counts as empty. The text that is sent is not trimmed, because
			// setRequestContent reads it again.
			if (content_edt.getText().toString().trim().equals("")) {
				new AlertDialog.Builder(this).setTitle("提醒").setMessage("请输入您想要反馈的内容！")
							.setPositiveButton("确定", null).show();
			} else {// 提交
				// 27 is echoed back as asyncUpdateType, so it must match the case label in
				// updateViews.
				myTask = new OpinionTask(this, this, 27);
				myTask.setShowProgressDialog(true);
				myTask.execute(setRequestContent());
			}
		} else if (v.equals(btn_top_index)) {
			finish();
		} else if (v.equals(btn_spinner)) {
			if (builder != null) {
				builder.show();
			}
		} else if (v.equals(btn_myFeedback)) {
			startActivity(new Intent(this, LocalOpinion.class));
		}

	}

	/**
	 * Builds the server request and fills myEntity with the same content, time and serial, which
	 * lets replies later be matched to the local row. The serial is "050", then a 14-digit
	 * yyyyMMddHHmmss stamp, then 4 chars from getRadomCode, giving 21 chars in all.
	 */
	private RequestFkEntity setRequestContent() {

		// 流水号：客户端类型050 + 时间 + 4位随机数
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowDt = formatter.format(new Date());
		formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String timespin = formatter.format(new Date());
		String req_serial = "050" + timespin +getRadomCode();
		String content = content_edt.getText().toString();
		String opinionStr = opinion_value[OPINION_TYPE];// 用户选择的是哪个反馈类型
		RequestFkEntity entity = new RequestFkEntity();
		entity.setREQ_TYPE("0");
		entity.setCLIENT_TYPE("050");
		entity.setEXT_FIELD("");
		entity.setOPINION_CONTENT(content);
		entity.setOPINION_TITLE("");
		entity.setOPINION_TYPE(opinion_key[OPINION_TYPE]);
		entity.setSUBMIT_TIME(nowDt);
		entity.setREQ_SERIAL(req_serial);

		// 保存到本地的意见反馈实体
		myEntity.setAsk_opinion_content(content);
		myEntity.setAsk_req_serial(req_serial);
		myEntity.setAsk_opinion_title("");
		myEntity.setAsk_opinion_date(nowDt);
		// Locally the display label is stored, while the server receives the key from opinion_key.
		myEntity.setAsk_req_type(opinionStr);
		// QueryGetFeedBackTask only polls rows whose status is still "0".
		myEntity.setStatu("0");// 0表示待处理

		return entity;
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 27:
			if (result == 1) {// 成功
				// Runs only on success, so a failed submit leaves no local record.
				myDb.insertFullOpinion(myEntity);
				Toast.makeText(OpinionMain.this, "谢谢您的反馈!", Toast.LENGTH_LONG)
						.show();
				startActivity(new Intent(this, SuccessFeedBack.class));
			} else {
				Toast.makeText(OpinionMain.this, "请确保您的网络连接正常!", Toast.LENGTH_LONG)
						.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Concatenates the text of four Math.random() values with the dots removed, then keeps the
	 * first four chars. For example, 0.5731... becomes "05731..." and the result is "0573".
	 */
	public String getRadomCode() {
		String str = "";
		for (int i = 0; i < 4; i++) {
		    str += String.valueOf(Math.random()).replace(".", "");
		}
		// 只取前四位
		if (str.length() > 4){
		    str = str.substring(0, 4);
		}
		return str;
	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate.
		myDb.closeDB();
		super.onDestroy();
	}
}
