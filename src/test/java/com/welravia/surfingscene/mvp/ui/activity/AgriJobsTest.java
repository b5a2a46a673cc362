/*
 * Checks the agricultural screens under Robolectric without a login. Each test launches its screen
 * with start, which idles the looper for 200 ms, then finds views by their shown text and checks
 * the intent a tap starts. HomeFragment is reached through the host's ViewPager; home picks the
 * page whose left edge sits at the pager's scroll position, which is the page on screen. The
 * picture test writes real image files, drives the picker activity, hands its result back to
 * StartAnswerActivity by hand, and checks the grid and the paths sent on a second pick. shown and
 * find search the view tree depth first for a shown TextView with the exact text.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.just.agentweb.WebActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Agricultural knowledge, experts and companies: HomeFragment in the pager of its hosts, the
 * two-level knowledge lists, search and article, the expert and company lists and details, and
 * asking a question with pictures. No login: each screen starts as the manifest's host would.
 */
@RunWith(RobolectricTestRunner.class)
public class AgriJobsTest {
    /**
     * A fresh rule per test, since JUnit builds a new instance for each one.
     */
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void homeGridOpensKnowledgeExpertsAndCompanies() {
        // AgricultureExpertActivity hosts the home pager here; each grid entry is found by its
        // label.
        View home = home(start(AgricultureExpertActivity.class));
        assertOpens(AgriKnowledgeActivity.class, shown(home, "农业知识"));
        assertOpens(AgricultureExpertActivity.class, shown(home, "农业专家"));
        assertOpens(AgriCompanyActivity.class, shown(home, "农资企业"));
    }

