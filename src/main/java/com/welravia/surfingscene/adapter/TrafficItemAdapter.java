/*
 * Shows eye entries with a thumbnail, name, HD badge, distance and visit count, plus a favourite
 * toggle and a delete button wired per row. Favourite state lives on each entity and is persisted
 * through DatebaseHelp: turning it on inserts into the favourites table, while turning it off or
 * deleting removes by the puid-and-channel key. When isFav is true the adapter acts as the
 * favourites list and also drops the entry from itself on unfavourite or delete. Rows are recycled
 * through a holder kept in the view tag and mirrored in a field.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.util.ImageAsynManager;
import com.welravia.surfingscene.util.Tools;

import java.text.DecimalFormat;
import java.util.List;

public class TrafficItemAdapter extends ArrayAdapter<GlobalEyeEntity>
{
	private Context context;
	private LayoutInflater mInflater;
	private DatebaseHelp db;
	/**
	 * Last formatted distance string; only written and read inside getView.
	 */
	private String distanct;
	private int mResource = -1;
	/**
	 * Shared across rows and reassigned on every getView call to the holder of the row being
	 * bound.
	 */
	private ViewHolder viewHolder = null;
	/**
	 * When true, unfavouriting or deleting also removes the entry from this adapter's list.
	 */
	private boolean isFav = false;

	public TrafficItemAdapter(Context context, int textViewResourceId, List<GlobalEyeEntity> objects, boolean isFav)
	{
		super(context, textViewResourceId, objects);

		mResource = textViewResourceId;
		mInflater = LayoutInflater.from(context);
		this.context = context;
		// Helper created once here and used by the favourite click handler; the delete handler
		// makes its own.
		db = new DatebaseHelp(context);
		this.isFav = isFav;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final GlobalEyeEntity entity = getItem(position);

		if (convertView == null)
		{
			viewHolder = new ViewHolder();

			convertView = mInflater.inflate(mResource, parent, false);

			viewHolder.traffic_iv = (ImageView) convertView.findViewById(R.id.traffic_iv);
			viewHolder.traffic_name_tv = (TextView) convertView.findViewById(R.id.traffic_name_tv);
			viewHolder.distance_tv = (TextView) convertView.findViewById(R.id.distance_tv);
			viewHolder.view_count_tv = (TextView) convertView.findViewById(R.id.view_count_tv);
			viewHolder.fav_btn = (ImageView) convertView.findViewById(R.id.traffic_fav_btn);
			viewHolder.item_del_btn = (ImageView) convertView.findViewById(R.id.item_del_btn);
			viewHolder.view_icon_iv = (ImageView) convertView.findViewById(R.id.view_icon_iv);
			viewHolder.distinct_icon_iv = (ImageView) convertView.findViewById(R.id.distinct_icon_iv);
			viewHolder.traffic_hd_iv = (ImageView) convertView.findViewById(R.id.traffic_hd_iv);
			convertView.setTag(viewHolder);

		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (entity != null)
		{

			// Listeners are set on every binding, so a recycled row's buttons act on the entity
			// now bound to it, captured as the final local.
			viewHolder.item_del_btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// A fresh helper for this deletion, closed right after use.
					DatebaseHelp db = new DatebaseHelp(context);
					if (isFav)
					{
						remove(entity);
					}
					notifyDataSetChanged();
					// Entries are keyed in the database by the combined puid and channel value.
					db.deleteByPuId(entity.getPuidAndChannelno());
					db.close();

				}
			});

			if (!Tools.isStringNullOrEmpty(entity.getPuName()))
			{
				viewHolder.traffic_name_tv.setText(entity.getPuName());
			}
			if (!Tools.isStringNullOrEmpty(entity.getThumUrl()))
			{
				String imgUrl = entity.getThumUrl();
				ImageAsynManager.from(context).displayImage(viewHolder.traffic_iv, imgUrl, R.drawable.default_icon);
			}
			else
			{
				viewHolder.traffic_iv.setImageResource(R.drawable.default_icon);
			}

			// The flag is boxed, so it is null-checked before unboxing; only the value 1 shows the
			// badge, and INVISIBLE keeps its space in the layout.
			if (entity.getHighflag() != null && entity.getHighflag() == 1)
			{
				viewHolder.traffic_hd_iv.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.traffic_hd_iv.setVisibility(View.INVISIBLE);
			}

			// The icon mirrors the entity's in-memory favourite flag, which the click handler
			// below flips.
			if (entity.isFav())
			{
				viewHolder.fav_btn.setImageResource(R.drawable.play_fav_btn_hover);
			}
			else
			{
				viewHolder.fav_btn.setImageResource(R.drawable.play_fav_btn);
			}

			viewHolder.fav_btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Turning a favourite off flips the flag, deletes the database row and, in
					// favourites mode, removes the entry; turning it on flips the flag and inserts
					// the entity.
					if (entity.isFav())
					{
						entity.setFav(false);

						db.deleteByPuId(entity.getPuidAndChannelno());

						viewHolder.fav_btn.setImageResource(R.drawable.play_fav_btn);
						if (isFav)
						{
							remove(entity);
						}
						notifyDataSetChanged();
					}
					else
					{
						entity.setFav(true);
						db.insertIntoMyFavGlobalEyeTable(entity);
						viewHolder.fav_btn.setImageResource(R.drawable.play_fav_btn_hover);
					}
					notifyDataSetChanged();

				}
			});

			// The distance is divided by 1000 and shown with at least one decimal; for example
			// 2380 gives 2.38, formatted "2.4", and 500 gives 0.5, formatted ".5", since "#.0"
			// requires no integer digit.
			if (entity.getDistanct() != null)
			{
				viewHolder.distinct_icon_iv.setVisibility(View.VISIBLE);
				viewHolder.distance_tv.setVisibility(View.VISIBLE);
				DecimalFormat fnum = new DecimalFormat("#.0");
				distanct = fnum.format(entity.getDistanct().floatValue() / 1000f);
				viewHolder.distance_tv.setText(context.getString(R.string.distance_tip, distanct));
			}
			else
			{
				// GONE collapses both views, so rows with no distance take no room for it.
				viewHolder.distinct_icon_iv.setVisibility(View.GONE);
				viewHolder.distance_tv.setVisibility(View.GONE);
			}

			// The visit count is formatted into a string resource, and its icon shows or hides
			// together with the text.
			if (entity.getVisittimes() != null)
			{

				viewHolder.view_icon_iv.setVisibility(View.VISIBLE);
				viewHolder.view_count_tv.setVisibility(View.VISIBLE);
				viewHolder.view_count_tv.setText(context.getString(R.string.play_count_tip, entity.getVisittimes()));
			}
			else
			{
				viewHolder.view_icon_iv.setVisibility(View.GONE);
				viewHolder.view_count_tv.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Row views found once at inflation; public so the button fields are reachable from outside
	 * the adapter.
	 */
	public class ViewHolder
	{
		ImageView traffic_hd_iv;

		ImageView traffic_iv;

		TextView traffic_name_tv;

		TextView distance_tv;

		TextView view_count_tv;

		public ImageView fav_btn;

		public ImageView item_del_btn;

		ImageView view_icon_iv;

		ImageView distinct_icon_iv;
	}

}
