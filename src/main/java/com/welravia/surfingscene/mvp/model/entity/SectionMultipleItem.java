/*
 * Wraps either a list item or a section header for a sectioned multi-type adapter, adding an item
 * type, a payload and an isMore flag to the library base class.
 */
package com.welravia.surfingscene.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionMultipleItem<T> extends SectionMultiEntity<T> implements MultiItemEntity {

    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int IMG_2 = 3;
    public static final int IMG_3 = 4;

    private int itemType;
    private T item;
    private boolean isMore;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public SectionMultipleItem(int itemType,T item){
        super(item);
        this.item = item;
        this.itemType = itemType;
    }

    /**
     * The header constructor leaves itemType at 0, which matches none of the TEXT to IMG_3
     * constants, and leaves the item field unset.
     */
    public SectionMultipleItem(boolean isHeader, String header, boolean isMore){
        super(isHeader,header);
        this.isMore = isMore;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Reads the inherited t, which the item constructor fills through super(item) and which
     * setItem overwrites.
     */
    public T getItem() {
        return t;
    }

    public void setItem(T item) {
        this.t = item;
    }
}
