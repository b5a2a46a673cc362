/*
 * Binds comment records to list rows showing the nickname, the formatted add time and the content.
 * It uses the holder pattern: the three TextViews are found once when a row is inflated and stored
 * as the view's tag. A recycled view gets its holder back from the tag, so no lookup is repeated.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.ICityGeyeComment;

import java.util.List;

/**
 * 评论列表的ArrayAdapter
 */
public class ICityCommentItemAdapter extends ArrayAdapter<ICityGeyeComment>
{

    /**
     * Layout resource passed to the constructor; it must hold the comment user, date and content
     * TextView ids.
     */
    private int mResource = -1;
    private LayoutInflater mInflater;

    public ICityCommentItemAdapter(Context context, int textViewResourceId, List<ICityGeyeComment> objects)
    {
        super(context, textViewResourceId, objects);

        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ICityGeyeComment entity = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(mResource, parent, false);

            viewHolder.username_tv = (TextView) convertView.findViewById(R.id.comment_user_tv);
            viewHolder.date_tv = (TextView) convertView.findViewById(R.id.comment_date_tv);
            viewHolder.content_tv = (TextView) convertView.findViewById(R.id.comment_content_tv);

            // Without this tag the else branch would have no holder to read back.
            convertView.setTag(viewHolder);

        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // When the item is null nothing is written, so the row keeps its earlier texts.
        if (entity != null)
        {

            viewHolder.username_tv.setText(entity.getNickname());
            viewHolder.date_tv.setText(entity.getAddTimeString());
            viewHolder.content_tv.setText(entity.getContent());

        }

        return convertView;
    }

    /**
     * viewholder
     */
    class ViewHolder
    {
        /**
         * Set on first inflation only and reused each time the row view is recycled.
         */
        private TextView username_tv;

        private TextView date_tv;

        private TextView content_tv;
    }

}
