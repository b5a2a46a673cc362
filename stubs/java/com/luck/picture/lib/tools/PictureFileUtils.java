// Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools): removes the picker's cache folder
// of cropped and compressed copies.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static void deleteCacheDirFile(Context context) {
        File dir = new File(context.getCacheDir(), "picture_cache");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
