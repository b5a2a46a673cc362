/*
 * Lists the global eyes of the stored personal account and plays one when it is tapped. init runs
 * first in onCreate: it reads the stored username and password and takes the area code from the
 * intent extras, saving it back to preferences. It then starts the list request, whose result
 * arrives in updateViews under code 20 and refills the list shown through the adapter built in
 * findViews. A search box filters the adapter's rows, and the cancel button clears the stored
 * login before returning to LoginActivity.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.welravia.surfingscene.adapter.SelfItemAdapter;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VauAddress;
import com.welravia.surfingscene.task.GetGlobalEyeVauAddressTask;
import com.welravia.surfingscene.task.GetOtherUserGlobalEyeListTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.MyApplication;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

public class MycenterLoginActivity extends CommonActivity implements View.OnClickListener{

	private Button cancel_btn,change_login_bt;
	
	/**
	 * Extras key under which MainMoreActivity passes the area code.
	 */
	public static final String AREA_CODE_KEY = "AREA_CODE_KEY";
	
	private ImageView search_btn,del_btn;
	
	private EditText search_edt;
	
	private GetGlobalEyeVauAddressTask getGlobalEyeVauAddressTask;
	
	private GlobalEyeEntity selectGlobalEyeEntity;
	
	private SelfItemAdapter selfListAdapter;
	
	private GetOtherUserGlobalEyeListTask getOtherUserGlobalEyeListTask;
	
	private List<GlobalEyeEntity> globalEyeEntities = new ArrayList<GlobalEyeEntity>();
	
	/**
	 * Stays empty when the intent lacks AREA_CODE_KEY, and then the list request and playback both
	 * get an empty area code.
	 */
	private String area_code = "";
	
   private String username = "";
   
   private String pwd = ""; 
	
	private ListView selfListView;
	
	    @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mycenter_lgoin_activity);
			
			MyApplication.getInstance().addActivity(this);
			
			init();
			findViews();
			setViews();
			setListeners();
			
			setGuideResId(R.drawable.guid_qqy);
	    }
	    
	    private void init(){
	    	
	    	username = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME");
	    	pwd = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_PWD");
			
			Intent intent = getIntent();
			
			if(intent != null){
				
				Bundle bundle = intent.getExtras();
				
				// The stored area code is overwritten only when the extras actually carry one.
				if(bundle != null && bundle.containsKey(AREA_CODE_KEY)) {
					area_code = bundle.getString(AREA_CODE_KEY);
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig("PErSON_USER_AREA_CODE", area_code);
				}
			}
			getOtherUserGlobalEyeListTask = new GetOtherUserGlobalEyeListTask(this, this, 20);
			getOtherUserGlobalEyeListTask.setShowProgressDialog(true);
			// Arguments go in the order username, password, area code, and 20 is the code
			// updateViews checks for the result.
			getOtherUserGlobalEyeListTask.execute(username, pwd, area_code);
	    }

		@Override
		protected void findViews() {
			
			cancel_btn = (Button) findViewById(R.id.cancel_btn);
			
			search_btn = (ImageView) findViewById(R.id.search_btn);
			
			search_edt = (EditText) findViewById(R.id.search_edt);
			
			del_btn = (ImageView) findViewById(R.id.fav_del_btn);
			
			change_login_bt = (Button) findViewById(R.id.change_login_bt);
			
			selfListView = (ListView) findViewById(R.id.self_geye_lv);
			selfListAdapter = new SelfItemAdapter(this,R.layout.self_item, globalEyeEntities);
			selfListView.setAdapter(selfListAdapter);
			selfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   				@Override
   				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   					// The toast appears only when both checks fail; either the network or WiFi
   					// being reported active lets playback go ahead.
   					if( !NetworkHttpManager.isNetworkAvailable(MycenterLoginActivity.this)  &&
   							!NetworkHttpManager.isWiFiActive(MycenterLoginActivity.this)) {
   						showToastLong(R.string.prompt_net_none_message);
   					} else {
   						// The entity is taken from the adapter, so the position refers to the rows
   						// the ListView is currently showing.
   						GlobalEyeEntity globalEyeEntity = (GlobalEyeEntity) selfListAdapter.getItem(position);
   							// The video format defaults to 2 when none is stored.
   							VideoHelper.instance.playVideoBySelfGeye(
   								MycenterLoginActivity.this,
   								SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2),
		                        1,
		                        globalEyeEntity.getPuName(),
		                        globalEyeEntity.getPuidAndChannelno(),
		                        area_code,
		                        globalEyeEntity.getPtzFlag());
   						}
   				   }
   		       });
		}

		@Override
		protected void setViews() {
			
			setTopTitle("个人全球眼登录");
		}

		@Override
		protected void setListeners() {
			change_login_bt.setOnClickListener(this);
			
			search_edt.setOnKeyListener(new View.OnKeyListener(){

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Enter hides the soft keyboard. Every key event, Enter included, then re-runs
					// the filter with the current text, and returning false lets the EditText
					// still handle the key.
					if(keyCode == KeyEvent.KEYCODE_ENTER) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						//得到InputMethodManager的实例
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
						//关闭软键盘
					}
					selfListAdapter.getFilter().filter(search_edt.getText().toString());
					return false;
				}
				
			});
			
			del_btn.setOnClickListener(this);
			search_btn.setOnClickListener(this);
			
			cancel_btn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					// Clearing the name, password, area code and auto-login, and resetting
					// IS_LOGINED, means that MainMoreActivity's account tile goes to LoginActivity
					// next time: type "1" needs IS_LOGINED and type "2" needs auto-login or
					// IS_LOGINED.
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig(
							"PERSON_USER_NAME", "");
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig(
							"PERSON_USER_PWD", "");
					SurfingSceneApp.surfingSceneApp.preferences.saveConfig(
							"PErSON_USER_AREA_CODE", "");
					SurfingSceneApp.surfingSceneApp.preferences.saveBooleanConfig(
				 					"IS_AUTO_LOGIN", false);
					Constants.IS_LOGINED = false;
					
					startActivity(new Intent(MycenterLoginActivity.this,LoginActivity.class));
					
					finish();
					
				}
				
			});
		}

		@Override
		public void onClick(View v) {
			
			// The switch-login button only closes this screen, the delete button empties the
			// search text, and the search button applies the current text as a filter.
			if(v.equals(change_login_bt)){
				
				finish();
				
			}else if(v.equals(del_btn) ){
					
					search_edt.setText("");

			}else if(v.equals(search_btn)) {
					selfListAdapter.getFilter().filter(search_edt.getText().toString());
			}
		}

		@Override
		public void updateViews(int asyncUpdateType, int result) {
			if(asyncUpdateType == 20) {
				if(result == 1) {
					// The list object given to the adapter is refilled in place rather than
					// replaced, then the adapter is told its data changed.
					globalEyeEntities.clear();
					globalEyeEntities.addAll(getOtherUserGlobalEyeListTask.getEyes());
					selfListAdapter.notifyDataSetChanged();
				}
				else {
					new AlertDialog.Builder(this)
					   .setTitle("全球眼查询错误")
				 	   .setMessage("全球眼查询失败，请稍后重试！")
				 	   .setPositiveButton(R.string.ok, null)
				 	   .show();
				}
			}else if(asyncUpdateType == 21) {
				if(result == 1) {
					// On success the fetched VAU address is attached to the selected entity before
					// it is played with the stored username and video format (default 2).
					VauAddress vauAddress = getGlobalEyeVauAddressTask.getVauAddress();
					selectGlobalEyeEntity.setVauAddress(vauAddress);
					  VideoHelper.instance.playVideoBySelfGeye(
     		        		MycenterLoginActivity.this, 
     		        		selectGlobalEyeEntity, 
     		        		SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME"),
                     		SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2));
                 }
				else {
					new AlertDialog.Builder(this)
					   .setTitle("VAU地址查询错误")
				 	   .setMessage("VAU地址查询失败，请稍后重试！")
				 	   .setPositiveButton(R.string.ok, null)
				 	   .show();
				}
			}
		}
}
