/*
 * Binds comment records to list rows that show the commenter's name, the time text and the comment
 * body. On the first inflation of a row the three TextViews are looked up once and kept in a
 * holder set as the view's tag. Later calls with a recycled view read that holder back from the
 * tag instead of searching the view tree again.
 */
package com.welravia.surfingscene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.GeyeComment;

import java.util.List;

/**
 * 评论列表的ArrayAdapter
 */
public class CommentItemAdapter extends ArrayAdapter<GeyeComment>
{

    /**
     * Layout resource from the constructor; it must contain the three comment TextView ids used in
     * getView.
     */
    private int mResource = -1;
    private LayoutInflater mInflater;

    public CommentItemAdapter(Context context, int textViewResourceId, List<GeyeComment> objects)
    {
        super(context, textViewResourceId, objects);

        mResource = textViewResourceId;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GeyeComment entity = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(mResource, parent, false);

            viewHolder.username_tv = (TextView) convertView.findViewById(R.id.comment_user_tv);
            viewHolder.date_tv = (TextView) convertView.findViewById(R.id.comment_date_tv);
            viewHolder.content_tv = (TextView) convertView.findViewById(R.id.comment_content_tv);

            // Storing the holder here is what lets the recycled-view branch below recover it with
            // getTag.
            convertView.setTag(viewHolder);

        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves the row's texts as they were.
        if (entity != null)
        {

            viewHolder.username_tv.setText(entity.getCommentusername());
            viewHolder.date_tv.setText(entity.getAddtimeString());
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
         * Filled once per inflated row and reused for every later binding of that row.
         */
        private TextView username_tv;

        private TextView date_tv;

        private TextView content_tv;
    }

}
