/*
 * Shows a grid of images fetched by GeyeimgListTask for the city code saved in preferences.
 * Province, city and area wheel dialogs change the selection, and a change of city is saved to
 * preferences before the list is reloaded. A header pull reloads from the start. A footer pull
 * requests the next page by passing the last item's puid and geyeimgId. IS_REFRESH is set before
 * each request and read in updateViews to decide whether results replace or extend the list and
 * which refresh indicator to close. Tapping an image plays the matching video.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valvabex.widget.CitySpinner;
import com.valvabex.widget.CityWheelDialog;
import com.valvabex.widget.PullToRefreshView;
import com.welravia.surfingscene.adapter.ImageAdapter;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.entity.GeyeImgurl;
import com.welravia.surfingscene.task.GeyeimgListTask;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageListActivity extends CommonActivity implements PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private PullToRefreshView mPullToRefreshView;
	private GridView myGridView;
	private ImageAdapter myAdapter;
	private GeyeimgListTask geyeimgListTask;
	private List<GeyeImgurl> list = new ArrayList<GeyeImgurl>();
	/**
	 * True means results replace the list (initial load and header pull). False means they are
	 * appended (footer pull). onHeaderRefresh and a new area choice set it back to true.
	 */
	private boolean IS_REFRESH = true;
	private MySharedPreferences myPreferences;
	private CitySpinner province_spinner, city_spinner,area_spinner;
	private DatebaseHelp db;
	private CityWheelDialog province_dialog,cityWheelDialog,areaWheelDialog;
	private AreaEntity province_Entity, city_Entity,area_Entity;
	private DisplayMetrics dm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_list_activity);
		myPreferences = new MySharedPreferences(this);
		db = new DatebaseHelp(this);
		myPreferences = new MySharedPreferences(this);
		// The province is looked up from the saved city name, while the city entity is rebuilt
		// directly from the saved name and code.
		province_Entity = db.queryProvinceByCityName(myPreferences.getConfig("Current_City"));
		city_Entity = new AreaEntity();
		city_Entity.setAreaCode(myPreferences.getConfig("Current_City_Code"));
		city_Entity.setAreaName(myPreferences.getConfig("Current_City"));
		
		// The area starts on the same placeholder entry that initAreaWheelDialog puts first, so
		// the area dialog opens on it.
		area_Entity=new AreaEntity();
		area_Entity.setAreaCode(city_Entity.getAreaCode());//这里放的是父id
		area_Entity.setAreaName("全部");
		if (dm == null) {
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

		}
		init();
		findViews();
		setViews();
		setListeners();
		// The first load passes empty puid and geyeimgId to get the first page; IS_REFRESH is
		// already true, so results replace the list.
		getImageListTask("", "");
	}

	private void init() {
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	@Override
	protected void findViews() {
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		myGridView = (GridView) findViewById(R.id.image_list_gv);
		// dm is passed to the adapter, so it must be measured before findViews runs.
		myAdapter = new ImageAdapter(this, Integer.MIN_VALUE, list, myGridView, dm);
		myGridView.setAdapter(myAdapter);
		
		province_spinner = (CitySpinner) findViewById(R.id.province_spinner);
		city_spinner = (CitySpinner) findViewById(R.id.city_spinner);
		area_spinner = (CitySpinner) findViewById(R.id.area_spinner);
	}

	@Override
	protected void setViews() {
		setTopTitle("时景");
		province_spinner.setText(province_Entity.getAreaName());
		city_spinner.setText(myPreferences.getConfig("Current_City"));
		area_spinner.setText("全部");
	}

	@Override
	protected void setListeners() {
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GeyeImgurl item = list.get(position);
				
				// Unlike the favourites screen, the type code is always passed as 0L here.
				VideoHelper.instance.playVideoByGlobalEyeIdFromOther(ImageListActivity.this,
						item.getGeye().getGeyeId(),SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2),1,list.get(position).getPuName(),0L);
				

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
		
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
	}

	private void getImageListTask(String puid, String geyeimgId) {
		geyeimgListTask = new GeyeimgListTask(this, this, 36);
		geyeimgListTask.setShowProgressDialog(true);
		// The city code is read from preferences at request time, which is why each dialog handler
		// saves the new code before calling this.
		geyeimgListTask.execute(puid, geyeimgId,myPreferences.getConfig("Current_City_Code"));
	}

	private void initProvinceWheelDialog() {
		province_dialog = new CityWheelDialog(this, R.style.dialog, db.queryAllProvince(),
				province_Entity.getAreaName());
		province_dialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {

			@Override
			public void onItemSelect(AreaEntity oldAreaEntity, AreaEntity newAreaEntity) {
				// Only a change to a different province reloads. The city resets to the first city
				// returned for it and the area resets to the placeholder. If the province has no
				// cities, only the province label and province_Entity change.
				if (oldAreaEntity != null && newAreaEntity != null
						&& !oldAreaEntity.getAreaCode().equals(newAreaEntity.getAreaCode())) {
					province_Entity = newAreaEntity;
					province_spinner.setText(province_Entity.getAreaName());
					List<AreaEntity> list = new ArrayList<AreaEntity>();
					list = db.queryCitysByParentId(province_Entity.getAreaCode());
					if (list != null && list.size() > 0) {
						city_Entity = list.get(0);
						city_spinner.setText(city_Entity.getAreaName());
						area_Entity = new AreaEntity();
						area_Entity.setAreaCode(city_Entity.getAreaCode());
						area_Entity.setAreaName("全部");
						area_spinner.setText("全部");
						myPreferences.saveConfig("Current_City", city_Entity.getAreaName());
						myPreferences.saveConfig("Current_City_Code", city_Entity.getAreaCode());
						IS_REFRESH = true;
						getImageListTask("", "");
					}
				}

			}
		});
		// The dialog is shown at half the screen width and height, for example 540 by 960 on a
		// 1080 by 1920 display.
		province_dialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}

	private void initCityWheelDialog() {
		cityWheelDialog = new CityWheelDialog(
				this,
				R.style.dialog,
				db.queryCitysByParentId(province_Entity.getAreaCode()),
				city_Entity.getAreaName());
		cityWheelDialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {

			@Override
			public void onItemSelect(AreaEntity oldAreaEntity, AreaEntity newAreaEntity) {
				// Choosing the same city again does nothing. A change, or a first choice with no
				// previous city, resets the area, saves the city and reloads from the start.
				if (oldAreaEntity != null && newAreaEntity != null) {
					if (!oldAreaEntity.getAreaCode().equals(newAreaEntity.getAreaCode())) {
						city_spinner.setText(newAreaEntity.getAreaName());
						city_Entity = newAreaEntity;
						area_Entity = new AreaEntity();
						area_Entity.setAreaCode(city_Entity.getAreaCode());
						area_Entity.setAreaName("全部");
						area_spinner.setText("全部");
						myPreferences.saveConfig("Current_City", newAreaEntity.getAreaName());
						myPreferences.saveConfig("Current_City_Code", newAreaEntity.getAreaCode());
						IS_REFRESH = true;
						getImageListTask("", "");
					}
				} else if (oldAreaEntity == null && newAreaEntity != null) {
					city_spinner.setText(newAreaEntity.getAreaName());
					city_Entity = newAreaEntity;
					area_Entity = new AreaEntity();
					area_Entity.setAreaCode(city_Entity.getAreaCode());
					area_Entity.setAreaName("全部");
					area_spinner.setText("全部");
					myPreferences.saveConfig("Current_City", newAreaEntity.getAreaName());
					myPreferences.saveConfig("Current_City_Code", newAreaEntity.getAreaCode());
					IS_REFRESH = true;
					getImageListTask("", "");
				}

			}
		});
		cityWheelDialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}
	
	private void initAreaWheelDialog() {
		List<AreaEntity> areaList=new ArrayList<AreaEntity>();
		// The choices are the city's child areas with a placeholder inserted at index 0 whose code
		// is the city's own code.
		areaList.addAll(db.queryCitysByParentId(city_Entity.getAreaCode()));
		AreaEntity  entity=new AreaEntity();
		entity.setAreaCode(city_Entity.getAreaCode());
		entity.setAreaName("全部");
		areaList.add(0,entity);
		
		areaWheelDialog = new CityWheelDialog(
				this,
				R.style.dialog,
				areaList,
				area_Entity.getAreaName());
		areaWheelDialog.setItemSelectClick(new CityWheelDialog.ItemSelectClick() {

			@Override
			public void onItemSelect(AreaEntity oldAreaEntity, AreaEntity newAreaEntity) {
				if (oldAreaEntity != null && newAreaEntity != null) {
					area_spinner.setText(newAreaEntity.getAreaName());
					area_Entity=newAreaEntity;
					// Only the placeholder triggers a reload. Picking a specific area updates the
					// label and area_Entity, and the request still uses the saved city code.
					if (area_Entity.getAreaName().equals("全部")) {
						IS_REFRESH = true;
						getImageListTask("", "");
					}

				}

			}
		});
		areaWheelDialog.showDialog(dm, dm.widthPixels / 2, dm.heightPixels / 2);
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 36:
			if (result == 1) {
				// On success, refresh mode empties the list before adding the results and footer
				// mode appends them; on failure the list is left as it was.
				if(IS_REFRESH)
					list.clear();
				// An empty or null page adds nothing, so a refresh that returns no images leaves
				// the list empty.
				if (geyeimgListTask.getResponse().getGeyeimglist() != null
					&& !geyeimgListTask.getResponse().getGeyeimglist().isEmpty())
					list.addAll(geyeimgListTask.getResponse().getGeyeimglist());
				myAdapter.notifyDataSetChanged();
			} else {
				if (geyeimgListTask.getResponse() != null) {
					showToastShortStr(geyeimgListTask.getResponse().getMsg());
				} else {
					showToastShortStr("获取图片列表失败,请确保网络连接正常!");
				}
			}
			// This closes the indicator that matches the pull that started the request, using the
			// IS_REFRESH value set before it.
			if(IS_REFRESH)
				mPullToRefreshView.onHeaderRefreshComplete();
			else
				mPullToRefreshView.onFooterRefreshComplete();
			// setListEmpty receives the list after every result, whether the request succeeded or
			// failed.
			setListEmpty(list);
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// In append mode the last loaded item acts as the cursor: with 20 items loaded, item 20's
		// puid and geyeimgId are sent. With no items, no request is made and the footer indicator
		// closes at once.
		IS_REFRESH = false;
		if(list!=null && !list.isEmpty()){
			GeyeImgurl entity = list.get(list.size() - 1);
			getImageListTask(entity.getPuid(), entity.getGeyeimgId().toString());
		} else {
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Switching back to replace mode makes updateViews clear the list before adding the first
		// page.
		IS_REFRESH = true;
		getImageListTask("", "");

	}

}
