// Replacement for LoadSir's core.LoadLayout (com.kingja.loadsir), written from the app's calls: the
// FrameLayout that takes the registered content's place and shows either that content or one
// Callback page. Callback pages are made from their class (public no-argument constructor) the first
// time they are shown and kept.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context, View successView, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
        callbacks.put(SuccessCallback.class, new SuccessCallback(successView, context, onReloadListener));
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    public void showCallback(Class<? extends Callback> status) {
        if (status == curCallback) {
            return;
        }
        Callback target = callbacks.get(status);
        if (target == null) {
            try {
                target = status.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create the callback " + status.getName(), e);
            }
            target.setCallback(null, getContext(), onReloadListener);
            callbacks.put(status, target);
        }
        Callback previous = callbacks.get(curCallback);
        if (previous != null && curCallback != SuccessCallback.class) {
            previous.onDetach();
        }
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        if (status == SuccessCallback.class) {
            removeAllViewsExcept(successView);
            successView.setVisibility(View.VISIBLE);
        } else {
            View page = target.getRootView();
            removeAllViewsExcept(successView);
            successView.setVisibility(View.INVISIBLE);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            target.onAttach(getContext(), page);
        }
        curCallback = status;
    }

    private void removeAllViewsExcept(View keep) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != keep) {
                removeViewAt(i);
            }
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }
}
