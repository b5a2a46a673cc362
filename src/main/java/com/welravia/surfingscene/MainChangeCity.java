/*
 * A city picker that offers a list of hot cities and the city found by device location. onCreate
 * starts the hot-city task (type 3) and the location task (type 12); both report through
 * updateViews, which fills the list or shows the located city and builds its address text. Picking
 * a hot city or the located city saves Current_City and Current_City_Code (and Current_Address for
 * the located city) in preferences, opens MainMoreActivity and finishes. The location result also
 * stores coordinates and seeds the current-city settings only when none were saved before.
 */
package com.welravia.surfingscene;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKGeocoderAddressComponent;
import com.welravia.surfingscene.adapter.CityItemAdapter;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.task.GetAreasTask;
import com.welravia.surfingscene.task.GetHotCityTask;
import com.welravia.surfingscene.task.GetLocationTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MainChangeCity extends CommonActivity implements View.OnClickListener{
	
	private LinearLayout current_city_btn;
	private Button back_btn;
	private TextView title_tv;
	private TextView current_city_tv;
	private TextView change_city_tv;
	private DatebaseHelp db;
	private ListView hot_city_lv;
	/**
	 * Backs myAdapter and is refilled in place, so the adapter keeps its reference to this same
	 * list.
	 */
	private List<AreaEntity> hot_city_list = new ArrayList<AreaEntity>();
	private CityItemAdapter myAdapter;
	private GetLocationTask locationTask;
	private ProgressBar gps_bar;//定位进度条
	private String areaName = "";
	/**
	 * Stays empty until a database lookup by areaName finds a code, either after location or on a
	 * click of the current-city row.
	 */
	private String areaCode = "";
	/**
	 * Address text built from city, district and street in updateViews.
	 */
	private String street = "";
	private MySharedPreferences perPreferences;//保存当前定位城市名称
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_change_city);
		MyApplication.getInstance().addActivity(this);
		perPreferences = new MySharedPreferences(MainChangeCity.this);
		db = new DatebaseHelp(this, true);		
		initView();
		setListeners();
		
		GetHotCityTask hotCityTask = new GetHotCityTask(this, this, 3);
		hotCityTask.setShowProgressDialog(true);
		hotCityTask.execute();
		// Location runs alongside the hot-city task; each result arrives in updateViews under its
		// own type code.
		getLocationTask();
	}

	@Override
	protected void findViews() {
		
	}

	@Override
	protected void setViews() {
		
	}
	private void getAreasTask(){		
		GetAreasTask getAreasTask = new GetAreasTask(this, this, 2);
		getAreasTask.setShowProgressDialog(true);
		getAreasTask.execute();
	}
	/**
	 * 定位
	 */
	private void getLocationTask(){
		// The current-city row stays disabled until updateViews gets result 1 for the location
		// task; after a failed result it is never enabled again.
		current_city_btn.setEnabled(false);
		locationTask = new GetLocationTask(this, this, 12);
		locationTask.setGetAddInfo(true);
		locationTask.execute();
	}

	private void initView() {
		current_city_btn = (LinearLayout) findViewById(R.id.current_city_btn);
		back_btn = (Button) findViewById(R.id.back_btn);
		title_tv = (TextView) findViewById(R.id.title_tv);
		current_city_tv = (TextView) findViewById(R.id.current_city_tv);
		change_city_tv = (TextView) findViewById(R.id.change_city_tv);
		hot_city_lv = (ListView) findViewById(R.id.hot_city_lv);
		gps_bar = (ProgressBar) findViewById(R.id.current_city_gps_progressBar);
		title_tv.setText("切换城市");
		myAdapter = new CityItemAdapter(this, R.layout.city_item, hot_city_list);
		hot_city_lv.setAdapter(myAdapter);
		
	}

	@Override
	protected void setListeners() {
		change_city_tv.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		current_city_btn.setOnClickListener(this);
		hot_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				MySharedPreferences perPreferences=new MySharedPreferences(MainChangeCity.this);
				// The tapped entry's name and code are saved, then the next screen opens and this
				// one finishes.
				perPreferences.saveConfig("Current_City", hot_city_list.get(position).getAreaName());
			    perPreferences.saveConfig("Current_City_Code", hot_city_list.get(position).getAreaCode());
			    startActivity(new Intent(MainChangeCity.this,MainMoreActivity.class));
			    finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if(v.equals(change_city_tv)){
			// no action for this view
		}else if(v.equals(back_btn)){
			finish();
		}else if(v.equals(current_city_btn)){
			// Retries the code lookup when location did not resolve one; if it still fails, an
			// empty code is saved.
			if (areaCode.equals("")) {
				List<AreaEntity> areaList = new ArrayList<AreaEntity>();
				areaList = db.queryAreaCodeByCityId(areaName);
				if (areaList != null && areaList.size() > 0) {
					areaCode = areaList.get(0).getAreaCode();
				}
			}			
				MySharedPreferences perPreferences = new MySharedPreferences(this);
				perPreferences.saveConfig("Current_City", areaName);
				perPreferences.saveConfig("Current_City_Code", areaCode);
			    perPreferences.saveConfig("Current_Address", street);
			    startActivity(new Intent(this, MainMoreActivity.class));
			    finish();
		}
	}

	

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 3:
			// When the city table is null or empty, area data is fetched, whatever the hot-city
			// result was.
			if (db.queryAllCity()==null||(db.queryAllCity()!=null&&db.queryAllCity().isEmpty())) {
				getAreasTask();
			}
			if (result == 1) {
				hot_city_list.clear();
				// Copies from the shared Constants.hotCityList and then notifies the adapter so
				// the list redraws.
				hot_city_list.addAll(Constants.hotCityList);
				myAdapter.notifyDataSetChanged();
			}
			break;
         case 12:
				if (result == 1) {
					// Enabled as soon as the result is 1, even if the geocoder component below
					// turns out null.
					current_city_btn.setEnabled(true);
					gps_bar.setVisibility(View.GONE);
					MKGeocoderAddressComponent temp = locationTask
							.getGeocoderAddressComponent();
					GeoPoint tempoint = locationTask.getMyLoactionGeoPoint();
					if (temp != null) {
						current_city_tv.setText(temp.city);
						areaName = temp.city;
						if (temp.city != null) {
							// Parts are joined with no separator and null parts are skipped: city
							// A, district B, street C give ABC; city A with a null district gives
							// A plus the street.
							street = temp.city;
						}
						if (temp.district != null) {
							if (street == null || street.equals("")){
								street = temp.district;
								}
							else{
								street += temp.district;
								}
						}
						if (temp.street != null) {
							if (street == null || street.equals("")){
								street = temp.street;
								}
							else{
								street += temp.street;
							      }
						}
						List<AreaEntity> areaList = new ArrayList<AreaEntity>();
						areaList = db.queryAreaCodeByCityId(areaName);
						if (areaList != null && areaList.size() > 0) {
							areaCode = areaList.get(0).getAreaCode();
						}
						// Stored as the integer microdegree values from the located point.
						perPreferences.saveIntConfig(
								"Current_City_Longitude", tempoint.getLongitudeE6());
						perPreferences.saveIntConfig(
								"Current_City_Latitude", tempoint.getLatitudeE6());
						
						// Seeds the saved city only when both name and code are empty, so an
						// earlier choice is not overwritten by the located city.
						if (perPreferences.getConfig("Current_City").equals("")&& perPreferences.getConfig("Current_City_Code").equals("")) {
							perPreferences.saveConfig("Current_City", areaName);
						    perPreferences.saveConfig("Current_City_Code", areaCode);
						    perPreferences.saveConfig("Current_Address", street);
						}
					} else {
						current_city_tv.setText("获取城市失败");
					}
				} else {
					current_city_tv.setText("获取城市失败");
					gps_bar.setVisibility(View.GONE);
				}
	             break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A location task still running when the screen is destroyed is cancelled.
		if (locationTask.getStatus() == AsyncTask.Status.RUNNING) {
			locationTask.cancel(true);
		}
	}
	
}
