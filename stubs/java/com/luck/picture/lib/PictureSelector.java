// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the entry point. The gallery is the
// stand-in PictureSelectorActivity; previews are plain dialogs.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(medias.get(position).getPath()));
        new AlertDialog.Builder(activity).setView(imageView).show();
    }

    public void externalPictureVideo(String path) {
        new AlertDialog.Builder(activity).setMessage(path).show();
    }

    public void externalPictureAudio(String path) {
        new AlertDialog.Builder(activity).setMessage(path).show();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (data == null) {
            return result;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT_PATHS);
        ArrayList<String> types = data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT_TYPES);
        if (paths == null) {
            return result;
        }
        for (int i = 0; i < paths.size(); i++) {
            String type = types != null && i < types.size() ? types.get(i) : "image/jpeg";
            result.add(new LocalMedia(paths.get(i), 0, PictureMimeType.ofImage(), type));
        }
        return result;
    }

    Activity getActivity() {
        return activity;
    }
}
