/*
 * Screen listing traffic cameras for a province, city and district chosen with three wheel
 * dialogs. The selection starts from the current city saved in preferences, and changing province
 * or city writes the new city back. Every change starts a GetRoadAndTravelEyeTask of update type
 * 6. The task reports back through updateViews, which refills list, the list shown by the adapter,
 * and keeps a copy in distanct_list. A lazily built drop-down menu opens the map view with the
 * current list, re-sorts the list, or opens search.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valvabex.widget.CitySpinner;
import com.valvabex.widget.CityWheelDialog;
import com.valvabex.widget.TrafficPopSort;
import com.welravia.surfingscene.adapter.TrafficItemAdapter;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.map.GlobalEyeMapActivity;
import com.welravia.surfingscene.task.GetRoadAndTravelEyeTask;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// 交通监控
public class TrafficActivity extends CommonActivity {
	/**
	 * Camera type code passed to every task request.
	 */
	private static String geyeType = "1";
	// 交通列表排序 0按访问量,1按距离
	private static final String[] orders = { "按访问量排序", "按距离排序" };

	private ListView trafficLv;
	private Button back_btn;
	private LinearLayout order_btn;
	private TrafficPopSort popSort;
	private TrafficItemAdapter myAdapter;
	private List<GlobalEyeEntity> list = new ArrayList<GlobalEyeEntity>();
	/**
	 * Snapshot of the order the task last delivered, used by the "by distance" sort option to
	 * restore that order.
	 */
	private List<GlobalEyeEntity> distanct_list = new ArrayList<GlobalEyeEntity>();
	private GetRoadAndTravelEyeTask getRoadAndTravelEyeTask;// 查询实时监控任务

	private DatebaseHelp db;

	private AreaEntity province_Entity;
	private AreaEntity city_Entity;
	private AreaEntity area_Entity;

	private CitySpinner province_spinner;
	private CitySpinner city_spinner;
	private CitySpinner area_spinner;

	private CityWheelDialog province_dialog;
	private CityWheelDialog cityWheelDialog;
	private CityWheelDialog areaWheelDialog;
	private DisplayMetrics dm;
	private MySharedPreferences myPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_activity);
		db = new DatebaseHelp(this);
		myPreferences = new MySharedPreferences(this);
		
		// The province is looked up from the saved city name. The city entity is rebuilt from the
		// saved name and code.
		province_Entity = db.queryProvinceByCityName(myPreferences
				.getConfig("Current_City"));
		city_Entity = new AreaEntity();
		city_Entity.setAreaCode(myPreferences.getConfig("Current_City_Code"));
		city_Entity.setAreaName(myPreferences.getConfig("Current_City"));
		
		area_Entity = new AreaEntity();
		// The district starts as "全部", carrying the city's own code.
		area_Entity.setAreaCode(city_Entity.getAreaCode());
		area_Entity.setAreaName("全部");
		// Measured once and reused to size and place every wheel dialog.
		if (dm == null) {
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
		}

		findViews();
		setViews();
		setListeners();
		getTrafficOrRoadTask();
	}
	/**
	 * 根据地区的改变，动态获取交通监控实时与道路监控OpenAPI
	 */
	private void getTrafficOrRoadTask() {
		// The value 6 is the update type that updateViews switches on to recognise this task's
		// result.
		getRoadAndTravelEyeTask = new GetRoadAndTravelEyeTask(this, this,
				6);
		getRoadAndTravelEyeTask.setShowProgressDialog(true);
		// 城市编码 取消就传""
		getRoadAndTravelEyeTask.execute(
				myPreferences.getConfig("Current_City_Code"), geyeType, "");
	}

	/**
	 * 根据地区的变化，动态获取交通监控实时OpenAPI
	 */
	private void getTrafficTask(String areaCode) {
		getRoadAndTravelEyeTask = new GetRoadAndTravelEyeTask(this, this,
				6);
		getRoadAndTravelEyeTask.setShowProgressDialog(true);
		// 城市编码
		getRoadAndTravelEyeTask.execute(
				myPreferences.getConfig("Current_City_Code"), geyeType, "",
				areaCode);
	}

	@Override
	protected void findViews() {
		province_spinner = (CitySpinner) findViewById(R.id.province_spinner);
		city_spinner = (CitySpinner) findViewById(R.id.city_spinner);
		area_spinner = (CitySpinner) findViewById(R.id.area_spinner);
		trafficLv = (ListView) findViewById(R.id.traffic_lv);
		back_btn = (Button) findViewById(R.id.back_btn);
		order_btn = (LinearLayout) findViewById(R.id.order_btn);
		order_btn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setListeners() {
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		trafficLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The index maps straight into list because list is the adapter's backing list.
				GlobalEyeEntity globalEyeEntity = list.get(position);
				VideoHelper.instance.playVideoByGlobalEyeIdFromOther(
						TrafficActivity.this,
						globalEyeEntity.getGeyeId(),
						SurfingSceneApp.surfingSceneApp.preferences
								.getIntConfig("Video_Format", 2),
						1,
						list.get(position).getPuName(), Long.parseLong((globalEyeEntity.getGeyeType().getTypeCode() == null ? "0" : globalEyeEntity.getGeyeType().getTypeCode())));

			}
		});

		city_spinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initCityWheelDialog();
			}
		});

		province_spinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initProvinceWheelDialog();
			}
		});

		area_spinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initAreaWheelDialog();
			}
		});

		order_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is built once and reused, so the click handlers below stay bound to the
				// first instance.
				if (popSort == null) {
					popSort = new TrafficPopSort(TrafficActivity.this);
					popSort.setPopSortClick(new TrafficPopSort.PopSortClick() {
						@Override
						public void switchClick(int clickPosition) {
							switch (clickPosition) {
							case 1:
								// mapList is static and shared, so it is cleared first to stop
								// cameras from an earlier screen mixing in.
								SurfingSceneApp.mapList.clear();
								if (list != null) {
									SurfingSceneApp.mapList.addAll(list);
								}
								TrafficActivity.this
										.startActivity(new Intent(
												TrafficActivity.this,
												GlobalEyeMapActivity.class));
								popSort.dismiss();
								break;
							case 2:
								new AlertDialog.Builder(TrafficActivity.this)
										.setItems(orders,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// In the dialog, index 0 sorts by visit count,
														// highest first. Other choices copy distanct_list
														// back into list, which restores the order the task
														// delivered. If that copy is empty, the list is left
														// as it is.
														if (which == 0) {// 按访问量排序
															// 逆序排序
															Collections
																	.sort(list,
																			comView);
														} else {
															if (distanct_list != null
																	&& !distanct_list
																			.isEmpty()) {
																list.clear();
																list.addAll(distanct_list);
															}
														}
														// Called after either choice so the list redraws in
														// its new order.
														myAdapter.notifyDataSetInvalidated();
													}
												}).show();
								popSort.dismiss();
								break;
							case 3:
								TrafficActivity.this
										.startActivity(new Intent(
												TrafficActivity.this,
												SearchMainActivity.class));
								popSort.dismiss();
								break;
							}
						}
					});
				}
				// Each press toggles the menu: it is shown when hidden and dismissed when showing.
				if ((popSort != null) && !popSort.isShowing()) {
					popSort.showAsDropDown(order_btn);
				} else {
					popSort.dismiss();
				}
			}
		});

	}

	/**
	 * 初始化省份级列表转轮
	 */
	private void initProvinceWheelDialog() {
		province_dialog = new CityWheelDialog(this, R.style.dialog,
				db.queryAllProvince(), province_Entity.getAreaName());
		province_dialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {
			@Override
			public void onItemSelect(AreaEntity old_Select,
					AreaEntity new_Select) {
				// Nothing changes unless a different province is picked.
				if ((old_Select != null) && (new_Select != null)
						&& !old_Select.getAreaCode().equals(new_Select.getAreaCode())) {
					province_Entity = new_Select;
					province_spinner.setText(province_Entity.getAreaName());
					List<AreaEntity> list = new ArrayList<AreaEntity>();
					list = db.queryCitysByParentId(province_Entity
							.getAreaCode());
					// The first city of the new province becomes current, and the district resets
					// to the whole city. If the province has no cities, only the province label
					// and entity change and no reload happens.
					if (list != null && list.size() > 0) {
						city_Entity = list.get(0);
						city_spinner.setText(city_Entity.getAreaName());
						area_Entity = new AreaEntity();
						area_Entity.setAreaCode(city_Entity.getAreaCode());
						area_Entity.setAreaName("全部");
						area_spinner.setText("全部");
						// The new city is saved before the reload, because getTrafficOrRoadTask
						// reads its code from preferences.
						myPreferences.saveConfig("Current_City",
								city_Entity.getAreaName());
						myPreferences.saveConfig("Current_City_Code",
								city_Entity.getAreaCode());
						// 切换城市
						getTrafficOrRoadTask();
					}
				}
			}
		});
		province_dialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}

	/**
	 * 初始化城市级列表转轮
	 */
	private void initCityWheelDialog() {
		cityWheelDialog = new CityWheelDialog(this, R.style.dialog,
				db.queryCitysByParentId(province_Entity.getAreaCode()),
				city_Entity.getAreaName());
		cityWheelDialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {
			@Override
			public void onItemSelect(AreaEntity old_Select,
					AreaEntity new_Select) {
				// With both selections present, the list is reloaded only when the city code
				// changes.
				if (old_Select != null && new_Select != null) {
					if (!old_Select.getAreaCode()
							.equals(new_Select.getAreaCode())) {
						city_spinner.setText(new_Select.getAreaName());
						city_Entity = new_Select;
						area_Entity = new AreaEntity();
						area_Entity.setAreaCode(city_Entity.getAreaCode());
						area_Entity.setAreaName("全部");
						area_spinner.setText("全部");
						myPreferences.saveConfig("Current_City",
								new_Select.getAreaName());
						myPreferences.saveConfig("Current_City_Code",
								new_Select.getAreaCode());
						// 切换城市
						getTrafficOrRoadTask();
					}
				} else if (old_Select == null && new_Select != null) {
					city_spinner.setText(new_Select.getAreaName());
					city_Entity = new_Select;
					area_Entity = new AreaEntity();
					area_Entity.setAreaCode(city_Entity.getAreaCode());
					area_Entity.setAreaName("全部");
					area_spinner.setText("全部");
					myPreferences.saveConfig("Current_City",
							new_Select.getAreaName());
					myPreferences.saveConfig("Current_City_Code",
							new_Select.getAreaCode());
					// 切换城市
					getTrafficOrRoadTask();
				}
			}
		});
		cityWheelDialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}

	/**
	 * 初始化区县级列表转轮
	 */
	private void initAreaWheelDialog() {
		List<AreaEntity> list = new ArrayList<AreaEntity>();
		AreaEntity areaEntity;
		list.addAll(db.queryCitysByParentId(city_Entity.getAreaCode()));
		areaEntity = new AreaEntity();
		// A "全部" entry with the city's own code is put at index 0 so the whole city can be chosen
		// again.
		areaEntity.setAreaCode(city_Entity.getAreaCode());
		areaEntity.setAreaName("全部");
		list.add(0, areaEntity);
		areaWheelDialog = new CityWheelDialog(this, R.style.dialog, list,
				area_Entity.getAreaName());
		areaWheelDialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {
			@Override
			public void onItemSelect(AreaEntity old_Select,
					AreaEntity new_Select) {
				// There is no old-versus-new check here, so picking the current district again
				// repeats the request.
				if ((old_Select != null) && (new_Select != null)) {
					area_spinner.setText(new_Select.getAreaName());
					area_Entity = new_Select;
					// The "全部" entry is matched by name and sends "" for the district, which means
					// the whole city.
					if (area_Entity.getAreaName().equals("全部")) {
						getTrafficTask("");
					} else {
						getTrafficTask(new_Select.getAreaCode());
					}

				}
			}
		});
		areaWheelDialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}

	@Override
	protected void setViews() {
		// The adapter wraps list itself, so changes to list appear after a notify call.
		myAdapter = new TrafficItemAdapter(this, R.layout.traffic_item, list,
				false);
		trafficLv.setAdapter(myAdapter);
		province_spinner.setText(province_Entity.getAreaName());
		city_spinner.setText(myPreferences.getConfig("Current_City"));
		area_spinner.setText("全部");
	}

	// 根据访问量排序 逆序
	Comparator<GlobalEyeEntity> comView = new Comparator<GlobalEyeEntity>() {

		@Override
		public int compare(GlobalEyeEntity lhs, GlobalEyeEntity rhs) {
			if (lhs.getVisittimes() != null && rhs.getVisittimes() != null) {
				if (lhs.getVisittimes() < rhs.getVisittimes()) {
					return 1;
				} else if (lhs.getVisittimes().equals(rhs.getVisittimes())) {
					return 0;
				} else if (lhs.getVisittimes() > rhs.getVisittimes()) {
					return -1;
				}
			}
			if (lhs.getVisittimes() == null) {
				return rhs.getVisittimes() == null ? 0 : 1;
			}
			return -1;
		}

	};
	// 根据距离排序 顺序
	Comparator<GlobalEyeEntity> com_2 = new Comparator<GlobalEyeEntity>() {

		@Override
		public int compare(GlobalEyeEntity lhs, GlobalEyeEntity rhs) {
			if (lhs.getDistanct() != null && rhs.getDistanct() != null) {
				if (lhs.getDistanct() < rhs.getDistanct()) {
					return -1;
				} else if (lhs.getDistanct() == rhs.getDistanct()) {
					return 0;
				} else if (lhs.getDistanct() > rhs.getDistanct()) {
					return 1;
				}
			}
			return -1;
		}

	};

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 6:
			// A result of 1 is the success case. A null task list leaves the current rows
			// unchanged.
			if (result == 1) {
				if (getRoadAndTravelEyeTask.getList() != null) {
					list.clear();
					list.addAll(getRoadAndTravelEyeTask.getList());
					// 获取交通最新列表后 重新赋值距离排序
					distanct_list.clear();
					// The fresh order is copied here so the "by distance" option can bring it back
					// after a sort by visit count.
					distanct_list.addAll(list);
					myAdapter.notifyDataSetChanged();
				}
			} else {
				showToastShort(R.string.prompt_get_fail);
			}
			// Runs after both success and failure, so the empty-list state matches whatever list
			// now holds.
			setListEmpty(list);
			break;
		default:
			break;
		}
	}

}
