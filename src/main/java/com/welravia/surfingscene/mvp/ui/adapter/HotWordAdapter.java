/*
 * Binds HotWordInfo items to rows that show only the word's name. convert casts each item and
 * passes it to convertHotWord, so any other item type in data throws ClassCastException.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.HotWordInfo;

import java.util.List;

/*
 * 热词
 */
public class HotWordAdapter extends BaseQuickAdapter {

    public HotWordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertHotWord(BaseViewHolder helper, HotWordInfo item) {
        TextView name = helper.getView(R.id.name);
        // The name is set on every bind, so a recycled row shows the current word, not an earlier
        // one.
        name.setText(item.getName());

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertHotWord(baseViewHolder, (HotWordInfo) o);
    }
}
