/*
 * Lists eye entries by name and supports filtering by name. getFilter builds a Filter whose
 * background step matches a lowercased constraint against each entry's lowercased name, and whose
 * publish step swaps the displayed list and notifies observers. The first filter run copies the
 * list as it then stands into mOriginalValues, and every later run works from that copy, so an
 * empty constraint restores the full set. getCount, getItem and getView all read the current list
 * field, so they reflect the last published result.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

import java.util.ArrayList;
import java.util.List;

public class SelfItemAdapter extends BaseAdapter implements Filterable
{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list currently displayed; each published filter result replaces it, so it may be a
     * subset of the one given to the constructor.
     */
    private List<GlobalEyeEntity> list;
    private DatebaseHelp db;
    private int mResource = -1;

    public SelfItemAdapter(Context context, int textViewResourceId, List<GlobalEyeEntity> objects)
    {
        mContext = context;
        list = objects;
        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(mContext);
        db = new DatebaseHelp(mContext, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The position indexes the current, possibly filtered list, not the original.
        GlobalEyeEntity eyeEntity = list.get(position);

        View view;
        if (convertView == null)
        {
            view = mInflater.inflate(mResource, parent, false);
        }
        else
        {
            view = convertView;
        }
        TextView surfing_name = (TextView) view.findViewById(R.id.surfing_name);
        if (eyeEntity != null)
        {
            surfing_name.setText(eyeEntity.getPuName());
        }

        return view;
    }

    /**
     * Snapshot taken lazily on the first filtering call; changes made to the source list after
     * that point are not seen by later filtering.
     */
    private List<GlobalEyeEntity> mOriginalValues;

    @Override
    public Filter getFilter()
    {
        Filter filter = new Filter()
        {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Filter calls publishResults on the UI thread, so swapping the list and notifying
                // here is where views refresh.
                list = (List<GlobalEyeEntity>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Filter runs performFiltering on a worker thread, separate from the UI thread
                // that reads list.
                FilterResults results = new FilterResults();

                List<GlobalEyeEntity> FilteredArrList = new ArrayList<GlobalEyeEntity>();
                if (mOriginalValues == null)
                {
                    mOriginalValues = new ArrayList<GlobalEyeEntity>(list);

                }

                // 根据关键字过滤列表数据
                if (constraint == null || constraint.length() == 0)
                {
                    // An empty or null constraint publishes the snapshot list itself, not a copy.
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                }
                else
                {
                    // Example: "Bei" becomes "bei" and matches the name "West BEIJING Gate",
                    // because both sides are lowercased; each entry's getPuName must be non-null.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++)
                    {
                        GlobalEyeEntity data = mOriginalValues.get(i);
                        if (data.getPuName().toLowerCase().contains(constraint.toString()))
                        {
                            FilteredArrList.add(data);
                        }
                    }

                    // Zero matches publish an empty list, so getCount then returns 0.
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };

        return filter;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so an item's id changes when filtering moves it.
        return position;
    }

}
