/*
 * Casts each list item to ExpertInfo in convert and passes it to convertAnswer, which changes none
 * of the row's views. Rows therefore show the inflated layout as it is.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.mvp.model.entity.ExpertInfo;

import java.util.List;

/*
 * 专家解答
 */
public class ExpertAnswerAdapter extends BaseQuickAdapter {

    public ExpertAnswerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertAnswer(BaseViewHolder helper, ExpertInfo item) {
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // An item that is not an ExpertInfo throws ClassCastException here.
        convertAnswer(baseViewHolder, (ExpertInfo) o);
    }
}
