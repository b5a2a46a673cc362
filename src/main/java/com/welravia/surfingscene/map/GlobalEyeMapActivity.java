/*
 * Shows a map with one marker per camera from the app-wide map list, plus a popup that shows a
 * tapped camera's name, toggles it as a favourite and starts playback. onCreate initialises the
 * map manager and passes it to the base map activity, copies the list, wires the views, then posts
 * a message so markers are added once the map view's queue runs. The OverItemT overlay works out
 * which marker was tapped and calls back into show or hidePop, which fill, move and hide the one
 * shared popup view. onPause, onResume and onDestroy stop, restart and release the map manager.
 */
package com.welravia.surfingscene.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图主界面
 *
 */
public class GlobalEyeMapActivity extends MapActivity implements AsyncUpdate{

	private Button back_btn;
	private TextView title_tv;

	/**
	 * Set once the popup has been added to the map view, so a later addPopGeyes call reuses it
	 * instead of adding a second copy.
	 */
	private boolean isPopView = false;
	private View mPopView = null;
	private MapView mMapView = null;
	private MapController mapCtl;
	private BMapManager mBMapMan = null;
	private TextView map_surfing_name,map_surfing_type;
	private ImageButton fav_btn;
	private LinearLayout play_lay_btn;
	/**
	 * A copy of SurfingSceneApp.mapList taken in onCreate; the overlay is built from this copy.
	 */
	private List<GlobalEyeEntity> list = new ArrayList<GlobalEyeEntity>();
	private OverItemT temp;
	/**
	 * The camera last shown in the popup; the favourite and play listeners read it when clicked,
	 * not when attached.
	 */
	private GlobalEyeEntity myEntity;
	private DatebaseHelp db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baidu_map_view);

		db = new DatebaseHelp(this,true);

		System.out.println("启动地图");
		mBMapMan = new BMapManager(
				SurfingSceneApp.surfingSceneApp);

		// The manager is initialised before it is handed to initMapActivity.
		mBMapMan.init("YOUR_BAIDU_MAP_KEY", null);
		super.initMapActivity(mBMapMan);

		// Clearing before addAll makes the copy replace any earlier contents rather than append to
		// them.
		list.clear();
		list.addAll(SurfingSceneApp.mapList);

		findViews();
		setViews();
		setListeners();

		// Posting through the map view defers the overlay setup until its message queue runs; the
		// handler then calls addPopGeyes on the main thread.
		mMapView.post(new Runnable() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(1);
			}
		});

	}

	private void findViews() {
		back_btn = (Button) this.findViewById(R.id.back_btn);
		title_tv = (TextView) this.findViewById(R.id.title_tv);
		mMapView = (MapView) findViewById(R.id.bmapsView);

		// 创建新的地图弹出视图
		mPopView = super.getLayoutInflater().inflate(
				R.layout.map_popup_window, null);
		// The popup is inflated with no parent; addPopGeyes attaches it to the map view.
		map_surfing_name = (TextView) mPopView.findViewById(R.id.map_surfing_name);
		fav_btn = (ImageButton) mPopView.findViewById(R.id.map_play_btn);
		map_surfing_type = (TextView) mPopView.findViewById(R.id.map_surfing_type);
		play_lay_btn = (LinearLayout) mPopView.findViewById(R.id.paly_lay_btn);
	}

	private void setViews() {
		title_tv.setText("地图");

		mMapView.setBuiltInZoomControls(true);
		mapCtl = mMapView.getController();
		// GeoPoint takes latitude then longitude in millionths of a degree, the same scaling
		// OverItemT uses.
		GeoPoint tmpGeoPoint = new GeoPoint(26087710, 119301504);
		mapCtl.setCenter(tmpGeoPoint);
		mapCtl.setZoom(13);
	}

	private void setListeners() {
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 地图视图就绪后添加覆盖物
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				addPopGeyes();
			}
		}
	};

	/**
	 * 添加地图覆盖物
	 */
	private void addPopGeyes() {
		// Clearing first means a repeated call replaces the marker layer instead of stacking
		// another overlay on it.
		mMapView.getOverlays().clear();
		// The bounds give the marker its natural size so the overlay can anchor it bottom-centre.
		Drawable marker = getResources().getDrawable(R.drawable.qqy);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());

		temp = new OverItemT(marker, GlobalEyeMapActivity.this, list,mMapView);
		temp.setClickPopListener(new OverItemT.ClickPopListener() {
			@Override
			public void show(final GlobalEyeEntity globalEyeEntity, GeoPoint p) {
				myEntity = globalEyeEntity;

				map_surfing_name.setText(globalEyeEntity.getPuName());
				
				// Moves the existing popup so its bottom centre sits on the tapped point p.
				mMapView.updateViewLayout(mPopView, new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, p,
						MapView.LayoutParams.BOTTOM_CENTER));
				mPopView.setVisibility(View.VISIBLE);
				// The icon shows the stored state: favorites_b when the id is already saved,
				// favorites_a otherwise.
				if(db.queryByPuId(globalEyeEntity.getPuidAndChannelno())){
					fav_btn.setImageResource(R.drawable.favorites_b);
				}else{
					fav_btn.setImageResource(R.drawable.favorites_a);
				}
				// Each click queries the database again, so repeated clicks alternate between
				// delete and insert, with the icon following.
				fav_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(db.queryByPuId(myEntity.getPuidAndChannelno())){
							db.deleteByPuId(myEntity.getPuidAndChannelno());
							fav_btn.setImageResource(R.drawable.favorites_a);
						}else{
							db.insertIntoMyFavGlobalEyeTable(myEntity);
							fav_btn.setImageResource(R.drawable.favorites_b);
						}
					}
				});

				play_lay_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If the map was opened with isplaypag true, play only closes the map;
						// otherwise it starts playback and then closes.
						boolean isplaypag = getIntent().getBooleanExtra("isplaypag", false);
						if(isplaypag){
							finish();
						}else{
							// A null or blank type code gives a null id; otherwise the trimmed
							// code is parsed, so " 12 " gives 12, and a non-numeric code throws
							// NumberFormatException.
							Long geyeTypeId = myEntity.getGeyeType().getTypeCode() != null && !myEntity.getGeyeType().getTypeCode().trim().equals("") ?
									Long.valueOf(Long.parseLong(myEntity.getGeyeType().getTypeCode().trim())) : null;
							// The video format comes from preferences, defaulting to 2 when unset.
							VideoHelper.instance.playVideoByGlobalEyeIdFromMap(GlobalEyeMapActivity.this,
									myEntity.getGeyeId(),
									SurfingSceneApp.surfingSceneApp.preferences
											.getIntConfig("Video_Format", 2),
									1,myEntity.getPuName(),geyeTypeId);
							finish();
						}
					}
				});
			}

			@Override
			public void hidePop(boolean bo) {
				// Reached when a tap lands near no marker.
				mPopView.setVisibility(View.GONE);
			}
		});

		// The popup is first added with no position and hidden; show later places it with
		// updateViewLayout.
		if (!isPopView) {
			mMapView.addView(mPopView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.TOP_LEFT));
			isPopView = true;
		}
		mPopView.setVisibility(View.GONE);
		mMapView.getOverlays().add(temp);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause() {
		// The null check matters because onDestroy clears the field.
		if (mBMapMan != null) {
			mBMapMan.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mBMapMan != null) {
			mBMapMan.start();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onDestroy();
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
	}

}
