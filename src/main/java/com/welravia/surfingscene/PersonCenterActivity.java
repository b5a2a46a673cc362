/*
 * Shows the personal center screen. It reads the play count, total play time and current city from
 * MySharedPreferences, looks up that city's province through DatebaseHelp, and shows either the
 * logged-in user's name or a not-logged-in label. onCreate runs init, findViews, setViews and
 * setListeners in that order, because setViews needs the found views and the province queried
 * beforehand. The buttons open the Umeng share panel or the feedback screen, log out, or start a
 * version check. CheckVersionTask reports back through updateViews with type 1, which compares the
 * server version with the installed versionCode and can start a download through UpdateSysTask.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.Clientversion;
import com.welravia.surfingscene.feedback.OpinionMain;
import com.welravia.surfingscene.task.CheckVersionTask;
import com.welravia.surfingscene.task.UpdateSysTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.Tools;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class PersonCenterActivity extends CommonActivity {
	private MySharedPreferences myPreferences;
	private Button back_btn;
	private TextView title_tv, play_counts_tv, play_long_time_tv, city_tv,
			provinces_tv,name_tv;
	private Button cancel_btn;
	private LinearLayout bind_share_btn, feed_back_btn, update_btn;
	final String descript = "Android";
	/**
	 * Built when the field is initialized, keyed by descript; init later attaches socializeConfig
	 * and the share text.
	 */
	final UMSocialService controller = UMServiceFactory.getUMSocialService(
			descript, RequestType.SOCIAL);
	private SocializeConfig socializeConfig = new SocializeConfig();
	private DatebaseHelp db;
	private String provinces = null;
	
	private CheckVersionTask checkVersionTask;
	private UpdateSysTask updateSysTask;
	/**
	 * Installed versionCode, written by checkVersionTask before the task runs and read in
	 * updateViews; it stays 0 if the package lookup fails.
	 */
	int version = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_center_activity);
		myPreferences = new MySharedPreferences(this);
		db = new DatebaseHelp(this);
		// Runs before setViews, which shows this province in provinces_tv.
		provinces = db.queryProvinceByCityName(
				myPreferences.getConfig("Current_City")).getAreaName(); // 根据城市名查询省名
		init();
		findViews();
		setViews();
		setListeners();
		// The guide image is set only for a logged-in user.
		if (Constants.IS_LOGINED) {
			setGuideResId(R.drawable.guid_jx);
		}

	}

	private void init() {
		controller.setConfig(socializeConfig);
		controller.setShareContent(getString(R.string.apk_url));
	}

	@Override
	protected void findViews() {
		bind_share_btn = (LinearLayout) findViewById(R.id.bind_share_btn);
		feed_back_btn = (LinearLayout) findViewById(R.id.feed_back_btn);
		update_btn = (LinearLayout) findViewById(R.id.update_btn);
		back_btn = (Button) findViewById(R.id.back_btn);
		title_tv = (TextView) findViewById(R.id.title_tv);
		play_counts_tv = (TextView) findViewById(R.id.play_counts_tv);
		play_long_time_tv = (TextView) findViewById(R.id.play_long_time_tv);
		city_tv = (TextView) findViewById(R.id.city_tv);
		// City and province texts are still filled in setViews but stay invisible.
		city_tv.setVisibility(View.INVISIBLE);
		provinces_tv = (TextView) findViewById(R.id.province_tv);
		provinces_tv.setVisibility(View.INVISIBLE);
		name_tv = (TextView) findViewById(R.id.name_tv);

		cancel_btn = (Button) findViewById(R.id.cancel_btn);
	}

	@Override
	protected void setViews() {
		title_tv.setText("个人中心");
		// Falls back to 0 when nothing is stored.
		play_counts_tv.setText(myPreferences.getLongConfig("PLAY_COUNTS", 0l)
				.toString());
		// The stored value is divided by 1000 and labelled in seconds, so it is treated as
		// milliseconds; for example, 125500 shows as "125秒" because long division truncates.
		play_long_time_tv.setText(myPreferences.getLongConfig(
				"PLAY_LONG_TIME", 0l)
				/ 1000 + "秒");
		city_tv.setText(myPreferences.getConfig("Current_City"));
		provinces_tv.setText(provinces);

		// The name and the logout button appear only when the last login type is "1" and the
		// global login flag is set. The nickname is preferred, with the login user name as a
		// fallback; any other state shows 未登录 and hides logout.
		String last_login = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LAST_LOGIN_TYPE");
		if(!Tools.isStringNullOrEmpty(last_login) && last_login.equals("1") && Constants.IS_LOGINED){
			cancel_btn.setVisibility(View.VISIBLE);
			String nickName=SurfingSceneApp.surfingSceneApp.preferences.getConfig("NICK_NAME_KEY");
			if(!Tools.isStringNullOrEmpty(nickName)){
				name_tv.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("NICK_NAME_KEY"));
			}else{
				name_tv.setText(SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME"));
			}
		}else{
			name_tv.setText("未登录");
			cancel_btn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListeners() {
		// 友盟一键式分享平台
		bind_share_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.openShare(PersonCenterActivity.this, false);
			}
		});
		// 返回
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 意见反馈
		feed_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersonCenterActivity.this,
						OpinionMain.class);
				startActivity(intent);
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out clears the stored name, password, nickname and auto-login flag and
				// resets the global flag. It then opens LoginActivity and finishes, so Back does
				// not return to this logged-in screen.
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LOGIN_USER_NAME", "");
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LOGIN_USER_PASSWORD", "");
				SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig(
						"IS_AUTO_LOGIN", false);
				SurfingSceneApp.surfingSceneApp.preferences.saveConfig("NICK_NAME_KEY", "");
				Constants.IS_LOGINED = false;
				// 登录页面
				startActivity(new Intent(PersonCenterActivity.this, LoginActivity.class));
				finish();
			}
		});
		// 检测更新
		update_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkVersionTask();
				
			}
		});

	}

	private void checkVersionTask() {
		// The request type 1 here must match case 1 in updateViews.
		checkVersionTask = new CheckVersionTask(this, this, 1);
		checkVersionTask.setProgressMessage(R.string.checking_version);
		checkVersionTask.setShowProgressDialog(true);
		PackageManager pm = this.getPackageManager();
		try {
			// The versionCode is kept in the field for the later comparison. If the package lookup
			// throws, the task never executes and no dialog appears.
			version = pm.getPackageInfo(this.getPackageName(), 0).versionCode;
			checkVersionTask.execute(Long.valueOf(version));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 1:
			// Nothing is shown when the task or its returned Clientversion is null.
			if (checkVersionTask != null) {
				if (checkVersionTask.getClientversion() != null) {
					Clientversion cv = checkVersionTask.getClientversion();
					// 判断是否需要更新
					if (cv.getSversion() > version) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this);
						builder
								.setTitle(R.string.prompt_exist_update_title)
								.setMessage(
										cv.getMemo() != null ? cv.getMemo()
												: "点击'是'进行下载!")
								.setPositiveButton(R.string.prompt_alert_yes,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface di, int i) {
												// 下载最新版本
												if (Constants.checkSDCardExist()) {
													// The download runs only when an SD card is present,
													// as request type 14, using the same Clientversion;
													// otherwise a toast asks for the card.
													updateSysTask = new UpdateSysTask(
															PersonCenterActivity.this,
															PersonCenterActivity.this,
															14);
													updateSysTask
															.execute(checkVersionTask
																	.getClientversion());
												} else {

													Toast
															.makeText(
																	PersonCenterActivity.this,
																	"找不到SD卡，请正确插入SD卡后重试!",
																	Toast.LENGTH_LONG)
															.show();
												}
											}
										})
								.setNegativeButton(R.string.prompt_alert_no,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface di, int i) {

											}
										}).show();

					} else {
						// 提示已经是最新版本
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this);
						// The single button only dismisses the dialog.
						builder
								.setTitle(R.string.prompt_alert_title)
								.setMessage(R.string.no_update)
								.setNegativeButton(R.string.ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface di, int i) {
												// do nothing
											}
										}).show();

					}
				}
			}
			break;
		}
	}
}
