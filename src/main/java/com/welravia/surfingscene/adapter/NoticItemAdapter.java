/*
 * Fills notice rows with a title and content, reusing a recycled row view when given one but
 * finding both TextViews on every call.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.Notice;

import java.util.List;

public class NoticItemAdapter extends ArrayAdapter<Notice>
{
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Layout resource from the constructor; it must contain the notice title and content ids.
     */
    private int mResource = -1;

    public NoticItemAdapter(Context context, int textViewResourceId, List<Notice> objects)
    {
        super(context, textViewResourceId, objects);
        mContext = context;
        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Notice eyeEntity = getItem(position);

        View view;
        if (convertView == null)
        {
            view = mInflater.inflate(mResource, parent, false);
        }
        else
        {
            view = convertView;
        }

        TextView title = (TextView) view.findViewById(R.id.notic_title);
        TextView content = (TextView) view.findViewById(R.id.notic_content);
        
        // A null item leaves the title and content as they were.
        if (eyeEntity != null)
        {
            title.setText(eyeEntity.getTitle());
            content.setText(eyeEntity.getContent());
        }

        return view;
    }

}
