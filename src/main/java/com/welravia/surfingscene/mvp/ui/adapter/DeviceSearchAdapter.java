/*
 * Shows a flat list of devices by name with a letter header above each group of rows. Each
 * device's sort letters give a section code, the character value of the first letter.
 * getPositionForSection finds the first row with a code, and getView shows the header only on that
 * row, so each letter appears once. setDevices swaps the backing list and redraws.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;

import java.util.List;

/**
 * device search adapter.
 */
public class DeviceSearchAdapter extends BaseAdapter implements SectionIndexer {

	
	/**
	 * device view holder.
	 */
	static final class DeviceViewHolder {
		TextView titleText;
		TextView catalogText;
	}
	
	private List<GlobalEyeEntity> devices = null;

	private Context context;
	
	/**
	 * constructor.
	 * @param pContext context
	 * @param pDevices devices
	 */
	public DeviceSearchAdapter(Context pContext, List<GlobalEyeEntity> pDevices){
		this.context = pContext;
		this.devices = pDevices;
	}
	
	/**
	 * set device list.
	 * @param pDevices device list
	 */
	public void setDevices(List<GlobalEyeEntity> pDevices){
		this.devices = pDevices;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int pPosition) {
		return devices.get(pPosition);
	}

	@Override
	public long getItemId(int pPosition) {
		return pPosition;
	}


	@Override
	public int getPositionForSection(int pSection) {
		// Scans from the top, so the first matching row wins. The first letter is upper-cased
		// before it is compared with the section code, and -1 means no row has that letter.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = devices.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == pSection) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int pPosition) {
		// The section code is the character value of the first sort letter, for example 'B' gives
		// 66.
		return devices.get(pPosition).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pArg2) {
		
		GlobalEyeEntity device = devices.get(pPosition);
		DeviceViewHolder viewHolder = null;
		View v = pConvertView;
		// A recycled row already keeps its holder in the tag, so inflation and view lookups run
		// only for new rows.
		if(pConvertView == null){
			viewHolder = new DeviceViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.search_device_list_item2, null);
			viewHolder.titleText = (TextView) v.findViewById(R.id.title);
			viewHolder.catalogText = (TextView) v.findViewById(R.id.catalog);
			v.setTag(viewHolder);
		} else {
			viewHolder = (DeviceViewHolder) pConvertView.getTag();
		}
		
		// With sort letters A, A, B, row 0 has code 65 and is the first row for 65, so its header
		// shows. Row 1 also has 65 but is not that first row, so its header is hidden. Row 2 is
		// the first row for 66 and shows.
		int section = getSectionForPosition(pPosition);
		if (pPosition == getPositionForSection(section)) {
			viewHolder.catalogText.setVisibility(View.VISIBLE);
			viewHolder.catalogText.setText(device.getSortLetters());
		} else {
			// The header is hidden explicitly because a recycled row may still show one from an
			// earlier position.
			viewHolder.catalogText.setVisibility(View.GONE);
		}
		
		viewHolder.titleText.setText(devices.get(pPosition).getPuName());
		
		return v;
	}
}
