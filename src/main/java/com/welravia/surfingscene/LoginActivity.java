/*
 * A login screen that signs in with one of two account types and shows a three-page image pager
 * with a row of dots for the current page. The text in count_spinner records which account type is
 * active; the popup's two entries change it and prefill saved credentials for that type. The login
 * button checks for input and a network, then runs LoginTask (type 32) or, for the second type,
 * UserLoginTask (type 19), which needs an areaCode. updateViews receives the task result, saves
 * the credentials and LAST_LOGIN_TYPE ("1" or "2") in preferences, and opens the next screen;
 * setViews reads those values on the next visit to prefill the form.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvabex.widget.LoginSpinner;
import com.welravia.surfingscene.adapter.ViewPagerAdapter;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.net.ws.GlobalEyeConstants;
import com.welravia.surfingscene.task.LoginTask;
import com.welravia.surfingscene.task.UserLoginTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends CommonActivity implements View.OnClickListener {
	private Button back_btn;
	private LoginSpinner count_spinner;
	private LoginSpinner area_spinner;
	private Button login_btn;
	private EditText user_count_edt;
	private EditText pwd_edt;
	private Button regist_btn;
	private ViewPager myPager;
	private ViewPagerAdapter viewPagerAdapter;
	private LinearLayout nav_layout;
	/**
	 * The two labels shown in count_spinner; index 0 is the first login type, index 1 the one that
	 * needs an area, and onClick compares the spinner text with strs[0] to pick the task, so these
	 * strings also serve as the mode state.
	 */
	private String[] strs = new String[]{"景象帐号","全球眼帐号"};
	/**
	 * Filled from R.array.area on the first area click; the dialog index picks both the label here
	 * and the entry of GlobalEyeConstants.CMS_WSDLS, so the two arrays are read in parallel.
	 */
	private String[] areas = null;
	private TextView forget_tv;
	private LoginTask loginTask;
	private UserLoginTask userLoginTask;
	/**
	 * Area code for the second login type, restored from preferences in setViews or set by the
	 * database lookup after an area pick; while null or empty, the second login type is refused.
	 */
	private String areaCode;
	private CheckBox auto_cbx;
	private LinearLayout auto_login_layout;
	private PopupWindow mPopupWindow;
	private View loginTypeView;
	private TextView surfingUserTv;
	private TextView personUserTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		
		// findViews must run first because setViews and setListeners use the fields it assigns;
		// initPopuWindow runs last because it posts work to count_spinner.
		findViews();
		setViews();
		setListeners();
		
		initViews();
		initPopuWindow(R.layout.login_type_pop);
	}

	@Override
	protected void findViews() {
		back_btn = (Button) this.findViewById(R.id.back_btn);
		regist_btn = (Button) this.findViewById(R.id.register_btn);
		count_spinner = (LoginSpinner) this.findViewById(R.id.count_spinner);
		area_spinner = (LoginSpinner) this.findViewById(R.id.area_spinner);
		login_btn = (Button) this.findViewById(R.id.login_btn);
		user_count_edt = (EditText) this.findViewById(R.id.user_count_edt);
		pwd_edt = (EditText) this.findViewById(R.id.pwd_edt);
		myPager = (ViewPager) this.findViewById(R.id.vPager);
		nav_layout = (LinearLayout) this.findViewById(R.id.login_page_index);
		forget_tv = (TextView) this.findViewById(R.id.forget_btn);
		auto_login_layout = (LinearLayout) this.findViewById(R.id.auto_login_layout);
		auto_cbx = (CheckBox) this.findViewById(R.id.auto_cbx);
	}

	@Override
	protected void setViews() {
		// "2" is written by updateViews only after a UserLoginTask success; null, empty or "1"
		// fall to the first account type.
		String last_login = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LAST_LOGIN_TYPE");
		if (!Tools.isStringNullOrEmpty(last_login) && last_login.equals("2")) {
			user_count_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME").trim());
			pwd_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_PWD").trim());
			// The key spelling must match the one written in updateViews, or the restored areaCode
			// stays unset.
			areaCode = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PErSON_USER_AREA_CODE").trim();
			count_spinner.setText(strs[1]);
			area_spinner.setVisibility(View.VISIBLE);
			forget_tv.setVisibility(View.GONE);
		}else {
			user_count_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME"));
			pwd_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_PASSWORD"));
			count_spinner.setText(strs[0]);
		}
		// The area label is reset to the placeholder even when areaCode was restored above, so the
		// second login type can proceed without a new pick.
		area_spinner.setText("选择区域");
		forget_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}
	
	/**
	 * Pages of the image pager; initNav draws one dot per entry, so its size sets the dot count.
	 */
	private List<View> list = new ArrayList<View>();

	private void initViews() {
		ImageView img = new ImageView(this);
		// One LayoutParams object is shared by all three page images.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		img.setLayoutParams(lp);
		img.setBackgroundResource(R.drawable.login_page1);
		list.add(img);
		ImageView img1 = new ImageView(this);
		img1.setLayoutParams(lp);
		img1.setBackgroundResource(R.drawable.login_page2);
		list.add(img1);
		ImageView img2 = new ImageView(this);
		img2.setLayoutParams(lp);
		img2.setBackgroundResource(R.drawable.login_page3);
		list.add(img2);
		viewPagerAdapter = new ViewPagerAdapter(list);
		myPager.setAdapter(viewPagerAdapter);
		myPager.setCurrentItem(0);
		// The page-change listener is attached only afterwards, so the dots for page 0 are drawn
		// here directly.
		initNav(0);
		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				initNav(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * Rebuilds the whole dot row on each call: removes old dots, then adds one per page with the
	 * on image at position; with three pages and position 1 the row is off, on, off.
	 */
	private void initNav(int position) {
		nav_layout.removeAllViews();
		if (list != null && list.size() > 0) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 10, 10, 10);
			for (int i = 0; i < list.size(); i++) {
				ImageView img = new ImageView(this);
				img.setLayoutParams(lp);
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
	protected void setListeners() {
		back_btn.setOnClickListener(this);
		count_spinner.setOnClickListener(this);
		login_btn.setOnClickListener(this);
		area_spinner.setOnClickListener(this);
		regist_btn.setOnClickListener(this);
		forget_tv.setOnClickListener(this);
	}
	/**
	 * Builds the account-type popup from the given layout; its two text entries route clicks to
	 * this activity's onClick, which fills the form and dismisses the popup.
	 */
	private void initPopuWindow(int menuViewID) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loginTypeView = inflater.inflate(menuViewID, null);
		surfingUserTv = (TextView) loginTypeView
				.findViewById(R.id.surfing_user_tv);
		personUserTv = (TextView) loginTypeView
				.findViewById(R.id.person_user_tv);
		mPopupWindow = new PopupWindow(loginTypeView,
				LayoutParams.FILL_PARENT, 215);
		// 设置背景
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 监听
		surfingUserTv.setOnClickListener(this);
		personUserTv.setOnClickListener(this);

		mPopupWindow.setFocusable(true);
		// 设置popupWindow外部可点击
		mPopupWindow.setOutsideTouchable(true);
		// 更新popupWindow的状态
		mPopupWindow.update();
		
		if(count_spinner != null)
		{
			// Posting defers the work until count_spinner is laid out, so getLocationOnScreen
			// returns real coordinates; the popup then opens on its own when the screen first
			// appears.
			count_spinner.post(new Runnable() {
				@Override
				public void run() {
					if (mPopupWindow != null && (!mPopupWindow.isShowing())) {
						View v = findViewById(R.id.count_spinner);
						int[] locations = new int[2];
						v.getLocationOnScreen(locations);
						// Places the popup just above the spinner: with the spinner at screen y
						// 800 and a popup 215 high, its top is at y 585.
						mPopupWindow.showAtLocation(v , 0, locations[0],
								locations[1] - mPopupWindow.getHeight());
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatch compares the clicked view against each stored field, including the two popup
		// entries.
		if (v.equals(back_btn)) {
			finish();
		}
		else if(v.equals(count_spinner)){
			// A click on the spinner toggles the popup: shows it above the spinner if hidden,
			// dismisses it if showing.
			if (mPopupWindow != null && (!mPopupWindow.isShowing())) {
				View view = findViewById(R.id.count_spinner);
				int[] locations = new int[2];
				view.getLocationOnScreen(locations);
				mPopupWindow.showAtLocation(view , Gravity.NO_GRAVITY, locations[0],
						locations[1] - mPopupWindow.getHeight());
			} else if (mPopupWindow != null && mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			}
		}
		else if (v.equals(area_spinner)) {
			if (areas == null) {
				areas = getResources().getStringArray(R.array.area);
			}

			new AlertDialog.Builder(this).setItems(areas, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The chosen index sets the shared CMS_WSDL and is saved as LOGIN_USER_AREA,
					// so it affects later web service calls even if login is never pressed.
					GlobalEyeConstants.CMS_WSDL = GlobalEyeConstants.CMS_WSDLS[which];
					SurfingSceneApp.surfingSceneApp.preferences .saveIntConfig("LOGIN_USER_AREA", which);
					if (areas != null && areas.length > 0) {
						area_spinner.setText(areas[which]);
						DatebaseHelp db = new DatebaseHelp(LoginActivity.this);
						List<AreaEntity> list = new ArrayList<AreaEntity>();
						// The lookup appends 市 to the area name; the first match supplies
						// areaCode, and with no match areaCode keeps its previous value.
						list = db.queryAreaCodeByCityId(areas[which] + "市");
						if (list != null && list.size() > 0) {
							areaCode =list.get(0).getAreaCode();
						}
					}

				}
			}).show();

		} 
		else if (v.equals(login_btn)) {
			// Whitespace-only input counts as empty, since both fields are trimmed before the
			// check.
			if (user_count_edt.getText().toString().trim().equals("") || pwd_edt.getText().toString().trim().equals("")) {
				showToastLong(R.string.prompt_pwd_count_success);
			} else {
				// The offline message shows only when both network checks are false.
				if (!NetworkHttpManager.isNetworkAvailable(this) && !NetworkHttpManager.isWiFiActive(this)) {
					showToastLong(R.string.prompt_net_none_message);
				} else {
					// The account type is read from the spinner text; anything other than strs[0]
					// takes the area-based login.
					if (strs[0].equals(count_spinner.getTextValue())) {
						loginTask();
					} else {
						if (Tools.isStringNullOrEmpty(areaCode)) {
							showToastShortStr("请先选择区域!");
						}
						else {
							userLoginTask();
						}
					}
				}
				
			}

		} else if (v.equals(regist_btn)) {
			startActivity(new Intent(this, RegisterActivity.class));
		} else if(v.equals(forget_tv)){
			startActivity(new Intent(this, ForgetPwdActivity.class));
		} 
		else if (v.equals(surfingUserTv)) {
			// Saved values replace the fields only when non-empty; otherwise whatever is typed
			// stays.
			String username = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME");
			String pwd = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_PASSWORD");
			if (!Tools.isStringNullOrEmpty(username)) {
				user_count_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME"));
			}
			if (!Tools.isStringNullOrEmpty(pwd)) {
				pwd_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_PASSWORD"));
			}
			area_spinner.setVisibility(View.GONE);
			forget_tv.setVisibility(View.VISIBLE);
			count_spinner.setText(strs[0]);
			mPopupWindow.dismiss();
		} else if (v.equals(personUserTv)) {
			String username = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME");
			String pwd = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_PWD");
			if (!Tools.isStringNullOrEmpty(username)) {
				user_count_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME"));
			}
			if (!Tools.isStringNullOrEmpty(pwd)) {
				pwd_edt.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_PWD"));
			}
			area_spinner.setVisibility(View.VISIBLE);
			forget_tv.setVisibility(View.GONE);
			count_spinner.setText(strs[1]);
			mPopupWindow.dismiss();
		}
	}

	/**
	 * Saves the auto-login choice before launching; 32 is the type updateViews matches, and the
	 * fields are sent as typed, without trimming.
	 */
	private void loginTask() {
		SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig("IS_AUTO_LOGIN", auto_cbx.isChecked());
		loginTask = new LoginTask(this, this, 32);
		loginTask.setShowProgressDialog(true);
		loginTask.execute(user_count_edt.getText().toString(),pwd_edt.getText().toString());
	}

	private void userLoginTask() {
		SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig("IS_AUTO_LOGIN" , auto_cbx.isChecked());
		// 19 is the type updateViews matches; trimmed credentials and areaCode are passed in that
		// order.
		userLoginTask = new UserLoginTask(this, this, 19);
		userLoginTask.setShowProgressDialog(true);
		userLoginTask.execute(user_count_edt.getText().toString().trim(),pwd_edt.getText().toString().trim(),areaCode);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		if (asyncUpdateType == 32) {
			// A result of 1 means success; any other value takes the failure branch.
			if (result == 1) {
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LOGIN_USER_NAME", user_count_edt.getText().toString().trim());
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LOGIN_USER_PASSWORD" , pwd_edt.getText().toString().trim());
				// The nickname is stored only when the response carries a name.
				if (loginTask.getResponse() != null && loginTask.getResponse().getName() != null) {
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig("NICK_NAME_KEY", loginTask.getResponse().getName());
				}
				Constants.IS_LOGINED = true;
				// Marks the first account type so setViews prefills it next time.
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LAST_LOGIN_TYPE", "1");
				startActivity(new Intent(this, PersonCenterActivity.class));				
				// Finishing removes the login screen from the back stack after moving on.
				finish();
			} else {
				if (loginTask.getResponse() != null && loginTask.getResponse().getMsg() != null) {
					showToastShortStr(loginTask.getResponse().getMsg());
				} else {
					showToastShortStr("登录失败!");
				}
			}

		} else if (asyncUpdateType == 19) {
			if (result == 1) {
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("PERSON_USER_NAME", user_count_edt.getText().toString().trim());
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("PERSON_USER_PWD", pwd_edt.getText().toString().trim());
				// Saved under the same key setViews reads, so the next visit can log in without
				// picking an area again.
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("PErSON_USER_AREA_CODE", areaCode);
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LAST_LOGIN_TYPE","2");
				Constants.IS_LOGINED = true;

				Intent intent = new Intent(this, MycenterLoginActivity.class);
				Bundle bundle = new Bundle();
				// The next screen receives the area code under AREA_CODE_KEY.
				bundle.putString("AREA_CODE_KEY", areaCode);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			} else {
				// The failure dialog offers only an OK button with no listener, so the user stays
				// on this screen to retry.
				new AlertDialog.Builder(this).setTitle("登录出错").setMessage("用户登录失败，请确认输入的用户名,密码,地区选择是否正确!").setPositiveButton(R.string.ok, null).show();
			}
		}
	}

}
