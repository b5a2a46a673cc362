/*
 * Binds AgriKnowInfo items to rows with a title and a content text. convert casts each item and
 * passes it to convertKnow, so any other item type in data throws ClassCastException.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.AgriKnowInfo;

import java.util.List;

public class AgriKnowAdapter extends BaseQuickAdapter {

    public AgriKnowAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertKnow(BaseViewHolder helper, AgriKnowInfo item) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        // Both fields are overwritten on every bind, so recycled rows never keep the text of an
        // earlier item.
        title.setText(item.getTitle());
        content.setText(item.getContent());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertKnow(baseViewHolder, (AgriKnowInfo) o);
    }
}
