/*
 * Sends a phone number to LosePasswordTask and reports the outcome in a toast. The send button
 * checks that the field is not empty, then starts the task tagged with type 35 with a progress
 * dialog. The task reports back through updateViews with that type and a result code. A result of
 * 1 is treated as success, and in both branches a message from the response takes precedence over
 * the local fallback text.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welravia.surfingscene.task.LosePasswordTask;
import com.welravia.surfingscene.util.Tools;

public class ForgetPwdActivity extends CommonActivity{
	private EditText phone_edt;
	private Button send_btn;
	private LosePasswordTask losePasswordTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_activity);
		
		findViews();
		setViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		send_btn=(Button)findViewById(R.id.send_btn);
		phone_edt=(EditText)findViewById(R.id.phone_edt);
	}

	@Override
	protected void setViews() {
		setTopTitle("忘记密码");
		
	}
	
	private void losePasswordTask() {
		// Type 35 is the tag updateViews matches to recognise this task's result.
		losePasswordTask = new LosePasswordTask(this, this, 35);
		losePasswordTask.setShowProgressDialog(true);
		losePasswordTask.execute(phone_edt.getText().toString().trim());
	}

	@Override
	protected void setListeners() {
		send_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (Tools.isStringNullOrEmpty(phone_edt.getText().toString())) {
							showToastShortStr("手机号码不能为空");
						}else {
							losePasswordTask();
						}
						
					}
		});
	}
	
	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 35:
			if (result == 1) {
				// A response message, when present, is shown instead of the local text in both the
				// success and failure branches.
				if (losePasswordTask.getResponse()!=null&&losePasswordTask.getResponse().getMsg() != null)
					showToastShortStr(losePasswordTask.getResponse().getMsg());
					else
					showToastShortStr("密码已经发送到'"+phone_edt.getText().toString()+"',请注意查收!");
					
			} else {
				if (losePasswordTask.getResponse()!=null&&losePasswordTask.getResponse().getMsg() != null)
				showToastShortStr(losePasswordTask.getResponse().getMsg());
				else
				showToastShortStr("获取密码失败,确定网络连接正常");
			}

			break;
		}
	}

}
