/*
 * Callback receiving the clicked view and its item's data position.
 */
package com.welravia.baselibrary.classify;

import android.view.View;

public interface OnClassifyItemClickListener {

    void onItemClick(View view, int dataPosition);
}
