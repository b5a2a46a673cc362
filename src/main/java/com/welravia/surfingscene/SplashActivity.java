/*
 * Launch screen that, when a network is available, starts an advert fetch, a version check and a
 * login attempt, then reacts to each result in updateViews by the integer id handed to the task.
 * The version result picks the next step: offer an update download, or call whitchGo. whitchGo
 * either opens MainMoreActivity directly or refreshes area data and locates the device before Goad
 * opens AdvertisementActivity. The uri field is the state shared between the advert case, which
 * fills it from a cache directory, and Goad, which passes it on. Without a network, a dialog
 * offers only to quit or to open wireless settings.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKGeocoderAddressComponent;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.ClientAdvert;
import com.welravia.surfingscene.entity.Clientversion;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.task.AutoLoginTask;
import com.welravia.surfingscene.task.CheckVersionTask;
import com.welravia.surfingscene.task.GetAreasTask;
import com.welravia.surfingscene.task.GetClientAdvertTask;
import com.welravia.surfingscene.task.GetLocationTask;
import com.welravia.surfingscene.task.LoginTask;
import com.welravia.surfingscene.task.UpdateSysTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.MD5;
import com.welravia.surfingscene.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends CommonActivity {

	private CheckVersionTask	checkVersionTask;
	private ProgressBar			progressBar;
	private TextView			show_tv;
	private UpdateSysTask		updateSysTask;
	private GetLocationTask		locationTask;
	private LoginTask			loginTask;
	private AutoLoginTask		autoLoginTask;
	private GetClientAdvertTask	clientAdvertTask;
	private Uri					uri;

	/**
	 * Installed versionCode, read in checkVersionTask and compared with the server version in case
	 * 1; it stays 0 if the package lookup fails.
	 */
	private int					version	= 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		findViews();
		setViews();
		setListeners();

		// The three tasks start together, and this code does not fix the order in which their
		// results reach updateViews.
		if (NetworkHttpManager.isNetworkAvailable(this)) {
			loadClientAdvertTask();
			checkVersionTask();
			loginTask();

		} else {
			new AlertDialog.Builder(this).setTitle(R.string.prompt_alert_title).setMessage(R.string.prompt_net_none_message)
					.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Both buttons end the process; the positive one first launches the
							// wireless settings screen.
							System.exit(0);
						}
					}).setPositiveButton(R.string.prompt_alert_set, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
							System.exit(0);
						}
					}).show();

		}

	}

	private void loadClientAdvertTask() {
		// The id 38 selects the advert case in updateViews.
		clientAdvertTask = new GetClientAdvertTask(this, this, 38);
		clientAdvertTask.setProgressMessage(R.string.advert);
		clientAdvertTask.execute();
	}

	@Override
	protected void findViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		show_tv = (TextView) findViewById(R.id.show_tv);
	}

	@Override
	protected void setViews() {

	}

	@Override
	protected void setListeners() {

	}

	private void autoLoginTask() {
		String imsi = Tools.getImsi(SplashActivity.this);
		// Auto login is attempted only when an IMSI can be read; otherwise no task runs and case
		// 35 is never reached from here.
		if (!Tools.isStringNullOrEmpty(imsi)) {
			autoLoginTask = new AutoLoginTask(SplashActivity.this,
					SplashActivity.this, 35);
			autoLoginTask.setShowProgressDialog(false);
			autoLoginTask.execute();
		}
	}

	private void getLocationTask() {
		locationTask = new GetLocationTask(SplashActivity.this, SplashActivity.this, 12);
		locationTask.setGetAddInfo(true);
		locationTask.execute();
	}

	private void checkVersionTask() {
		checkVersionTask = new CheckVersionTask(SplashActivity.this, SplashActivity.this, 1);
		checkVersionTask.setProgressMessage(R.string.checking_version);
		try {
			// If the package lookup throws, the task is not executed and case 1 never runs.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			checkVersionTask.execute(Long.valueOf(version));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void getAreasTask() {
		GetAreasTask getAreasTask = new GetAreasTask(SplashActivity.this, SplashActivity.this, 2);
		getAreasTask.setShowProgressDialog(false);
		getAreasTask.execute();
	}

	private void loginTask() {
		// FIRST_LOGIN_KEY defaults to true, so the first launch without a saved password takes the
		// first branch below, and clearing the flag keeps that branch from running again.
		boolean first_login = SurfingSceneApp.surfingSceneApp.preferences.getBooleanConfig("FIRST_LOGIN_KEY", true);

		String username = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME");
		String pwd = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_PASSWORD");
		boolean isauto = SurfingSceneApp.surfingSceneApp.preferences.getBooleanConfig("IS_AUTO_LOGIN", false);
		String last_login = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LAST_LOGIN_TYPE");

		// First launch without a password, or a saved username with auto-login on and no password,
		// triggers auto login. A saved username and password with auto-login on and last type "1"
		// triggers LoginTask. Any other state starts no login.
		if (Tools.isStringNullOrEmpty(pwd) && first_login) {
			autoLoginTask();
			SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig("FIRST_LOGIN_KEY", false);
		} else if (Tools.isStringNullOrEmpty(pwd) && (!Tools.isStringNullOrEmpty(username)) && isauto) {
			autoLoginTask();
		} else if ((!Tools.isStringNullOrEmpty(pwd)) && isauto && last_login.equals("1") && (!Tools.isStringNullOrEmpty(pwd))
				&& (!Tools.isStringNullOrEmpty(username))) {
			loginTask = new LoginTask(SplashActivity.this, SplashActivity.this, 32);
			loginTask.execute(username, pwd);
		}

	}

	private void whitchGo() {
		MySharedPreferences perPreferences = new MySharedPreferences(SplashActivity.this);
		// When both saved city values are empty, location is skipped and the main screen opens
		// directly.
		if (perPreferences.getConfig("Current_City").equals("") && perPreferences.getConfig("Current_City_Code").equals("")) {
			// 不要自动定位了,直接进首页
			goMain();
		} else {
			DatebaseHelp db = new DatebaseHelp(SplashActivity.this, true);
			// An existing, non-empty city list means area data is present, so location starts now;
			// otherwise areas are fetched first and case 2 starts location afterwards.
			if (db.queryAllCity() != null && (db.queryAllCity() == null || !db.queryAllCity().isEmpty())) {
				show_tv.setText(getString(R.string.splash_location));
				getLocationTask();
			} else {
				show_tv.setText("正在更新数据...");
				getAreasTask();
			}
		}
	}

	private void goMain() {
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, MainMoreActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack; Goad does the same.
		this.finish();
	}

	public void Goad() {
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, AdvertisementActivity.class);
		// uri is null when no advert image was found or downloaded; it is still set as the intent
		// data.
		intent.setData(uri);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
			// 版本检查
			case 1:
				if (checkVersionTask != null && checkVersionTask.getClientversion() != null) {
					final Clientversion clientversion = checkVersionTask.getClientversion();
					// Only a strictly higher server version prompts. An equal or lower version, or
					// no version data, continues through whitchGo.
					if (clientversion.getSversion() > version) {
						new AlertDialog.Builder(this).setTitle(R.string.prompt_exist_update_title)
								.setMessage(clientversion.getMemo() != null ? clientversion.getMemo() : "点击'是'进行下载!")
								.setPositiveButton(R.string.prompt_alert_yes, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The download runs only with an SD card; otherwise a
										// toast is shown and whitchGo is not called from this
										// button.
										if (Constants.checkSDCardExist()) {
											updateSysTask = new UpdateSysTask(SplashActivity.this,
													SplashActivity.this, 14);
											updateSysTask.execute(checkVersionTask.getClientversion());
										} else {
											Toast.makeText(SplashActivity.this, "找不到SD卡，请正确插入SD卡后重试!",
													Toast.LENGTH_LONG).show();
										}
									}
								})
								.setNegativeButton(R.string.prompt_alert_no, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										whitchGo();
									}
								}).show();
					} else {
						whitchGo();
					}

				} else {
					whitchGo();
				}

				break;
			// 地区数据更新完成后定位
			case 2:
				show_tv.setText(getString(R.string.splash_location));
				getLocationTask();
				break;

			// 定位任务
			case 12:
				// On success the coordinates are saved as E6 integers (30.5 degrees becomes
				// 30500000) when a geocoded address came back; success or not, Goad follows.
				if (result == 1) {
					MKGeocoderAddressComponent temp = locationTask.getGeocoderAddressComponent();
					GeoPoint tempoint = locationTask.getMyLoactionGeoPoint();
					if (temp != null) {
						MySharedPreferences perPreferences = new MySharedPreferences(SplashActivity.this);
						perPreferences.saveIntConfig("Current_City_Longitude", tempoint.getLongitudeE6());
						perPreferences.saveIntConfig("Current_City_Latitude", tempoint.getLatitudeE6());
					}
					Goad();

				} else {
					Goad();
				}
				break;
			// 升级下载失败或取消后继续
			case 14:
				// Only a failed or cancelled update continues the normal flow; a successful one
				// leaves the splash where it is.
				if (result != 1) {
					whitchGo();
				}
				break;
			// 登录任务
			case 32:
				if (result == 1) {
					Constants.IS_LOGINED = true;
				}
				break;
			// 自动登录任务
			case 35:
				// Saving the returned number as the login name with auto-login on lets a later
				// launch without a password take the second branch in loginTask.
				if (result == 1
						&& autoLoginTask.getResponse() != null
						&& autoLoginTask.getResponse().getTelephoneNum() != null) {

					SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig("IS_AUTO_LOGIN", true);
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LOGIN_USER_NAME",
							autoLoginTask.getResponse().getTelephoneNum());
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig("LAST_LOGIN_TYPE", "1");
					Constants.IS_LOGINED = true;

				}
				break;
			// 得到广告信息
			case 38:
				// Only the first advert is used. Its image is cached on external storage when an
				// SD card exists, otherwise in the app's files directory.
				if (result == 1 && !Constants.clientAdvert.isEmpty()) {
					ca = Constants.clientAdvert.get(0);
					if (Tools.checkSDCardExist()) {
						cache = new File(Environment.getExternalStorageDirectory(), "advertCache");
						if (!cache.exists()) {
							cache.mkdirs();
						}
						try {
							// getImage can block for up to about three seconds while it waits for
							// the download thread.
							uri = getImage(ca.getAdvertImgurl(), cache);
							Log.i("advert", "uri--->" + uri);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(this, "加载图片失败", Toast.LENGTH_SHORT).show();
						}
					} else {
						cache = new File(getFilesDir(), "advertCache");
						if (!cache.exists()) {
							cache.mkdirs();
						}
						try {
							uri = getImage(ca.getAdvertImgurl(), cache);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(this, "加载图片失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
				else {//无网的时候,从本地得到uri
					// Reached when the fetch failed or returned no adverts. The file name is
					// rebuilt from the saved URL the same way getImage builds it, so an image from
					// an earlier launch is reused; uri is null if there is no saved URL or no such
					// file.
					String str_imgurl = SurfingSceneApp.surfingSceneApp.preferences.getConfig("Client_Advert_Imgurl");
					if(!Tools.isStringNullOrEmpty(str_imgurl)){
						//从手机或sd卡缓存中获取图片
						if (Tools.checkSDCardExist()) {
							cache = new File(Environment.getExternalStorageDirectory(), "advertCache");
							if (!cache.exists()) {
								cache.mkdirs();
							}
						}else{
							cache = new File(getFilesDir(), "advertCache");
							if (!cache.exists()) {
								cache.mkdirs();
							}
						}
						// The name is the MD5 of the URL plus everything from its last dot, so a
						// URL ending in "/a.jpg" maps to the hash followed by ".jpg".
						File localFile = new File(cache, MD5.Md5(str_imgurl) + str_imgurl.substring(str_imgurl.lastIndexOf(".")));
						if(localFile.exists()){
							uri = Uri.fromFile(localFile);
						}else{
							uri = null;
						}
						
					}else{
						uri = null;
					}
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Both are set in case 38 before getImage is called, and getImage reads ca for the version and
	 * the fields it saves.
	 */
	File cache;
	private ClientAdvert ca;

	/**
	 * Returns a file URI for the advert image: the cached copy when its saved version matches,
	 * otherwise whatever a background download has finished within three seconds, or null.
	 */
	private Uri getImage(final String advertImgurl, File cacheDir) throws Exception {
		final File localFile = new File(cacheDir, MD5.Md5(advertImgurl) + advertImgurl.substring(advertImgurl.lastIndexOf(".")));
		Uri uri;
		String oldVersion = SurfingSceneApp.surfingSceneApp.preferences.getConfig("Client_Advert_Version");
		// The cached file is reused only when it exists and the saved advert version is non-empty
		// and equal to the current advert's version.
		if (localFile.exists() && oldVersion.equals(ca.getAdvertVersion()) && !Tools.isStringNullOrEmpty(oldVersion)) {
			uri = Uri.fromFile(localFile);
		} else {
			// Written beside the image and renamed to it once whole, so a download still running
			// leaves no image behind.
			final File partFile = new File(cacheDir, localFile.getName() + ".part");
			Thread download = new Thread() {
				public void run() {
					HttpURLConnection conn = null;
					FileOutputStream outStream = null;
					InputStream inStream = null;
					boolean written = false;
					try {
						URL url = new URL(advertImgurl);
						conn = (HttpURLConnection) url.openConnection();
						// Connection timeout of 5 seconds; only a 200 response writes anything to
						// disk.
						conn.setConnectTimeout(5 * 1000);
						conn.setRequestMethod("GET");
						if (conn.getResponseCode() == 200) {
							outStream = new FileOutputStream(partFile);
							inStream = conn.getInputStream();
							byte[] buffer = new byte[1024];
							int len = -1;
							while ((len = inStream.read(buffer)) != -1) {
								outStream.write(buffer, 0, len);
							}
							inStream.close();
							outStream.close();
							// The image name appears only through this rename. Saving URL, link,
							// version and show time afterwards lets the version check above, and
							// the offline path in case 38, find this file on a later launch.
							written = partFile.renameTo(localFile);

							SurfingSceneApp.surfingSceneApp.preferences.saveConfig("Client_Advert_Imgurl", ca.getAdvertImgurl()
									.trim());
							SurfingSceneApp.surfingSceneApp.preferences.saveConfig("Client_Advert_Linkurl", ca.getAdvertLinkurl()
									.trim());
							SurfingSceneApp.surfingSceneApp.preferences.saveConfig("Client_Advert_Version", ca.getAdvertVersion()
									.trim());
							SurfingSceneApp.surfingSceneApp.preferences.saveIntConfig("Advert_Show_Time", ca.getShowtime());
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (inStream != null) {
								inStream.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (outStream != null) {
								outStream.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The part file is deleted only if it was opened and the rename did not
						// happen; an exception before the rename leaves written false.
						if (outStream != null && !written) {
							partFile.delete();
						}
						if (conn != null) {
							conn.disconnect();
						}
					}
				}
			};
			download.start();

			// If the download is still running after three seconds, only the part file exists, so
			// uri is null. The thread keeps going, and a finished file can serve a later launch.
			download.join(3 * 1000);// 最多等待3秒下载完成

			if (localFile.exists()) {
				uri = Uri.fromFile(localFile);
			} else {
				uri = null;
			}
		}

		return uri;
	}
}
