/*
 * Shows a startup advertisement image for a configured number of seconds, then opens
 * MainMoreActivity. When the preference flag is "0", onCreate leaves at once. Otherwise it shows
 * the image from the intent's data URI or a bundled drawable and posts a delayed runnable. Leaving
 * goes through the overridden finish, which cancels that runnable and starts the main screen.
 * Touching the image cancels the timer and loads a link in the WebView instead.
 */
package com.welravia.surfingscene;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welravia.surfingscene.entity.ClientAdvert;
import com.welravia.surfingscene.task.GetClientAdvertTask;
import com.welravia.surfingscene.util.Tools;

/**
 * 视频启动广告界面
 */
public class AdvertisementActivity extends CommonActivity {

	private Uri uri;
	private ImageView iv_advertisement;

	WebView webview;

	Runnable run;
	private Handler handler = new Handler();

	private GetClientAdvertTask clientAdvertTask; // 广告请求
	private ClientAdvert ca; // 启动广告实体信息
	
	private int showTime;  // 显示时间
	private String enable = "1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertisement);
		// -1 marks an unset display time and is replaced with 3 seconds below.
		showTime = SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Advert_Show_Time", -1);
		enable = SurfingSceneApp.surfingSceneApp.preferences.getConfig("Client_Advert_Enable");
		
		// Only the exact string "0" disables the advert; null or any other value lets it show.
		if("0".equals(enable)){  // 客户端广告不启用
		    goMain();
		    return;
		}
		
		if(showTime == -1){
			showTime = 3;
		}
		Intent intent = getIntent();
		uri = intent.getData();
		
		findViews();
		setListeners();

		if (uri != null) {
			iv_advertisement.setImageURI(uri);
		} else {
			iv_advertisement.setImageResource(R.drawable.advertisement);
		}

	      webview = (WebView) findViewById(R.id.ad_WebView);
          webview.getSettings().setJavaScriptEnabled(true);
		
		// 停留showTime秒后自动跳入主界面
		run = new Runnable() {
			@Override
			public void run() {
				goMain();
			}
		};
		// The deadline is on the uptime clock, showTime seconds from now; the default 3 gives
		// uptimeMillis() + 3000.
		handler.postAtTime(run, SystemClock.uptimeMillis()
				+ showTime * 1000);
	}

	private void goMain() {
		// finish() below opens the home screen.
		AdvertisementActivity.this.finish();
	}

	@Override
	public void finish() {
		// Removing the runnable stops a still-pending timer from calling finish a second time
		// after the activity has closed.
		handler.removeCallbacks(run);
		Intent intent = new Intent();
		intent.setClass(this, MainMoreActivity.class);
		startActivity(intent);
		super.finish();
	}

	@Override
	protected void findViews() {
		iv_advertisement = (ImageView) findViewById(R.id.iv_advertisement);
		webview = (WebView) findViewById(R.id.ad_WebView);
	}

	@Override
	protected void setViews() {
		
	}

	@Override
	protected void setListeners() {
		iv_advertisement.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
			    iv_advertisement.setVisibility(View.GONE);
				webview.setVisibility(View.VISIBLE);
				// Stopping the timer keeps the user on the loaded page instead of being moved on
				// automatically.
				handler.removeCallbacks(run);
				
				String advert_url = SurfingSceneApp.surfingSceneApp.preferences.getConfig("Client_Advert_Linkurl");
                // The configured link is used only together with a URI-supplied image; the bundled
                // image, or an empty link, always opens the default advert URL.
                if(Tools.isStringNullOrEmpty(advert_url) || uri == null){
                    advert_url = getString(R.string.advert_default_url);
                }
				
				webview.loadUrl(advert_url);
				
				// Returning false leaves the touch event unconsumed.
				return false;
			}
		});
	}
}
