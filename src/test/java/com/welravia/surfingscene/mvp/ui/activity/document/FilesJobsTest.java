/*
 * Robolectric tests of the file manager: DownloadListActivity switches between a video tab and a
 * screenshot tab, lists the files it finds in the yjxDownload and yjxImage folders on external
 * storage newest first, and opens PlayLocalVideoActivity or PicturePreviewActivity on a tap. The
 * helpers download and screenshot write real files into those folders and set their modification
 * times, so the age argument fixes the order the lists must show. The "typeTab" extra picks the
 * opening tab: 0 for videos, 1 for screenshots. Swipes are sent as raw touch events through the
 * root view, and shownPictureIsWide tells the two all-blue preview pictures apart only by their
 * shape.
 */
package com.welravia.surfingscene.mvp.ui.activity.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayLocalVideoActivity;
import com.welravia.surfingscene.util.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.videolan.vlc.VlcVideoView;

/** The file manager: DownloadListActivity's tabs, the video list, the screenshot grid, the preview, local play. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void mineFileManagerOpensTheVideoTabAndTheTabsSwitch() {
        // The "Mine" entry of the bottom bar is found by its label through textIn, then the file
        // manager row starts DownloadListActivity.
        HomeMainActivity home = rule.launch(HomeMainActivity.class, rule.loginSeeded());
        rule.tap(textIn(home.findViewById(R.id.bottom_navigation_bar), "Mine"));
        rule.tap(home.findViewById(R.id.rel_file_manager));
        Intent next = rule.nextActivity();
        assertEquals(DownloadListActivity.class.getName(), next.getComponent().getClassName());

        DownloadListActivity list = rule.launch(DownloadListActivity.class, next);
        // The toolbar title is looked up from the decor view because it sits in the shared toolbar
        // layout.
        assertEquals("文件管理", text(list.getWindow().getDecorView(), R.id.common_toolbar_title_tv));
        assertTrue(list.findViewById(R.id.fragVideo).isShown());
        assertFalse(list.findViewById(R.id.fragPicture).isShown());
        // isShown checks visibility up the whole parent chain, so the fragment container of the
        // tab not chosen fails it.
        rule.tap(list.findViewById(R.id.tabJTTv));
        assertFalse(list.findViewById(R.id.fragVideo).isShown());
        assertTrue(list.findViewById(R.id.fragPicture).isShown());
        rule.tap(list.findViewById(R.id.tabSPTv));
        assertTrue(list.findViewById(R.id.fragVideo).isShown());
        assertFalse(list.findViewById(R.id.fragPicture).isShown());
    }

    @Test
    public void downloadedVideosAreListedNewestFirstAndATapPlaysOne() throws Exception {
        // Ages are in seconds; 2000 is later than 1000, so the newer file must come first, and
        // notes.txt must be left out because it is not a video.
        File older = download("cam1_20240101.mp4", 1000);
        File newer = download("cam2_20240202.mp4", 2000);
        download("notes.txt", 3000);
        DownloadListActivity list = rule.launch(DownloadListActivity.class, fileManager(0));
        RecyclerView rows = list.findViewById(R.id.download_video_rv);
        // Rows can appear after launch, so the test waits for both child views before it reads
        // their names.
        rule.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(newer.getName(), text(rows.getChildAt(0), R.id.download_video_name_tv));
        assertEquals(older.getName(), text(rows.getChildAt(1), R.id.download_video_name_tv));

        // Tapping the second row, the older file, must pass that file's name as puName and its
        // absolute path as httpUri.
        rule.tap(rows.getChildAt(1));
        Intent play = rule.nextActivity();
        assertEquals(PlayLocalVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(older.getName(), play.getStringExtra("puName"));
        assertEquals(older.getAbsolutePath(), play.getStringExtra("httpUri"));
    }

    @Test
    public void savedScreenshotsFillTheGridAndATapOpensThePreviewAtThatPicture() {
        // wide is 64x48 and tall is 48x64; tall has the later time (2000 s), so it fills the first
        // cell of the grid.
        File wide = screenshot("大门口_20240101120000.jpg", 64, 48, 1000);
        File tall = screenshot("大门口_20240101120500.jpg", 48, 64, 2000);
        DownloadListActivity list = rule.launch(DownloadListActivity.class, fileManager(1));
        assertTrue(list.findViewById(R.id.fragPicture).isShown());
        assertFalse(list.findViewById(R.id.fragVideo).isShown());
        RecyclerView grid = list.findViewById(R.id.download_picture_rv);
        rule.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(tall.getName(), text(grid.getChildAt(0), R.id.download_picture_name_tv));
        assertEquals(wide.getName(), text(grid.getChildAt(1), R.id.download_picture_name_tv));
        // The thumbnail can be set after the row is bound, so the test waits for a drawable on it.
        ImageView thumb = grid.getChildAt(1).findViewById(R.id.download_picture_iv);
        assertTrue(rule.waitUntil(() -> thumb.getDrawable() != null));

        rule.tap(grid.getChildAt(1));
        Intent preview = rule.nextActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the tapped index 1 plus the whole list in grid order under listObj, so
        // it can page to the other picture.
        assertEquals(1, preview.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        List<Info> infos = (List<Info>) preview.getSerializableExtra("listObj");
        assertEquals(2, infos.size());
        assertEquals(tall.getAbsolutePath(), infos.get(0).getPath());
        assertEquals(wide.getAbsolutePath(), infos.get(1).getPath());
    }

    @Test
    public void thePreviewShowsTheChosenPictureAndSwipesToTheOther() {
        ArrayList<Info> infos = new ArrayList<>();
        // Tall is added first and wide second, so position 1 opens on the wide picture.
        infos.add(new Info(screenshot("cam_2.jpg", 48, 64, 2000).getAbsolutePath()));
        infos.add(new Info(screenshot("cam_1.jpg", 64, 48, 1000).getAbsolutePath()));
        Intent intent = new Intent(rule.app, PicturePreviewActivity.class)
                .putExtra("listObj", infos).putExtra("position", 1);
        PicturePreviewActivity preview = rule.launch(PicturePreviewActivity.class, intent);
        assertEquals("截图", text(preview.getWindow().getDecorView(), R.id.common_toolbar_title_tv));
        ViewPager pager = preview.findViewById(R.id.preview_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Comparing with Boolean.TRUE fails while shownPictureIsWide returns null, so the wait
        // keeps polling until a picture has loaded in the visible page.
        assertTrue("the wide picture (position 1) shows", rule.waitUntil(() -> shownPictureIsWide(pager) == Boolean.TRUE));

        // Dragging right brings in the page to the left, which is index 0.
        swipeRight(pager);
        assertTrue(rule.waitUntil(() -> pager.getCurrentItem() == 0));
        assertTrue("the tall picture (position 0) shows", rule.waitUntil(() -> shownPictureIsWide(pager) == Boolean.FALSE));
    }

    @Test
    public void theLocalVideoPlaysAndTogglesFullScreen() throws Exception {
        File video = download("cam1_20240101.mp4", 1000);
        Intent intent = new Intent(rule.app, PlayLocalVideoActivity.class)
                .putExtra("puName", video.getName()).putExtra("httpUri", video.getAbsolutePath());
        PlayLocalVideoActivity play = rule.launch(PlayLocalVideoActivity.class, intent);
        // The title is the file name without its .mp4 extension.
        assertEquals("cam1_20240101", text(play.getWindow().getDecorView(), R.id.common_toolbar_title_tv));
        VlcVideoView view = play.findViewById(R.id.video_view);
        // The load block hides once the view plays, so its hiding is the signal to check isPlaying
        // and the media path.
        assertTrue(rule.waitUntil(() -> !play.findViewById(R.id.video_load_block).isShown()));
        assertTrue(view.isPlaying());
        assertEquals(video.getAbsolutePath(), view.getMediaPlayer().getMedia().getUri().getPath());

        View box = play.findViewById(R.id.video_layout);
        // The first click turns full screen on; the zoom click that follows at once must be
        // ignored, so the screen is still landscape after the wait below.
        play.findViewById(R.id.iv_full_screen).performClick();
        play.findViewById(R.id.iv_fullscreen_zoom).performClick(); // within 500 ms: dropped
        rule.idle(600);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertFalse(play.findViewById(R.id.common_toolbar).isShown());
        assertTrue(play.findViewById(R.id.tv_return).isShown());
        // In full screen the video box fills the full height of its parent.
        assertEquals(((View) box.getParent()).getHeight(), box.getHeight());

        rule.tap(play.findViewById(R.id.iv_fullscreen_zoom));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertTrue(play.findViewById(R.id.common_toolbar).isShown());
        assertTrue(play.findViewById(R.id.iv_full_screen).isShown());
        // Back in portrait the box returns to a 16:10 shape in integer pixels: a box 320 wide must
        // be 320 * 10 / 16 = 200 high.
        assertEquals(box.getWidth() * 10 / 16, box.getHeight());
    }

    @Test
    public void leavingThePlayerPausesItAndComingBackPlaysOnInFullScreen() throws Exception {
        File video = download("cam1_20240101.mp4", 1000);
        Intent intent = new Intent(rule.app, PlayLocalVideoActivity.class)
                .putExtra("puName", video.getName()).putExtra("httpUri", video.getAbsolutePath());
        ActivityController<PlayLocalVideoActivity> controller =
                Robolectric.buildActivity(PlayLocalVideoActivity.class, intent).setup();
        PlayLocalVideoActivity play = controller.get();
        VlcVideoView view = play.findViewById(R.id.video_view);
        // Full screen is turned on before pausing so the resume check can see it kept: the zoom
        // button for leaving full screen must still show.
        rule.tap(play.findViewById(R.id.iv_full_screen));

        // Pausing the activity must stop playback; resuming it, after a short idle, must start it
        // again with no load block.
        controller.pause();
        assertFalse(view.isPlaying());
        controller.resume();
        rule.idle(100);
        assertTrue(view.isPlaying());
        assertTrue(play.findViewById(R.id.iv_fullscreen_zoom).isShown());
        assertFalse(play.findViewById(R.id.video_load_block).isShown());
    }

    @Test
    public void emptyFoldersShowEmptyTextsAndNewFilesShowOnReturn() throws Exception {
        // The controller is kept so the same screen can be paused and resumed after new files are
        // written.
        ActivityController<DownloadListActivity> controller =
                Robolectric.buildActivity(DownloadListActivity.class, fileManager(0)).setup();
        DownloadListActivity list = controller.get();
        assertTrue(list.findViewById(R.id.download_video_empty_tv).isShown());
        rule.tap(list.findViewById(R.id.tabJTTv));
        assertTrue(list.findViewById(R.id.download_picture_empty_tv).isShown());

        // These files appear only after the pause and resume below, which must make both lists
        // load again and hide their empty texts.
        download("cam1_20240101.mp4", 1000);
        screenshot("cam1_20240101120000.jpg", 64, 48, 1000);
        controller.pause().resume();
        rule.idle(100);
        assertFalse(list.findViewById(R.id.download_picture_empty_tv).isShown());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.download_picture_rv)).getAdapter().getItemCount());
        rule.tap(list.findViewById(R.id.tabSPTv));
        assertFalse(list.findViewById(R.id.download_video_empty_tv).isShown());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.download_video_rv)).getAdapter().getItemCount());
    }

    /** Whether the page filling most of the pager shows a wide picture; null while it has none. */
    private static Boolean shownPictureIsWide(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children too, so each child is tested for being
        // the page in view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ImageView picture = page.findViewById(R.id.preview_pic);
            // A page is the one in view when its left edge lies within half a pager width of the
            // scroll offset: with width 480 and scrollX 480, the page at left 480 passes and the
            // page at left 0 (distance 480) fails.
            if (Math.abs(page.getLeft() - pager.getScrollX()) < pager.getWidth() / 2 && picture.getDrawable() != null) {
                Drawable shown = picture.getDrawable();
                return shown.getIntrinsicWidth() > shown.getIntrinsicHeight();
            }
        }
        // Null means no page in view has its picture yet, which lets callers keep waiting.
        return null;
    }

    /** A finger's drag from the left part of the pager to its right edge. */
    private void swipeRight(View pager) {
        int[] at = new int[2];
        // Touch events are given in window coordinates, so the pager's offset in its window is
        // added to every point.
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        // The drag runs from 10% to 90% of the pager's width, 80% of its width in all.
        float from = at[0] + pager.getWidth() * 0.1f;
        float to = at[0] + pager.getWidth() * 0.9f;
        View root = pager.getRootView();
        long now = SystemClock.uptimeMillis();
        // Events go through the root view so they take the normal dispatch path down to the pager.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves 20 ms apart spread the drag evenly: on a pager 480 wide at the window's
            // left edge, from is 48, to is 432, and step 5 puts x at 48 + 384 * 5 / 10 = 240.
            float x = from + (to - from) * step / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 20 ms after the last move, at the end point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, to, y, 0));
        // The idle lets the pager finish settling on the new page.
        rule.idle(300);
    }

    /**
     * Writes a solid blue bitmap of the given size into yjxImage through ImageSaver; the age in
     * seconds becomes the modification time in milliseconds, so 2000 gives 2,000,000 and sorts as
     * newer than 1000.
     */
    private File screenshot(String name, int width, int height, long age) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        String dir = Environment.getExternalStorageDirectory().toString() + "/yjxImage/";
        ImageSaver.saveBitmap(bitmap, dir, name);
        File file = new File(dir, name);
        file.setLastModified(age * 1000);
        return file;
    }

    /**
     * typeTab 0 opens the video tab and 1 the screenshot tab.
     */
    private Intent fileManager(int tab) {
        return new Intent(rule.app, DownloadListActivity.class).putExtra("typeTab", tab);
    }

    /**
     * Writes a 2048-byte file of zeros into yjxDownload, creating the folder first if needed; age
     * works the same way as in screenshot.
     */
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

    /**
     * The view with this id must be a TextView, otherwise the cast throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string, or null;
     * contentEquals compares characters, so it works on any CharSequence the view holds.
     */
    private static View textIn(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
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
