/*
 * Builds a map overlay with one marker per camera whose coordinates parse, and turns taps into
 * popup or chooser actions. The constructor converts each entity's decimal latitude and longitude
 * to a GeoPoint in millionths of a degree, keeps markers and entities in step, and centres the map
 * on the first valid one. Each draw stores every entity's current screen position on the entity
 * itself. onTap compares the tapped pixel with those stored positions: one nearby camera goes to
 * the ClickPopListener, several open a single-choice dialog that starts playback, and none hides
 * the popup.
 */
package com.welravia.surfingscene.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图覆盖物
 *
 */
public class OverItemT extends ItemizedOverlay<OverlayItem> {

	private Context mContext;

	private List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();
	private List<GlobalEyeEntity> tempList = new ArrayList<GlobalEyeEntity>();
	/**
	 * Cameras near the most recent tap, rebuilt on every tap; the chooser dialog indexes into it.
	 */
	private List<GlobalEyeEntity> playGlobalEyeEntities = new ArrayList<GlobalEyeEntity>();
	/**
	 * Makes sure only the first valid point gets an animateTo call.
	 */
	private boolean isCenterOperation = false;
	private Drawable marker;
	/**
	 * Row picked in the chooser; it goes back to 0 after OK or cancel.
	 */
	private int playSelectedGlobalEyeIndex;
	private MapView mMapView;
	private ClickPopListener clickPopListener;

	public OverItemT(Drawable marker, Context context,
			List<GlobalEyeEntity> geyeList, MapView mMapView) {
		// boundCenterBottom anchors each marker's bottom centre on its point.
		super(boundCenterBottom(marker));
		this.marker = marker;
		this.mContext = context;
		this.mMapView = mMapView;
		// Only entities whose latitude and longitude are both numbers, and not exactly "0", get
		// markers. mGeoList and tempList are filled together, so index i refers to the same camera
		// in both. For example, latitude "26.08771" becomes 26087710. The int cast truncates
		// toward zero.
		if (geyeList != null && geyeList.size() > 0) {
			for (GlobalEyeEntity globalEyeEntity : geyeList) {
				if (globalEyeEntity.getLatitude() != null
						&& !globalEyeEntity.getLatitude().equals("0")
						&& globalEyeEntity.getLongitude() != null
						&& !globalEyeEntity.getLongitude().equals("0")) {
					GeoPoint geyePoint;
					try {
						geyePoint = new GeoPoint(
								(int) (Double.valueOf(globalEyeEntity.getLatitude()) * 1000000),
								(int) (Double.valueOf(globalEyeEntity.getLongitude()) * 1000000));
					} catch (NumberFormatException e) {
						// An entity with a non-numeric coordinate is skipped and gets no marker.
						continue;
					}
					mGeoList.add(new OverlayItem(geyePoint, "", ""));
					tempList.add(globalEyeEntity);
					if (!isCenterOperation) {
						this.mMapView.getController().animateTo(geyePoint);
						isCenterOperation = true;
					}
				}

			}
		}
		// populate runs after mGeoList is filled, so the base class reads the items through size
		// and createItem.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		int longituded, latitude;
		for (GlobalEyeEntity globalEyeEntity : tempList) {
			// Positions are recomputed on every draw because panning and zooming change the
			// projection. Each stored x,y is the point's pixel minus 25 and 29, which onTap adds
			// back; a pixel at (100, 200) is stored as (75, 171).
			longituded = (int) (Double.valueOf(globalEyeEntity.getLongitude()) * 1000000);
			latitude = (int) (Double.valueOf(globalEyeEntity.getLatitude()) * 1000000);
			Point point = new Point();
			mapView.getProjection().toPixels(
					new GeoPoint(latitude, longituded), point);
			globalEyeEntity.setX(point.x - 25);
			globalEyeEntity.setY(point.y - 29);
		}
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mGeoList.get(i);
	}

	@Override
	public int size() {
		return mGeoList.size();
	}

	@Override
	protected boolean onTap(int i) {
		// Marker taps are handled by the pixel hit test in the other onTap.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint arg0, MapView arg1) {
		super.onTap(arg0, arg1);
		int xStart, yStart;
		playGlobalEyeEntities.clear();
		if (tempList != null && !tempList.isEmpty()) {
			for (GlobalEyeEntity globalEyeEntity : tempList) {
				// A longitude that parses to zero, such as "0.0", passes the constructor's string
				// check but is excluded from hits here.
				if (Double.compare(Double.valueOf(globalEyeEntity.getLongitude()), 0) != 0) {
					Point point = new Point();
					arg1.getProjection().toPixels(arg0, point);
					xStart = point.x;
					yStart = point.y;
					// A camera matches when the tap is within 40 pixels of its point on both axes.
					// For a point at (100, 200), a tap at (130, 230) matches and one at (141, 200)
					// does not.
					if (Math.abs(globalEyeEntity.getX() + 25 - xStart) <= 40
							&& Math.abs(globalEyeEntity.getY() + 29 - yStart) <= 40) {
						playGlobalEyeEntities.add(globalEyeEntity);
					}
				}
			}
		}
		// Several hits open the chooser, exactly one shows the popup at the tap point, and none
		// hides it.
		if (playGlobalEyeEntities.size() > 1) {
			showSelectedGlobalEyeDialog();
		} else if (playGlobalEyeEntities.size() == 1) {
			clickPopListener.show(playGlobalEyeEntities.get(0), arg0);
		} else {
			clickPopListener.hidePop(true);
		}
		return true;
	}

	private void showSelectedGlobalEyeDialog() {
		String[] strings = new String[playGlobalEyeEntities.size()];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = playGlobalEyeEntities.get(i).getPuName();
		}
		// 与默认选中项保持一致
		playSelectedGlobalEyeIndex = 0;
		new AlertDialog.Builder(mContext)
				.setTitle("选择摄象头")
				.setSingleChoiceItems(strings, 0,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Records the row the user picks; OK uses it.
								playSelectedGlobalEyeIndex = which;
							}
						})
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The type code is parsed the same way as in the map activity's
								// play button: blank gives null, otherwise the trimmed number.
								Long geyeTypeId = playGlobalEyeEntities.get(playSelectedGlobalEyeIndex).getGeyeType().getTypeCode() != null && !playGlobalEyeEntities.get(playSelectedGlobalEyeIndex).getGeyeType().getTypeCode().trim().equals("") ?
										Long.valueOf(Long.parseLong(playGlobalEyeEntities.get(playSelectedGlobalEyeIndex).getGeyeType().getTypeCode().trim())) : null;
								VideoHelper.instance.playVideoByGlobalEyeIdFromMap(
										mContext,
										playGlobalEyeEntities.get(
												playSelectedGlobalEyeIndex)
												.getGeyeId(),
										SurfingSceneApp.surfingSceneApp.preferences
												.getIntConfig(
														"Video_Format",
														2),
										1,playGlobalEyeEntities.get(playSelectedGlobalEyeIndex).getPuName(),geyeTypeId);
								// Resets the selection so the next dialog starts from row 0.
								playSelectedGlobalEyeIndex = 0;
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								playSelectedGlobalEyeIndex = 0;
							}
						}).show();
	}

	public void setClickPopListener(ClickPopListener clickPopListener) {
		this.clickPopListener = clickPopListener;
	}

	/**
	 * Callbacks from the overlay: show receives the tapped camera and tap point, and hidePop is
	 * called when nothing is near the tap.
	 */
	public interface ClickPopListener {
		void show(GlobalEyeEntity globalEyeEntity, GeoPoint p);

		void hidePop(boolean hide);
	}

}
