/*
 * Renders each area entry as a list row with its name and count. It also switches three decorative
 * parts of the row by the row's place in the list, so the first, middle, last and sole rows each
 * look different: a top background block, a plain divider and an image divider. A recycled row
 * view is reused when one is passed in, and a new one is inflated from the constructor's layout
 * resource only when none is.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.AreaEntity;

import java.util.List;

public class CityItemAdapter extends ArrayAdapter<AreaEntity>
{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same list handed to the superclass; getView reads its size to work out the row's place,
     * so it has to stay in step with the adapter's contents.
     */
    private List<AreaEntity> list;

    /**
     * Layout resource from the constructor; it must contain every view id that getView looks up.
     */
    private int mResource = -1;

    public CityItemAdapter(Context context, int textViewResourceId, List<AreaEntity> objects)
    {
        super(context, textViewResourceId, objects);
        list = objects;
        mContext = context;
        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AreaEntity entity = getItem(position);

        View view;
        if (convertView == null)
        {
            view = mInflater.inflate(mResource, parent, false);
        }
        else
        {
            view = convertView;
        }

        // These lookups run on every call, because the views are not cached in a tag.
        LinearLayout bg_layout_top = (LinearLayout) view.findViewById(R.id.city_item_top);
        View diver_v = view.findViewById(R.id.city_item_diver);
        ImageView diver_iv = (ImageView) view.findViewById(R.id.city_item_diver_2);


        TextView city_name = (TextView) view.findViewById(R.id.city_item_name_tv);

        TextView eye_count = (TextView) view.findViewById(R.id.city_eye_count_tv);

        if (entity != null)
        {

            // Example for three entries: position 0 shows the top block and plain divider,
            // position 2 shows only the image divider, and position 1 shows only the plain
            // divider.
            if (list.size() > 1)
            {
                if (position == 0)
                {
                    bg_layout_top.setVisibility(View.VISIBLE);
                    diver_v.setVisibility(View.VISIBLE);
                    diver_iv.setVisibility(View.GONE);
                }
                else if (list != null && list.size() > 0 && position == (list.size() - 1))
                {
                    bg_layout_top.setVisibility(View.GONE);
                    diver_v.setVisibility(View.GONE);
                    diver_iv.setVisibility(View.VISIBLE);
                }
                else
                {
                    bg_layout_top.setVisibility(View.GONE);
                    diver_v.setVisibility(View.VISIBLE);
                    diver_iv.setVisibility(View.GONE);
                }
            }
            else if (list.size() == 1)
            {
                bg_layout_top.setVisibility(View.VISIBLE);
                diver_v.setVisibility(View.GONE);
                diver_iv.setVisibility(View.VISIBLE);
            }
            if (entity.getAreaName() != null)
            {
                city_name.setText(entity.getAreaName());
            }
            // The count text is written only when it is neither null nor empty; otherwise the
            // TextView is left untouched.
            if (entity.getCount() != null && !entity.getCount().equals(""))
            {
                eye_count.setText(String.valueOf(entity.getCount()));
            }

        }

        return view;
    }

}
