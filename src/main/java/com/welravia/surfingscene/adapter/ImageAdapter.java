/*
 * Shows image records as grid cells, each holding a square thumbnail and the name taken from the
 * record's linked entry. The cell size comes from the screen width in the DisplayMetrics passed
 * in. Thumbnails load through ImageAsynManager with a default icon in place. Cells are recycled
 * through a holder stored in the view tag, so sizing and lookups happen only once per inflated
 * cell.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.GeyeImgurl;
import com.welravia.surfingscene.util.ImageAsynManager;
import com.welravia.surfingscene.util.Tools;

import java.util.List;

/**
 * 生成图片的ArrayAdapter
 */
public class ImageAdapter extends ArrayAdapter<GeyeImgurl>
{
    private LayoutInflater mInflater;

    /**
     * Screen metrics used to size each thumbnail when a cell is first inflated.
     */
    private DisplayMetrics dm;
    private GridView gv;
    private Context context;


    public ImageAdapter(Context context, int textViewResourceId, List<GeyeImgurl> objects, GridView gv,
                        DisplayMetrics dm)
    {
        super(context, textViewResourceId, objects);
        this.gv = gv;
        mInflater = LayoutInflater.from(context);
        this.dm = dm;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GeyeImgurl entity = getItem(position);

        HolderView holderView;
        if (convertView == null)
        {
            holderView = new HolderView();

            // The layout is fixed here, so the constructor's resource id only reaches the
            // superclass.
            convertView = mInflater.inflate(R.layout.image_item, parent, false);

            holderView.image = (ImageView) convertView.findViewById(R.id.image_item_iv);
            // A third of the screen width minus 15 pixels, with integer division; for example 1080
            // px gives 1080 / 3 - 15 = 345 px. The same value is used for both sides, so the cell
            // is square.
            int width = dm.widthPixels / 3 - 15;
            // The params are RelativeLayout ones, matching the parent the image is expected to sit
            // in within image_item.
            holderView.image.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
            // FIT_XY stretches the thumbnail to fill the square regardless of its own aspect
            // ratio.
            holderView.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holderView.name_tv = (TextView) convertView.findViewById(R.id.image_name_tv);
            convertView.setTag(holderView);
        }
        else
        {
            holderView = (HolderView) convertView.getTag();
        }

        if (entity != null)
        {
            // Requires getGeye() to be non-null for every item bound here.
            holderView.name_tv.setText(entity.getGeye().getPuName());

            if (!Tools.isStringNullOrEmpty(entity.getThumUrl()))
            {
                ImageAsynManager.from(context).displayImage(holderView.image, entity.getThumUrl(),
                                                            R.drawable.default_icon);
            }
            else
            {
                // With no thumbnail URL the default icon is set directly, so a recycled cell does
                // not keep the previous entry's image.
                holderView.image.setImageResource(R.drawable.default_icon);
            }
        }

        return convertView;
    }

    /**
     * 缓存使用的实体类
     *
     */
    class HolderView
    {
        /**
         * Image view already sized when the cell was inflated.
         */
        ImageView image;
        TextView name_tv;

    }

}
