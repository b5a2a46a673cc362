package com.welravia.baselibrary.viewcall;

import com.kingja.loadsir.callback.Callback;
import com.welravia.surfingscene.R;

/**
 * The loading page a LoadService shows over a screen's content while it loads: a progress wheel
 * with a word.
 */
public class LottieLoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading_callback;
    }
}
