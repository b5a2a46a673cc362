package com.welravia.baselibrary.util;

import android.content.Context;
import android.os.Environment;

import com.welravia.baselibrary.base.BaseApp;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's pictures folder on external storage, or its cache folder when there is none.
     */
    public static File getPicturesDir() {
        Context context = BaseApp.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
