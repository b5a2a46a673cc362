/*
 * Robolectric tests that drive the face-library screens against a local server seeded with three
 * faces, checking what the screens show and what the server then stores. Each test logs in through
 * the rule before it runs, then launches activities directly or through the intent the previous
 * screen started, and confirms server state with plain HTTP calls that carry the app's session
 * cookie. The shared helpers wait on the list adapter's data before reading rows, because pages
 * arrive asynchronously.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The face library of the intelligence settings: its list (paged by 20), adding a member with a
 * picked photo, and deleting one, against the seed's three faces (张伟, 李娜, 王强).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceLibraryJobsTest {
    /** A 1x1 PNG, the photo in the device's pictures folder. */
    private static final byte[] PHOTO = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
            Base64.DEFAULT);

    /**
     * The rule supplies the application, launching, tapping, waiting and the next started intent
     * that every test and helper relies on.
     */
    @Rule
    public AppRule rule = new AppRule();

    @Before
    public void logIn() {
        // Runs before each test, so each request in a test carries a seeded session unless the
        // test replaces it.
        rule.loginSeeded();
    }

    /**
     * The list is newest first, so the three seeded faces read in reverse order of adding; the
     * second half checks that the settings page also opens the same library.
     */
    @Test
    public void libraryOpensFromTheInsightPageAndTheSettingsNewestFirst() {
        Intent insight = new Intent(rule.app, InsightActivity.class);
        insight.putExtra("camera_id", 9001);
        rule.tap(rule.launch(InsightActivity.class, insight).findViewById(R.id.tv_insight_setting));
        Intent next = rule.nextActivity();
        assertEquals(FacePoolSetActivity.class.getName(), next.getComponent().getClassName());
        FacePoolSetActivity faces = rule.launch(FacePoolSetActivity.class, next);
        assertEquals(names("王强", "李娜", "张伟"), shownNames(faces, 3));

        rule.tap(rule.launch(InsightSettingActivity.class, new Intent()).findViewById(R.id.faceView));
        assertEquals(FacePoolSetActivity.class.getName(), rule.nextActivity().getComponent().getClassName());
    }

    /**
     * Eighteen added faces plus the three seeded ones make 21, so the first page of 20 stops one
     * short and scrolling to the end loads the 21st row, which is the oldest seeded face.
     */
    @Test
    public void libraryPagesByTwenty() throws IOException {
        for (int i = 1; i <= 18; i++) {
            addThroughTheServer("成员" + i);
        }
        FacePoolSetActivity faces = rule.launch(FacePoolSetActivity.class, new Intent());
        RecyclerView list = faces.findViewById(R.id.mRecyclerView);
        // Waits on the adapter's data rather than the visible rows, since the page is filled after
        // a network answer.
        assertTrue(rule.waitUntil(() -> data(list).size() == 20));
        list.scrollToPosition(20);
        assertTrue(rule.waitUntil(() -> data(list).size() == 21));
        // Idling lets the RecyclerView lay out the newly appended row, so its view holder exists
        // for nameAt.
        rule.idle(100);
        assertEquals("张伟", nameAt(list, 20));
    }

    /**
     * The new face becomes the fourth on the server, so its stored photo must equal the picked
     * bytes and the first page must list the typed name and ID number.
     */
    @Test
    public void addedMemberIsStoredWithThePhotoAndListed() throws IOException {
        // The photo must exist before the picker opens, or the gallery list has no first row for
        // pickPhoto to click.
        photoInPictures();
        ActivityController<FacePoolSetActivity> library = Robolectric.buildActivity(FacePoolSetActivity.class).setup();
        rule.tap(library.get().findViewById(R.id.addFaceTv));
        Intent next = rule.nextActivity();
        assertEquals(AddMemberActivity.class.getName(), next.getComponent().getClassName());

        AddMemberActivity add = rule.launch(AddMemberActivity.class, next);
        pickPhoto(add);
        ((EditText) add.findViewById(R.id.nameEt)).setText("赵敏");
        ((EditText) add.findViewById(R.id.idCardEt)).setText("350102199002021234");
        rule.tap(add.findViewById(R.id.addFaceTv));
        assertTrue(rule.waitUntil(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(PHOTO, get("insight/faces/4"));
        assertTrue(libraryPage().contains("\"realname\":\"赵敏\",\"idcardno\":\"350102199002021234\""));

        // Pausing and resuming the library makes it reload, which puts the new member at the top.
        library.pause().resume();
        assertEquals(names("赵敏", "王强", "李娜", "张伟"), shownNames(library.get(), 4));
    }

    /**
     * The name is checked first, then the photo; with both checks failing, nothing reaches the
     * server, so face 4 stays missing.
     */
    @Test
    public void memberNeedsANameAndAPhoto() throws IOException {
        AddMemberActivity add = rule.launch(AddMemberActivity.class, new Intent());
        rule.tap(add.findViewById(R.id.addFaceTv));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.nameEt)).setText("赵敏");
        rule.tap(add.findViewById(R.id.addFaceTv));
        assertEquals("请添加用户人脸", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Uses status rather than get, since reading a missing resource's body would throw instead
        // of returning the code.
        assertEquals(404, status("insight/faces/4"));
    }

    /**
     * Row 0 is the newest face, the third seeded one, so deleting it must make face 3 answer 404.
     */
    @Test
    public void tappedMemberIsShownAndDeleted() throws IOException {
        ActivityController<FacePoolSetActivity> library = Robolectric.buildActivity(FacePoolSetActivity.class).setup();
        RecyclerView list = library.get().findViewById(R.id.mRecyclerView);
        shownNames(library.get(), 3);
        rule.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = rule.nextActivity();
        assertEquals(DeletMemberActivity.class.getName(), next.getComponent().getClassName());

        DeletMemberActivity delete = rule.launch(DeletMemberActivity.class, next);
        assertEquals("姓名： 王强", ((TextView) delete.findViewById(R.id.nameEt)).getText().toString());
        rule.tap(delete.findViewById(R.id.deletFaceTv));
        assertTrue(rule.waitUntil(delete::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(404, status("insight/faces/3"));

        library.pause().resume();
        assertTrue(rule.waitUntil(() -> data(list).size() == 2));
        assertEquals(names("李娜", "张伟"), shownNames(library.get(), 2));

        // once the last member is deleted, the list empties
        for (int left = 1; left >= 0; left--) {
            rule.tap(list.findViewHolderForAdapterPosition(0).itemView);
            DeletMemberActivity member = rule.launch(DeletMemberActivity.class, rule.nextActivity());
            rule.tap(member.findViewById(R.id.deletFaceTv));
            assertTrue(rule.waitUntil(member::isFinishing));
            library.pause().resume();
            // Copied into an effectively final local so the lambda can capture it.
            int remaining = left;
            assertTrue(rule.waitUntil(() -> data(list).size() == remaining));
        }
        // With no rows left, the library reports the empty page in a toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The delete intent is taken while the session is still valid; after the session is replaced,
     * opening the library, adding and deleting must each start the login screen.
     */
    @Test
    public void expiredSessionSendsEachFaceScreenToLogin() throws IOException {
        photoInPictures();
        FacePoolSetActivity library = Robolectric.buildActivity(FacePoolSetActivity.class).setup().get();
        shownNames(library, 3);
        RecyclerView list = library.findViewById(R.id.mRecyclerView);
        rule.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent deleteIntent = rule.nextActivity();
        MySelfInfo.getInstance().setSessionId(rule.app, "expired-session");

        Robolectric.buildActivity(FacePoolSetActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), rule.nextActivity().getComponent().getClassName());

        AddMemberActivity add = rule.launch(AddMemberActivity.class, new Intent());
        pickPhoto(add);
        ((EditText) add.findViewById(R.id.nameEt)).setText("赵敏");
        rule.tap(add.findViewById(R.id.addFaceTv));
        assertEquals(LoginActivity.class.getName(), rule.nextActivity().getComponent().getClassName());

        DeletMemberActivity delete = rule.launch(DeletMemberActivity.class, deleteIntent);
        rule.tap(delete.findViewById(R.id.deletFaceTv));
        assertEquals(LoginActivity.class.getName(), rule.nextActivity().getComponent().getClassName());
        // Face 3 still answers 200, showing that the delete was refused and not carried out.
        assertEquals(200, status("insight/faces/3"));
    }

    // --- helpers ---

    /** Taps the photo cell, picks the one picture in the gallery and brings the pick back. */
    private void pickPhoto(AddMemberActivity add) {
        // The first grid cell is the add-photo cell; tapping its image starts activities for
        // result.
        GridView cells = add.findViewById(R.id.rv_picture);
        rule.tap(cells.getChildAt(0).findViewById(R.id.picIv));
        Intent gallery = null;
        // Drains the started-for-result intents and stops at the first one aimed at the picture
        // selector, skipping any others; the loop also ends when none are left.
        for (ShadowActivity.IntentForResult started; gallery == null
                && (started = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName())) {
                gallery = started.intent;
            }
        }
        assertNotNull(gallery);
        // The picker is built from the captured intent so it sees the same extras the app passed.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        ListView pictures = findList(picker);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the add screen as if the system had returned it.
        shadowOf(add).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        rule.idle(100);
    }

    /**
     * Relies on the picker's layout nesting its list as the first child of the first child of the
     * content view; any other layout throws a ClassCastException.
     */
    private static ListView findList(Activity picker) {
        return (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private void photoInPictures() throws IOException {
        // Granting storage access lets the picker list the external pictures folder.
        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(rule.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "face.png");
        // The pictures folder may not exist yet, so it is created before the write.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PHOTO);
        }
    }

    /** Adds a face as the app does, through biConsumer/add with the session. */
    private void addThroughTheServer(String name) throws IOException {
        // Posts the same JSON request the app sends, with the photo inline as unwrapped Base64.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8980/aivideoapi/router/rest").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId());
        String body = "{\"method\":\"AiVideoInterface/biConsumer/add\",\"realname\":\"" + name + "\",\"idcardno\":\"\","
                + "\"imgFaceBase64Obj\":\"" + Base64.encodeToString(PHOTO, Base64.NO_WRAP) + "\"}";
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        // Only the HTTP status is checked; the list test then counts the rows to confirm the adds.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** The library's first page as the server answers it to the session. */
    private static String libraryPage() throws IOException {
        // Asks for page 1 with 20 per page, the same paging the library screen uses.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8980/aivideoapi/router/rest"
                + "?method=AiVideoInterface/biConsumer/pages&pageIndex=1&perNum=20").openConnection();
        connection.setRequestProperty("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId());
        return new String(read(connection), "UTF-8");
    }

    private static byte[] get(String path) throws IOException {
        return read((HttpURLConnection) new URL("http://127.0.0.1:8980/" + path).openConnection());
    }

    /**
     * Copies the body in 4 KB chunks until read reports end of stream; the HttpURLConnection input
     * stream throws on error statuses, so callers only read resources expected to exist.
     */
    private static byte[] read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * getResponseCode returns error codes such as 404 without throwing, which is why existence
     * checks go through here.
     */
    private static int status(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8980/" + path).openConnection();
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** The names of the library's first rows, once that many are listed. */
    private List<String> shownNames(FacePoolSetActivity faces, int count) {
        // Waits for at least count items, so later pages may already be loaded without failing the
        // wait.
        RecyclerView list = faces.findViewById(R.id.mRecyclerView);
        assertTrue(rule.waitUntil(() -> data(list).size() >= count));
        // Idling gives the adapter time to bind views; without it findViewHolderForAdapterPosition
        // can return null.
        rule.idle(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(nameAt(list, i));
        }
        return names;
    }

    private static String nameAt(RecyclerView list, int position) {
        // Works only for a row that is laid out, because an off-screen position has no view
        // holder.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameTv)).getText().toString();
    }

    private static List<?> data(RecyclerView list) {
        // Reads the backing data list of the BaseQuickAdapter, which changes as pages arrive,
        // rather than the child views.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static List<String> names(String... names) {
        return java.util.Arrays.asList(names);
    }
}