    @Test
    public void homeBannerOpensItsPageAndOneWithoutPageDoesNothing() {
        // A different host, AgriCompanyActivity, shows the same HomeFragment page.
        Activity host = start(AgriCompanyActivity.class);
        ViewGroup banner = home(host).findViewById(R.id.home_banner);
        // A tap on the banner hits its current first item, whose URL and title travel as the
        // web_url and web_title extras for WebActivity.
        rule.tap(banner);
        Intent web = rule.nextActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.baidu.com/", web.getStringExtra("web_url"));
        assertEquals("111111111111", web.getStringExtra("web_title"));

        ((ViewPager) banner.getChildAt(0)).setCurrentItem(2, false);
        rule.idle(100);
        rule.tap(banner);
        // Nothing is started and the host stays open.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void homeTapOpensOneScreenAfterPagingAwayAndBack() {
        // After each return to page 0, one tap must start exactly one activity; the assertNull
        // after each check proves that no second intent was queued.
        Activity host = start(AgricultureExpertActivity.class);
        ViewPager pager = host.findViewById(R.id.mViewPager);
        page(pager, 1);
        page(pager, 0);
        assertOpens(AgriKnowledgeActivity.class, shown(home(host), "农业知识"));
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        page(pager, 3); // far enough for page 0 to lose its view
        page(pager, 0);
        assertOpens(AgriKnowledgeActivity.class, shown(home(host), "农业知识"));
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    @Test
    public void knowledgeListsFollowTapsAndSearchBoxOpensSearch() {
        AgriKnowledgeActivity knowledge = start(AgriKnowledgeActivity.class);
        RecyclerView level1 = knowledge.findViewById(R.id.ervLevel1);
        RecyclerView level2 = knowledge.findViewById(R.id.ervLevel2);
        assertEquals("农业知识", text(knowledge, R.id.common_toolbar_title_tv));
        // Level 2 starts at the first level-1 group, whose header reads Grain crops.
        assertEquals("Grain crops", ((TextView) level2.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // A tap on a level-2 item only shows a toast naming it.
        rule.tap(shown(level2, "Wheat"));
        assertEquals("点击Wheat", ShadowToast.getTextOfLatestToast());

        // Tapping Tea scrolls level 2 to its section; the wait needs the scroll to have stopped
        // and Tea's header to be the top child, since during the scroll getChildAt(0) may still be
        // another header.
        rule.tap(shown(level1, "Tea"));
        assertTrue(rule.waitUntil(() -> level2.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && "Tea".contentEquals(((TextView) level2.getChildAt(0).findViewById(R.id.tvTitle)).getText())));
        // The tip mark moves to the tapped row; the first row's mark becomes INVISIBLE, which
        // hides it but keeps its space.
        assertEquals(View.VISIBLE, tip(level1, "Tea"));
        assertEquals(View.INVISIBLE, tip(level1, "Grain crops"));

        // The search box acts as a tap target that opens a screen, not as a field edited in place.
        assertOpens(SearchAgriKnowActivity.class, knowledge.findViewById(R.id.keyEdit));
    }

    @Test
    public void searchHotWordFillsTheBoxAndAResultOpensTheArticle() {
        SearchAgriKnowActivity search = start(SearchAgriKnowActivity.class);
        // A hot-word tap copies the word into keyEdit.
        rule.tap(shown(search.findViewById(R.id.hotWordView), "嫁接"));
        assertEquals("嫁接", text(search, R.id.keyEdit));

        rule.tap(shown(search.findViewById(R.id.knowView), "病虫防治"));
        Intent article = rule.nextActivity();
        assertEquals(AgriKnowDetActivity.class.getName(), article.getComponent().getClassName());
        // The article is launched from the very intent the result row started.
        AgriKnowDetActivity det = rule.launch(AgriKnowDetActivity.class, article);
        assertEquals("农业知识", text(det, R.id.common_toolbar_title_tv));
        assertEquals(rule.app.getString(R.string.agri_know_det_content), text(det, R.id.content));
        // Tapping img_left finishes the screen.
        rule.tap(det.findViewById(R.id.img_left));
        assertTrue(det.isFinishing());
    }

    @Test
    public void expertRowOpensExpertDetail() {
        AgricultureExpertActivity experts = start(AgricultureExpertActivity.class);
        RecyclerView list = experts.findViewById(R.id.eRecyclerView);
        // The first row's position text comes from the list's data.
        assertEquals("福建省农林大学副教授", text(list.getChildAt(0), R.id.position));
        // The tap goes to the row view itself, not to one of its children.
        rule.tap(list.getChildAt(0));
        Intent detail = rule.nextActivity();
        assertEquals(ExpertDetailActivity.class.getName(), detail.getComponent().getClassName());

        ExpertDetailActivity expert = rule.launch(ExpertDetailActivity.class, detail);
        assertEquals(rule.app.getString(R.string.expert_detail), text(expert, R.id.common_toolbar_title_tv));
        rule.tap(expert.findViewById(R.id.img_left));
        assertTrue(expert.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the intro's lines are measured as drawn
    public void companyRowOpensTheDetailScreenAndCompanyDetailShowsItsCompany() {
        AgriCompanyActivity companies = start(AgriCompanyActivity.class);
        assertEquals("农资企业", text(companies, R.id.common_toolbar_title_tv));
        // The row is found by the text of the company's name.
        assertOpens(AgriComDetailActivity.class, shown(companies.findViewById(R.id.eRecyclerView), "示例商贸企业"));

        // Launched with a plain intent, without any extra from the list.
        AgriComDetailActivity company = start(AgriComDetailActivity.class);
        assertEquals(rule.app.getString(R.string.agri_com_name), text(company, R.id.comName));
        TextView intro = company.findViewById(R.id.tv_expand);
        // The intro starts collapsed; its height here is the baseline for both checks.
        int collapsed = intro.getHeight();
        rule.tap(intro);
        // 300 ms lets the expand run before the height is read; the second tap must bring the
        // height back exactly to the first value.
        rule.idle(300);
        assertTrue(intro.getHeight() > collapsed);
        rule.tap(intro);
        rule.idle(300);
        assertEquals(collapsed, intro.getHeight());
        rule.tap(company.findViewById(R.id.img_left));
        assertTrue(company.isFinishing());
    }

    @Test
    public void questionTakesPickedPicturesAndPicksAgainFromThem() throws Exception {
        // Two real 8 by 8 images, JPEG and PNG, in the app's pictures directory; the final check
        // expects their paths in this order.
        File leaf = picture("leaf.jpg");
        File root = picture("root.png");
        StartAnswerActivity answer = start(StartAnswerActivity.class);
        RecyclerView grid = answer.findViewById(R.id.recyclerPic);
        Intent pick = tapAddPicture(answer, grid);
        // The first pick, from an empty grid, allows up to 6 pictures.
        assertEquals(6, pick.getIntExtra("picture_max_select_num", 0));

        PictureSelectorActivity picker = rule.launch(PictureSelectorActivity.class, pick);
        // The picker's content root holds a ListView at child 0 and a confirm Button at child 1;
        // the test checks two rows and presses the button.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(0)).setItemChecked(0, true);
        ((ListView) pickerRoot.getChildAt(0)).setItemChecked(1, true);
        ((Button) pickerRoot.getChildAt(1)).performClick();
        // Robolectric does not pass the result back on its own, so the picker's result code and
        // intent are handed to the answer screen by hand.
        shadowOf(answer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        rule.idle(200);
        assertEquals(3, grid.getChildCount()); // two pictures and the add tile

        // A second tap on the add tile sends the current picks, in order, in the
        // picture_selected_paths extra.
        Intent again = tapAddPicture(answer, grid);
        assertEquals(Arrays.asList(leaf.getAbsolutePath(), root.getAbsolutePath()),
                again.getStringArrayListExtra("picture_selected_paths"));
    }

    @Test
    public void questionCommitNeedsStoragePermission() throws Exception {
        StartAnswerActivity answer = start(StartAnswerActivity.class);
        assertEquals("发起提问", text(answer, R.id.common_toolbar_title_tv));
        // A one-byte file under picture_cache; whether it still exists shows whether commit
        // cleared the cache.
        File cache = new File(answer.getCacheDir(), "picture_cache/copy.jpg");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[]{1});

        rule.tap(answer.findViewById(R.id.commit));
        // Without the storage permission, commit shows the permission toast and leaves the file in
        // place.
        assertEquals(rule.app.getString(R.string.picture_jurisdiction), ShadowToast.getTextOfLatestToast());
        assertTrue(cache.exists());

        // Reset so that the null check below sees only toasts from the second tap.
        ShadowToast.reset();
        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rule.tap(answer.findViewById(R.id.commit));
        // With the permission granted there is no toast, and the cache file is gone.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(cache.exists());
    }

    private <T extends Activity> T start(Class<T> type) {
        // A plain intent, as the manifest's host would use; the 200 ms idle lets lists and the
        // pager lay out before tests look for rows.
        T activity = rule.launch(type, new Intent(rule.app, type));
        rule.idle(200);
        return activity;
    }

    /** The HomeFragment page the host's pager shows. */
    private View home(Activity host) {
        ViewPager pager = host.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is on screen when its left edge minus the pager's scroll is 0; for example,
            // with the pager scrolled to 1080 px, the page laid out at left 1080 is the one shown.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private void page(ViewPager pager, int item) {
        // false skips the smooth scroll so the page changes at once; the idle lets the fragment
        // views build.
        pager.setCurrentItem(item, false);
        rule.idle(200);
    }

    private void assertOpens(Class<?> next, View view) {
        rule.tap(view);
        // nextActivity hands back the intent the tap started; the null check gives a clear failure
        // when the tap opens nothing.
        Intent intent = rule.nextActivity();
        assertNotNull(intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
    }

    private Intent tapAddPicture(StartAnswerActivity answer, RecyclerView grid) {
        // The grid sits two levels below the form's ScrollView; scrolling to the bottom brings the
        // pictures on screen so the tap lands.
        ScrollView form = (ScrollView) grid.getParent().getParent();
        form.scrollTo(0, form.getChildAt(0).getHeight()); // the user scrolls down to the pictures
        rule.idle(100);
        // The add tile is always the last child, whatever number of pictures has been picked; its
        // fiv view takes the tap.
        rule.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv));
        // Read from the started-for-result queue, because the answer screen waits for the picker's
        // result.
        Intent pick = shadowOf(answer).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    private File picture(String name) throws Exception {
        File dir = rule.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // The text after the first dot names the ImageIO format: leaf.jpg gives jpg, and root.png
        // gives png.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), name.substring(name.indexOf('.') + 1), file);
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The selection mark's visibility on the level 1 row with this name. */
    private static int tip(View level1, String name) {
        // Goes from the row's label to its parent and looks for ivTip there, so the label and the
        // mark must share a parent.
        return ((View) shown(level1, name).getParent()).findViewById(R.id.ivTip).getVisibility();
    }

    /** The shown TextView under root with exactly this text. */
    private static View shown(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        return found;
    }

    private static View find(View root, String text) {
        // isShown needs the view and all of its ancestors to be visible, so a match on a hidden
        // page is skipped; the search is depth first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
