package com.welravia.surfingscene.mvp.ui.activity.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayLocalVideoActivity;
import com.welravia.surfingscene.util.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The file manager: DownloadListActivity's tabs, the video list, the screenshot grid, the preview, local play. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void mineFileManagerOpensTheVideoTabAndTheTabsSwitch() {
        HomeMainActivity home = rule.launch(HomeMainActivity.class, rule.loginSeeded());
        rule.tap(textIn(home.findViewById(R.id.bottom_navigation_bar), "Mine"));
        rule.tap(home.findViewById(R.id.rel_file_manager));
        Intent next = rule.nextActivity();
        assertEquals(DownloadListActivity.class.getName(), next.getComponent().getClassName());

        DownloadListActivity list = rule.launch(DownloadListActivity.class, next);
        assertEquals("文件管理", ((TextView) list.findViewById(R.id.common_toolbar_title_tv)).getText().toString());
        assertTrue(list.findViewById(R.id.fragVideo).isShown());
        assertFalse(list.findViewById(R.id.fragPicture).isShown());
        rule.tap(list.findViewById(R.id.tabJTTv));
        assertFalse(list.findViewById(R.id.fragVideo).isShown());
        assertTrue(list.findViewById(R.id.fragPicture).isShown());
        rule.tap(list.findViewById(R.id.tabSPTv));
        assertTrue(list.findViewById(R.id.fragVideo).isShown());
        assertFalse(list.findViewById(R.id.fragPicture).isShown());
    }

    @Test
    public void downloadedVideosAreListedNewestFirstAndATapPlaysOne() throws Exception {
        File older = download("cam1_20240101.mp4", 1000);
        File newer = download("cam2_20240202.mp4", 2000);
        download("notes.txt", 3000);
        DownloadListActivity list = rule.launch(DownloadListActivity.class, fileManager(0));
        RecyclerView rows = list.findViewById(R.id.download_video_rv);
        rule.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(newer.getName(), text(rows.getChildAt(0), R.id.download_video_name_tv));
        assertEquals(older.getName(), text(rows.getChildAt(1), R.id.download_video_name_tv));

        rule.tap(rows.getChildAt(1));
        Intent play = rule.nextActivity();
        assertEquals(PlayLocalVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(older.getName(), play.getStringExtra("puName"));
        assertEquals(older.getAbsolutePath(), play.getStringExtra("httpUri"));
    }

    @Test
    public void savedScreenshotsFillTheGridAndATapOpensThePreview() throws Exception {
        File first = screenshot("大门口_20240101120000.jpg", 64, 48, 1000);
        File second = screenshot("大门口_20240101120500.jpg", 48, 64, 2000);
        DownloadListActivity list = rule.launch(DownloadListActivity.class, fileManager(1));
        assertTrue(list.findViewById(R.id.fragPicture).isShown());
        RecyclerView grid = list.findViewById(R.id.download_picture_rv);
        rule.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(second.getName(), text(grid.getChildAt(0), R.id.download_picture_name_tv));
        assertEquals(first.getName(), text(grid.getChildAt(1), R.id.download_picture_name_tv));
        ImageView thumb = grid.getChildAt(0).findViewById(R.id.download_picture_iv);
        rule.waitUntil(() -> thumb.getDrawable() != null);
        System.out.println("thumb " + thumb.getDrawable());

        rule.tap(grid.getChildAt(1));
        Intent preview = rule.nextActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        List<Info> infos = (List<Info>) preview.getSerializableExtra("listObj");
        assertEquals(2, infos.size());
        assertEquals(first.getAbsolutePath(), infos.get(1).getPath());

        PicturePreviewActivity pager = rule.launch(PicturePreviewActivity.class, preview);
        android.support.v4.view.ViewPager vp = pager.findViewById(R.id.preview_viewpager);
        System.out.println("current " + vp.getCurrentItem() + " children " + vp.getChildCount() + " w " + vp.getWidth());
        for (int i = 0; i < vp.getChildCount(); i++) {
            ImageView pic = vp.getChildAt(i).findViewById(R.id.preview_pic);
            rule.waitUntil(() -> pic.getDrawable() != null);
            System.out.println("page " + i + " left " + vp.getChildAt(i).getLeft() + " " + pic.getDrawable() + " " + (pic.getDrawable() == null ? "" : pic.getDrawable().getIntrinsicWidth() + "x" + pic.getDrawable().getIntrinsicHeight()));
        }
    }

    private File screenshot(String name, int width, int height, long age) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        String dir = Environment.getExternalStorageDirectory().toString() + "/yjxImage/";
        ImageSaver.saveBitmap(bitmap, dir, name);
        File file = new File(dir, name);
        file.setLastModified(age * 1000);
        return file;
    }

    private Intent fileManager(int tab) {
        return new Intent(rule.app, DownloadListActivity.class).putExtra("typeTab", tab);
    }

    private File download(String name, long age) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "yjxDownload");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        file.setLastModified(age * 1000);
        return file;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View textIn(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = textIn(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
