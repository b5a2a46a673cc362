/*
 * Section list adapter whose entries are SectionMultipleItem objects wrapping AnswerInfo. The
 * library sends section headers to convertHead and other rows to convert. Each casts the entry and
 * passes it to convertHeader or convertItem, and both leave the inflated views unchanged.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.SectionMultipleItem;
import com.welravia.surfingscene.mvp.model.entity.crops.AnswerInfo;

import java.util.List;

/*
 * 涉农首页
 */
public class HomeNewAdapter extends BaseSectionMultiItemQuickAdapter {

    public HomeNewAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Links each of the four content item types to its own layout. The library inflates the
        // layout registered for an item's type, and the constructor's layoutResId goes to the
        // superclass as the section header layout.
        addItemType(SectionMultipleItem.TEXT, R.layout.c_item_home_answer_view_1);
        addItemType(SectionMultipleItem.IMG, R.layout.c_item_home_answer_view_2);
        addItemType(SectionMultipleItem.IMG_2, R.layout.c_item_home_answer_view_3);
        addItemType(SectionMultipleItem.IMG_3, R.layout.c_item_home_answer_view_4);
    }

    protected void convertHeader(BaseViewHolder helper, SectionMultipleItem<AnswerInfo> item) {

    }

    protected void convertItem(BaseViewHolder helper, SectionMultipleItem<AnswerInfo> item) {

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast is unchecked: only the SectionMultipleItem type is checked at run time, and its
        // AnswerInfo type argument is not.
        convertItem(baseViewHolder, (SectionMultipleItem<AnswerInfo>) o);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionMultiEntity item) {
        // Headers arrive as SectionMultiEntity, so a header that is not a SectionMultipleItem
        // throws ClassCastException here.
        convertHeader(holder, (SectionMultipleItem<AnswerInfo>) item);
    }
}
