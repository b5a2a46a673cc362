// Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from the app's calls:
// a list item that tells the adapter which row layout (item type) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
