/*
 * Registers a new account. The get-code button checks the phone field and runs AvalidatecodeTask
 * as type 34. Submit checks every field and runs RegisterTask as type 33 with the stored current
 * city code. Both tasks report to updateViews, which picks the branch by that type, toasts the
 * server message or a default text, and closes the screen after a successful registration. Text
 * watchers on both password fields trim input back when it grows past 12 characters.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.task.AvalidatecodeTask;
import com.welravia.surfingscene.task.RegisterTask;
import com.welravia.surfingscene.util.Tools;

public class RegisterActivity extends CommonActivity
		implements
			View.OnClickListener {

	private EditText phone_edt, code_edt, name_edt, pwd_edt, confirm_pwd_edt;
	private Button get_code_btn, submit_btn;
	private RegisterTask registerTask;
	private AvalidatecodeTask avalidatecodeTask;
	/**
	 * pwd_str holds the password text last seen in onTextChanged; afterTextChanged reads it to
	 * check the length.
	 */
	private CharSequence pwd_str, confirm_pwd_str;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		findViews();
		setViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		phone_edt = (EditText) findViewById(R.id.register_phone_edt);
		code_edt = (EditText) findViewById(R.id.register_code);
		name_edt = (EditText) findViewById(R.id.username_edt);
		pwd_edt = (EditText) findViewById(R.id.user_pwd_edt);
		confirm_pwd_edt = (EditText) findViewById(R.id.confirm_user_pwd_edt);
		get_code_btn = (Button) findViewById(R.id.get_register_code_btn);
		submit_btn = (Button) findViewById(R.id.register_submit_btn);
	}

	@Override
	protected void setViews() {
		setTopTitle("注册");
	}

	@Override
	protected void setListeners() {
		get_code_btn.setOnClickListener(this);
		submit_btn.setOnClickListener(this);
		pwd_edt.addTextChangedListener(new TextWatcher() {
			// 当控件中的内容改变时，调用的事件处理
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// onTextChanged runs before afterTextChanged for each edit, so pwd_str is set by
				// the time the length check reads it.
				pwd_str = s;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				int selectionStart = pwd_edt.getSelectionStart();
				int selectionEnd = pwd_edt.getSelectionEnd();
				// When an edit pushes the length past 12, the range from one before the cursor to
				// the selection end is deleted. For example, typing a 13th character with the
				// cursor at 13 deletes range 12 to 13, leaving 12 characters. The text is then set
				// back and the cursor is clamped to the new length.
				if (pwd_str.length() > 12) {
					s.delete(selectionStart - 1, selectionEnd);
					pwd_edt.setText(s);
					pwd_edt.setSelection(Math.min(selectionStart - 1, pwd_edt.length()));
				}

			}
		});
		confirm_pwd_edt.addTextChangedListener(new TextWatcher() {
			// 当控件中的内容改变时，调用的事件处理
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				confirm_pwd_str = s;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				int selectionStart = confirm_pwd_edt.getSelectionStart();
				int selectionEnd = confirm_pwd_edt.getSelectionEnd();
				// This watcher repeats the password rule but checks the widget's own length rather
				// than a stored CharSequence.
				if (confirm_pwd_edt.length() > 12) {
					s.delete(selectionStart - 1, selectionEnd);
					confirm_pwd_edt.setText(s);
					confirm_pwd_edt.setSelection(Math.min(selectionStart - 1, confirm_pwd_edt.length()));
				}

			}
		});
	}

	// 注册
	private void registerTask() {
		MySharedPreferences myPreferences = new MySharedPreferences(this);
		String phone = phone_edt.getText().toString();
		String code = code_edt.getText().toString();
		String pwd = pwd_edt.getText().toString();
		String name = name_edt.getText().toString();
		// 发送citycode
		String citycode = myPreferences.getConfig("Current_City_Code");
		registerTask = new RegisterTask(this, this, 33);
		registerTask.setShowProgressDialog(true);
		// The values are passed in the order phone, password, city code, verification code, name.
		registerTask.execute(phone, pwd, citycode, code, name);
	}

	private void avalidatecodeTask() {
		avalidatecodeTask = new AvalidatecodeTask(this, this, 34);
		avalidatecodeTask.setShowProgressDialog(true);
		// The phone number is trimmed here, while the length check in onClick uses the untrimmed
		// text.
		avalidatecodeTask.execute(phone_edt.getText().toString().trim());
	}

	public void onClick(View v) {
		// Both buttons share this listener and are told apart by comparing the clicked view.
		if (v.equals(get_code_btn)) {
			// 获取验证码
			if (Tools.isStringNullOrEmpty(phone_edt.getText().toString())) {
				showToastShortStr("手机号码不能为空");
			} else if (phone_edt.getText().toString().length() != 11) {
				showToastShortStr("手机号码为11位数字！请正确填写！");
			} else {
				avalidatecodeTask();
			}

		} else if (v.equals(submit_btn)) {
			// 提交
			if (Tools.isStringNullOrEmpty(phone_edt.getText().toString())) {
				showToastShortStr("手机号码不能为空");
			} else if (phone_edt.getText().toString().length() != 11) {
				showToastShortStr("手机号码为11位数字！请正确填写！");
			} else if (Tools.isStringNullOrEmpty(code_edt.getText().toString())) {
				showToastShortStr("验证码不能为空");
			} else if (Tools.isStringNullOrEmpty(pwd_edt.getText().toString())) {
				showToastShortStr("密码不能为空");
			} else if (!Tools.checkString(pwd_edt.getText().toString())) {
				showToastShortStr("密码由不能超过12位的字母和数字组成!");
			} else if (pwd_edt.getText().toString().trim().equals(
					confirm_pwd_edt.getText().toString().trim())) {
				registerTask();
			} else {
				showToastShortStr("两次密码输入不一致");
			}

		}

	}

	public void updateViews(int asyncUpdateType, int result) {
		// The numbers 33 and 34 match the request types passed to the task constructors.
		if (asyncUpdateType == 33) {
			if (result == 1) {
				showToastShortStr("注册成功");
				finish();
			} else {
				// On failure the server's message is shown if present, else a network hint.
				if (registerTask.getResponse() != null
						&& registerTask.getResponse().getMsg() != null) {
					showToastShortStr(registerTask.getResponse().getMsg());
				} else {
					showToastShortStr("注册失败,确定网络连接正常");
				}
			}
		} else if (asyncUpdateType == 34) {
			if (result == 1) {
				// After a successful code request, a server message takes precedence over the
				// default text naming the phone number.
				if (avalidatecodeTask.getResponse() != null
						&& avalidatecodeTask.getResponse().getMsg() != null) {
					showToastShortStr(avalidatecodeTask.getResponse().getMsg());
				} else {
					showToastShortStr("验证码已经发送到'"
							+ phone_edt.getText().toString() + "',请注意查收!");
				}
			} else {
				if (avalidatecodeTask.getResponse() != null
						&& avalidatecodeTask.getResponse().getMsg() != null) {
					showToastShortStr(avalidatecodeTask.getResponse().getMsg());
				} else {
					showToastShortStr("验证码获取失败,确定网络连接正常");
				}
			}
		}
	}
}
