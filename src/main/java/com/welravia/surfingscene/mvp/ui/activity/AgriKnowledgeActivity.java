/*
 * Builds a two-pane category screen: a narrow list of groups on the left and a wide three-column
 * grid of their items on the right, both filled from a bundled JSON asset. Tapping a group scrolls
 * both panes to it. Scrolling the grid moves the left highlight to the group whose title row has
 * reached the grid's midline. pendingPosition ties the two paths together: a tap stores the grid
 * target so onScrolled stops re-selecting during that scroll, and the value goes back to the
 * sentinel when the grid goes idle or the user drags. Tapping an item shows a toast, and tapping
 * the search field opens the search screen.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.welravia.baselibrary.classify.OnClassifyItemClickListener;
import com.welravia.baselibrary.classify.bean.DiscoverIndexResult;
import com.welravia.baselibrary.classify.bean.DiscoverOper;
import com.welravia.baselibrary.classify.image.DiscoverListHelper;
import com.welravia.baselibrary.classify.image.FrescoConfig;
import com.welravia.baselibrary.classify.manager.TopSnappedLayoutManager;
import com.welravia.baselibrary.util.CollectionUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerAgriKnowledgeComponent;
import com.welravia.surfingscene.di2.AgriKnowledgeModule;
import com.welravia.surfingscene.mvp.contract.AgriKnowledgeContract;
import com.welravia.surfingscene.mvp.presenter.AgriKnowledgePresenter;
import com.welravia.surfingscene.mvp.ui.adapter.DiscoverLevel1Adapter;
import com.welravia.surfingscene.mvp.ui.adapter.DiscoverLevel2Adapter;
import com.welravia.surfingscene.widget.DiscoverIndexItemDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AgriKnowledgeActivity extends BaseActivity<AgriKnowledgePresenter> implements AgriKnowledgeContract.View2 {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.keyEdit)
    EditText keyEdit;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.ervLevel1)
    RecyclerView mErvLevel1;
    @BindView(R.id.ervLevel2)
    RecyclerView mErvLevel2;

    /**
     * Left-pane adapter. Its items are the groups, and its selected position drives the highlight.
     */
    public DiscoverLevel1Adapter level1Adapter;
    public DiscoverLevel2Adapter level2Adapter;
    public TopSnappedLayoutManager level2LayoutManager;
    public LinearLayoutManager level1LayoutManager;
    /**
     * Sentinel meaning no tap-driven grid scroll is pending. Adapter positions are 0 or more, so
     * it never matches one.
     */
    private final int noPosition = -1024;
    private int pendingPosition = noPosition;
    /**
     * Left position last synced from grid scrolling. It starts at 0, so section 0 triggers no
     * re-centering until another section has been selected.
     */
    private int currentSection;
    /**
     * -1 means not measured yet. It is measured on first use during scrolling, when the grid
     * already has a laid-out height.
     */
    private float sectionTopOffset = -1f;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgriKnowledgeComponent.builder().appComponent(appComponent)
                .agriKnowledgeModule(new AgriKnowledgeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agri_knowledge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText(getString(R.string.nong_ye_zhi_shi));
        keyEdit.setHint(getString(R.string.shu_ru_guan_jian_zi));
        // Making the field non-focusable means a tap works like a button that opens the search
        // screen instead of raising the keyboard.
        keyEdit.setFocusable(false);
        FrescoConfig.initFresco();
        setupAll();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The adapters must exist before loadDiscoverData hands them their lists.
     */
    private void setupAll() {
        setupLevel1();
        setupLevel2();
        loadDiscoverData();
    }

    private void setupLevel1() {
        //一级列表数据
        level1Adapter = new DiscoverLevel1Adapter();
        level1Adapter.setOnItemClickListener(new OnClassifyItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                // A group tap scrolls the left row to the center and also jumps the grid to that
                // group.
                syncToPosition(layoutPosition);
            }
        });
        level1LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mErvLevel1.setLayoutManager(level1LayoutManager);
        mErvLevel1.setAdapter(level1Adapter);
        // The left pane takes a quarter of the screen width and the grid takes three quarters. For
        // example, a 1080 px screen gives 270 and 810.
        int level1Width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.25);
        mErvLevel1.getLayoutParams().width = level1Width;
    }

    private void setupLevel2() {
        //二级列表数据
        level2Adapter = new DiscoverLevel2Adapter();
        level2Adapter.setOnItemClickListener(new OnClassifyItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                showItemToast(layoutPosition);
            }
        });
        level2LayoutManager = new TopSnappedLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // When the grid is detached from the window, its children are recycled into the pool
        // rather than kept attached to the manager.
        level2LayoutManager.setRecycleChildrenOnDetach(true);
        // With 3 spans, view types 0 and 2 fill a whole row and every other type takes one cell,
        // so three such items share a row.
        level2LayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = level2Adapter.getViewTypeForPosition(position);
                if (viewType == 0 || viewType == 2) {
                    return 3;
                }
                return 1;
            }
        });
        mErvLevel2.setLayoutManager(level2LayoutManager);
        // Caches 10 off-screen rows for reuse without rebinding, on top of the pool limit set
        // below.
        mErvLevel2.setItemViewCacheSize(10);
        mErvLevel2.addItemDecoration(new DiscoverIndexItemDecoration());
        mErvLevel2.setAdapter(level2Adapter);
        mErvLevel2.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle means a tap-driven scroll has finished, and dragging means the user has
                // taken over. Either one ends the pending target so section tracking resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                        newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    pendingPosition = noPosition;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a tap-driven scroll is running, section updates are skipped so the tapped
                // group stays highlighted and is not overwritten by groups passed on the way.
                if (pendingPosition == noPosition) {
                    updateSelectedSection();
                }
            }
        });
        RecyclerView.RecycledViewPool recycledViewPool = mErvLevel2.getRecycledViewPool();
        // The pool keeps up to 20 views of type 1, the one-cell type, since one grid row can show
        // three of them.
        recycledViewPool.setMaxRecycledViews(1, 20);
        int level2Width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.75);
        mErvLevel2.getLayoutParams().width = level2Width;
    }

    /**
     * Both panes follow the same left-pane position. The highlight is moved first, and then the
     * grid target is set.
     */
    private void syncToPosition(int layoutPosition) {
        scrollLevel1To(layoutPosition);
        scrollLevel2To(layoutPosition);
    }

    /**
     * Finds the row among the attached children by subtracting the first visible position, then
     * scrolls so the row's top lands at the list's vertical center. For example, with a height of
     * 800 and a row top of 600, it scrolls by 200. An off-screen row gives a null child and no
     * scroll, but the finally block still moves the highlight.
     */
    private void scrollLevel1To(int layoutPosition) {
        try {
            View targetView = mErvLevel1.getChildAt(layoutPosition - level1LayoutManager.findFirstVisibleItemPosition());
            if (targetView != null) {
                int itemHeight = mErvLevel1.getHeight();
                int centerY = itemHeight / 2;
                int offsetY = targetView.getTop() - centerY;
                mErvLevel1.smoothScrollBy(0, offsetY);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            level1Adapter.setSelectedPosition(layoutPosition);
        }
    }

    /**
     * Looks up the grid position of the first entry whose element id matches the tapped group, and
     * scrolls smoothly to it.
     */
    private void scrollLevel2To(int position) {
        Object item = level1Adapter.getItem(position);
        if (item instanceof DiscoverOper) {
            //让二级列表滚动到选中的group
            DiscoverOper parent = (DiscoverOper) item;
            // If no match is found, pendingPosition keeps that negative value instead of the
            // sentinel. Section tracking then stays paused until the grid next reports an idle or
            // dragging state.
            pendingPosition = level2Adapter.findPositionByElementId(parent.getElement_id());
            if (pendingPosition > -1) {//pendingPosition表示二级列表要滚动到的目标位置
                mErvLevel2.smoothScrollToPosition(pendingPosition);
            }
        }
    }


    /**
     * Only DiscoverOper items produce a toast. Any other item type is ignored.
     */
    private void showItemToast(int layoutPosition) {
        Object item = level2Adapter.getItem(layoutPosition);
        if (item instanceof DiscoverOper) {
            Toast.makeText(this, String.format("点击%s", ((DiscoverOper) item).getTitle()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses the asset into groups and passes them through DiscoverListHelper. The flattened
     * children are stored as the top list and feed the grid, while the groups feed the left pane.
     * Both panes are updated when either list is non-empty. Any exception is printed, and the
     * adapters are left unchanged.
     */
    private void loadDiscoverData() {
        try {
            String json = readAsset("discover.json");
            DiscoverIndexResult indexResult = JSON.parseObject(json, DiscoverIndexResult.class);
            List<DiscoverOper> discoverOpers = indexResult.getDiscoverList();
            DiscoverListHelper.removeEmptyOpers(discoverOpers);
            List<DiscoverOper> subItems = DiscoverListHelper.flattenChildren(discoverOpers);
            indexResult.setTopList(subItems);
            if (!CollectionUtils.isEmpty(indexResult.getDiscoverList()) || !CollectionUtils.isEmpty(indexResult.getTopList())) {
                updateLevel1Data(indexResult.getDiscoverList());
                updateLevel2Data(indexResult.getTopList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream in a single read sized by available(), then decodes it with the platform
     * default charset. On IOException it prints the error and returns an empty string.
     */
    private String readAsset(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, because the whole list is replaced.
     */
    private void updateLevel1Data(List<DiscoverOper> datas) {
        level1Adapter.setItems(datas);
        level1Adapter.notifyDataSetChanged();
    }

    private void updateLevel2Data(List<DiscoverOper> datas) {
        level2Adapter.setItems(datas);
        level2Adapter.notifyDataSetChanged();
    }

    /**
     * Maps the visible grid section to a left-pane position and keeps that row on screen. It
     * re-centers and highlights the row only when it differs from currentSection, so repeated
     * onScrolled calls within one section do no extra work.
     */
    private void updateSelectedSection() {
        try {
            int position = findVisibleSectionPosition();
            if (position == -1) {//找不到
                return;
            }
            //判断是否是最后一个了
            if (!mErvLevel2.canScrollVertically(1)) {//往上滚动，不能向下滚动了
                // Once the grid cannot scroll down any further, the last group is selected. A
                // short final group might otherwise never move its title up to the midline.
                position = level1Adapter.getLastPosition();
            }
            // A row outside the visible range is scrolled into view first, because scrollLevel1To
            // can only center a row that is attached.
            if (level1LayoutManager.findFirstVisibleItemPosition() > position) {
                mErvLevel1.smoothScrollToPosition(position);
            } else if (level1LayoutManager.findLastVisibleItemPosition() < position) {
                mErvLevel1.smoothScrollToPosition(position);
            }
            if (currentSection != position) {
                scrollLevel1To(position);
                currentSection = position;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a level 1 position for the first title row among the visible rows of
     * level2LayoutManager, or -1 if none is found. A title still below the offset line means its
     * group hasn't reached it yet, so the previous group counts. For example, with height 1200,
     * offset 600, title top 750 and parent position 3, the result is 2. A parent position of 0
     * gives -1, which the caller treats as not found.
     */
    private int findVisibleSectionPosition() {
        int firstPosition = level2LayoutManager.findFirstVisibleItemPosition();
        int lastPosition = level2LayoutManager.findLastVisibleItemPosition();
        if (sectionTopOffset == -1f) {//默认1/2分割线
            sectionTopOffset = mErvLevel2.getHeight() * 0.5f;//定位二级列表的一半位置
        }
        //向上滚动，加载下一个可见的section
        for (int position = firstPosition; position <= lastPosition; position++) {
            Object obj = level2Adapter.getItem(position);
            if (obj instanceof DiscoverOper) {
                DiscoverOper oper = (DiscoverOper) obj;
                if (oper.isTypeTitle()) {
                    // The child index is the adapter position minus the first visible position,
                    // since the grid's children are its visible rows in order.
                    View view = mErvLevel2.getChildAt(position - firstPosition);
                    int topY = view.getTop();
                    if (topY > sectionTopOffset) {//title距离顶部半屏，加载上一个
                        return oper.getParentPosition() - 1;
                    } else {
                        return oper.getParentPosition();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The back view closes the screen. The non-focusable search field opens
     * SearchAgriKnowActivity.
     */
    @OnClick({R.id.img_left,R.id.keyEdit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.keyEdit:
                ArmsUtils.startActivity(new Intent(this, SearchAgriKnowActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and both @OnClick targets to this activity's views.
        ButterKnife.bind(this);
    }
}
