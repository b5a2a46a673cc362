/*
 * Feeds a grid of video cells from a list of VideoEntiey items, showing each name and a thumbnail
 * fetched through AsyncImageLoader. getView tags the image view with the thumbnail URL before
 * asking the loader, so the loader's callback can later find the view in the grid by that URL. A
 * drawable returned by loadDrawable is painted at once; a null return shows the default icon until
 * the callback paints the image.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.VideoEntiey;
import com.welravia.surfingscene.net.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoItem extends BaseAdapter{
	private AsyncImageLoader loader ;//图片异步加载
	private Context mContext;
	private GridView gridView;//gridview
	private List<VideoEntiey> list=new ArrayList<VideoEntiey>();
	public VideoItem(Context mContext,List<VideoEntiey> list,GridView gridView){
		this.mContext=mContext;
		this.gridView=gridView;
		this.list=list;
		this.loader = new AsyncImageLoader();
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoEntiey entiey=list.get(position);
		// Reuses the recycled cell when given one; inflating with attachToRoot false leaves adding
		// the view to the grid.
		convertView = (convertView == null) ? LayoutInflater.from(mContext)
				.inflate(R.layout.video_item, parent, false) : convertView;
		ImageView video_geye_iv=(ImageView) convertView.findViewById(R.id.video_iv);//视频缩略图
		TextView video_geye_tv=(TextView)convertView.findViewById(R.id.video_name_tv);;//视频名称
		// A null entry sets nothing, so a recycled cell keeps its previous name and image.
		if(entiey!=null){
			if(entiey.getVideoName()!=null){
				video_geye_tv.setText(entiey.getVideoName());
			}else{
				video_geye_tv.setText("");
			}
			
		    String url=entiey.getThumUrl();
		    // Setting the tag first lets the callback's findViewWithTag match this view; once a
		    // recycled cell gets a new URL, a late image for its old URL no longer finds it.
		    video_geye_iv.setTag(url);
		    Drawable d=this.loader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
		    	@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					// 按 tag 找回对应的图片控件，控件可能已被复用
					ImageView imgTag = (ImageView) gridView.findViewWithTag(imageUrl);
					if (imgTag != null && imageDrawable != null) {
						imgTag.setBackgroundDrawable(imageDrawable);
					}
				}
		    	  });
		    if(d!=null){
		        video_geye_iv.setBackgroundDrawable(d);
		    }else{
		    	video_geye_iv.setBackgroundResource(R.drawable.default_icon);
		    }
			
			
		}
		
		return convertView;
	}

}
