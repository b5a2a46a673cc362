// Replacement for LoadSir (com.kingja.loadsir.core.LoadSir), written from the app's calls: registers
// an Activity or a View and returns the LoadService that switches it between content and Callback
// pages.
package com.kingja.loadsir.core;

import android.support.annotation.NonNull;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
    }

    public LoadService register(@NonNull Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener);
    }
}
