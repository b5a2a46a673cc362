// Replacement for LoadSir's callback.SuccessCallback, written from the app's calls: the state in
// which a LoadService shows the original content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        setCallback(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
