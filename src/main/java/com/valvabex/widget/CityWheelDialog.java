/*
 * Shows a list of areas on a wheel inside a dialog and reports the wheel's last change when the
 * finish button is pressed. The constructor sets the content view, then initView binds the wheel
 * to an adapter over the given list, preselects the entry named showValue and starts tracking the
 * top bar's height. showDialog sizes the window through windowDeploy before showing it, and that
 * tracked height decides how tall the wheel is.
 */
package com.valvabex.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.AreaEntity;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class CityWheelDialog extends Dialog {

	private Context mContext;
	private WheelView city_WheelView;
	private Button finish_btn;
	private LinearLayout top_wheel_layout;
	private ViewTreeObserver viewTreeObserver;
	private List<AreaEntity> list = new ArrayList<AreaEntity>();
	private CityWheelAdapter myAdapter;
	private ItemSelectClick itemSelectClick;
	private Window window = null;
	/**
	 * Measured height of the top bar in pixels; it stays 0 until the first pre-draw pass.
	 */
	private int topHeight=0;
	private String showValue="";
	private AreaEntity oldAreaEntity;
	private AreaEntity newAreaEntity;
	public CityWheelDialog(Context context, int theme, List<AreaEntity> list,String showValue) {
		super(context, theme);
		setContentView(R.layout.city_wheel_dialog);
		this.list = list;
		this.showValue = showValue;
		initView(context);
	}

	public void setItemSelectClick(ItemSelectClick itemSelectClick) {
		this.itemSelectClick = itemSelectClick;
	}

	private void initView(Context context) {
		top_wheel_layout=(LinearLayout)findViewById(R.id.wheel_top_layout);
		viewTreeObserver =top_wheel_layout.getViewTreeObserver();   
		viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){  

		    @Override  
		    public boolean onPreDraw() {  
		    	// The listener is never removed, so topHeight is refreshed before every draw;
		    	// returning true lets the draw go ahead.
		    	topHeight=top_wheel_layout.getMeasuredHeight();  
		    	return true;  
		    }  
		});  

		finish_btn = (Button) findViewById(R.id.finish_btn);
		city_WheelView = (WheelView) findViewById(R.id.city_wheel);
		
		myAdapter = new CityWheelAdapter(context, list);
		city_WheelView.setViewAdapter(myAdapter);

		finish_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes whatever the wheel last reported; oldAreaEntity stays null until the
				// wheel has changed at least once, and setItemSelectClick must have been called
				// before this is pressed.
				itemSelectClick.onItemSelect(oldAreaEntity, newAreaEntity);
				dismiss();
			}
		});

		city_WheelView.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Both indexes come from the wheel and are looked up in the same list the adapter
				// shows.
				oldAreaEntity=list.get(oldValue);
				newAreaEntity=list.get(newValue);
			}
		});
		
		// With an empty list both entities stay null. Otherwise the first entry is the default,
		// and since the scan does not stop on a match, the last entry whose name equals showValue
		// wins: with matches at 2 and 5 the wheel ends on 5.
		if (list.size() > 0) {
			newAreaEntity = list.get(0);
			for (int i = 0; i < list.size(); i++) {
				if(list.get(i).getAreaName().equals(showValue)){
					newAreaEntity = list.get(i);
					city_WheelView.setCurrentItem(i);
				}
			}

		}

	}

	public void showDialog(DisplayMetrics dm, int x, int y) {
		windowDeploy(dm, x, y);
		this.setCanceledOnTouchOutside(true);
		this.show();
	}

	/**
	 * 设置窗口显示
	 * 
	 * @param x
	 *            设置窗口的X轴偏移
	 * @param y
	 *            设置窗口的Y轴偏移
	 */
	public void windowDeploy(DisplayMetrics dm, int x, int y) {
		window = getWindow(); // 得到对话框的窗口．
		window.setWindowAnimations(R.style.city_dialog_Animation); // 设置窗口弹出动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x; // 这两行设置了窗口的绝对位置。
		wl.y = y;
		wl.width = dm.widthPixels; // 设置窗口的宽，高．
		wl.height = dm.heightPixels / 3;
		// The wheel gets the window height minus the top bar, or minus 96 pixels if the bar has
		// not been measured yet: on a 1920-pixel-tall screen wl.height is 640, so the wheel is 544
		// before measurement or 520 with a 120-pixel bar.
		android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,topHeight==0? (wl.height-96):(wl.height-topHeight)); 
		city_WheelView.setLayoutParams(lp); 
		window.setAttributes(wl);
	}

	public interface ItemSelectClick {
		void onItemSelect(AreaEntity oldAreaEntity,AreaEntity newAreaEntity);
	}

	private class CityWheelAdapter extends AbstractWheelTextAdapter {
		private List<AreaEntity> list = new ArrayList<AreaEntity>();
		private Context mContext;
		private LayoutInflater mInflater;

		protected CityWheelAdapter(Context context, List<AreaEntity> list) {
			super(context);
			mContext = context;
			mInflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getItemsCount() {
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list.get(index).getAreaName();
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			AreaEntity entity = list.get(index);
			ViewHolder viewHolder;
			// A row is inflated only when no recycled view is passed; a reused row keeps its
			// holder in the tag, so its views are looked up once.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.city_wheel_item, parent, false);

				viewHolder.flag_img = (ImageView) convertView.findViewById(R.id.flag);
				viewHolder.city_name_tv = (TextView) convertView.findViewById(R.id.city_wheel_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (entity != null) {
				viewHolder.city_name_tv.setText(entity.getAreaName());
			}

			return convertView;
		}

		class ViewHolder {
			public ImageView flag_img;
			public TextView city_name_tv;
		}
	}

}
