/*
 * Lists scenery actions as rows with an image, a name and an intro text. Row views are recycled
 * through a holder kept in the view tag. Images load through ImageAsynManager from each entry's
 * URL, and a scenery default icon is shown when there is no URL.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.util.ImageAsynManager;
import com.welravia.surfingscene.util.Tools;

import java.util.List;

/**
 * 行程列表的ArrayAdapter
 */
public class SceneryAdapter extends ArrayAdapter<ActionEntity>
{
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Layout resource from the constructor; it must contain the scenery image, name and intro ids.
     */
    private int mResource = -1;
    private ListView listView;

    public SceneryAdapter(Context context, int textViewResourceId, List<ActionEntity> objects, ListView listView)
    {
        super(context, textViewResourceId, objects);

        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(context);
        this.listView = listView;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ActionEntity entity = getItem(position);
        ViewHodler viewHodler;

        if (convertView == null)
        {
            viewHodler = new ViewHodler();

            convertView = mInflater.inflate(mResource, parent, false);

            viewHodler.scenery_item_iv = (ImageView) convertView.findViewById(R.id.scenery_item_img);
            viewHodler.intro_tv = (TextView) convertView.findViewById(R.id.scenery_item_intro_tv);
            viewHodler.title_tv = (TextView) convertView.findViewById(R.id.scenery_item_name_tv);

            // The tag carries the holder to later calls that receive this view as convertView.
            convertView.setTag(viewHodler);

        }
        else
        {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        if (entity != null)
        {
            // The image is set on both branches, so a recycled row never keeps the previous
            // entry's picture.
            if (!Tools.isStringNullOrEmpty(entity.getImgUrl()))
            {
                ImageAsynManager.from(context).displayImage(viewHodler.scenery_item_iv, entity.getImgUrl(),
                                                            R.drawable.scenery_default_icon);
            }
            else
            {
                viewHodler.scenery_item_iv.setImageResource(R.drawable.scenery_default_icon);
            }
            // Title and intro are written without a null check on the texts themselves.
            viewHodler.title_tv.setText(entity.getActionName());
            viewHodler.intro_tv.setText(entity.getIntro());
        }

        return convertView;
    }

    /**
     * Holds the three row views found at inflation time so binding skips findViewById.
     */
    class ViewHodler
    {
        public ImageView scenery_item_iv;
        public TextView title_tv;
        public TextView intro_tv;

    }

}
