/*
 * Shows a search screen for agricultural knowledge with a keyword box, a four-column grid of hot
 * words and a vertical list of knowledge entries, both filled from lists built in place. initData
 * sets up the pull-to-refresh layout, the toolbar title and the input hint, and then builds the
 * hot word grid and the knowledge list. Tapping a hot word copies its name into the keyword box,
 * and tapping a list entry opens AgriKnowDetActivity. Dagger supplies the presenter through
 * setupActivityComponent. The View2 callbacks show or hide the loading view and close any open
 * refresh or load-more state.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.loading.CommonLoadingView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerSearchAgriKnowComponent;
import com.welravia.surfingscene.di2.SearchAgriKnowModule;
import com.welravia.surfingscene.mvp.contract.SearchAgriKnowContract;
import com.welravia.surfingscene.mvp.model.entity.AgriKnowInfo;
import com.welravia.surfingscene.mvp.model.entity.HotWordInfo;
import com.welravia.surfingscene.mvp.presenter.SearchAgriKnowPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.AgriKnowAdapter;
import com.welravia.surfingscene.mvp.ui.adapter.HotWordAdapter;
import com.welravia.surfingscene.widget.GridSpacingItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索农业知识
 */
public class SearchAgriKnowActivity extends BaseSupportActivity<SearchAgriKnowPresenter>
        implements SearchAgriKnowContract.View2 {

    /**
     * The generated binding class fills these fields when ButterKnife.bind runs and sets them back
     * to null in unbind, which is why showLoading and hideLoading test them for null first.
     */
    @BindView(R.id.load_view)
    CommonLoadingView mCommonLoadingView;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.keyEdit)
    EditText keyEdit;
    @BindView(R.id.hotWordView)
    RecyclerView hotWordView;
    @BindView(R.id.knowView)
    RecyclerView knowView;

    /**
     * Both adapters are created in the init methods below; hotWordAdapter has to exist before
     * initHotWordHeader runs, because that method sets a header on it.
     */
    private HotWordAdapter hotWordAdapter;
    private AgriKnowAdapter agriKnowAdapter;

    /**
     * Gives the refresh layout a Material-style header with one tint colour, attaches a refresh
     * listener and turns load-more on; hideLoading later ends both the refresh and the load-more
     * states.
     */
    private void initSmartRefresh() {
        smartRefresh.setRefreshHeader(new MaterialHeader(this));//MaterialHeader
        int color = getResources().getColor(R.color.blue_0799ea);
        // setPrimaryColors takes an array of colours; this single entry is the blue read from
        // resources just above.
        smartRefresh.setPrimaryColors(new int[]{color});
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        smartRefresh.setEnableLoadMore(true);
    }

    /**
     * Builds eight hot word entries in memory and shows them as a grid with a header view; the
     * order they are added in is the order they appear.
     */
    private void initHotWordList() {
        List<HotWordInfo> hotWordInfos = new ArrayList<>();
        HotWordInfo hotWordInfo1=new HotWordInfo(1,"病虫防治");
        HotWordInfo hotWordInfo2=new HotWordInfo(2,"嫁接");
        HotWordInfo hotWordInfo3=new HotWordInfo(3,"农药1");
        HotWordInfo hotWordInfo4=new HotWordInfo(4,"农药2");
        HotWordInfo hotWordInfo5=new HotWordInfo(4,"农药3");
        HotWordInfo hotWordInfo6=new HotWordInfo(4,"农药4");
        HotWordInfo hotWordInfo7=new HotWordInfo(4,"农药5");
        HotWordInfo hotWordInfo8=new HotWordInfo(4,"农药6");
        hotWordInfos.add(hotWordInfo1);
        hotWordInfos.add(hotWordInfo2);
        hotWordInfos.add(hotWordInfo3);
        hotWordInfos.add(hotWordInfo4);
        hotWordInfos.add(hotWordInfo5);
        hotWordInfos.add(hotWordInfo6);
        hotWordInfos.add(hotWordInfo7);
        hotWordInfos.add(hotWordInfo8);
        hotWordAdapter = new HotWordAdapter(R.layout.hot_word_item_view, hotWordInfos);
        hotWordAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Four columns per row; the GridSpacingItemDecoration below is also given 4, so it matches
        // this span count.
        hotWordView.setLayoutManager(new GridLayoutManager(this, 4));
        hotWordView.setItemAnimator(new DefaultItemAnimator());
        hotWordView.addItemDecoration(new GridSpacingItemDecoration(28, 4));
        // The header is set before the adapter is attached, so the grid shows the header from its
        // first layout.
        initHotWordHeader();
        hotWordView.setAdapter(hotWordAdapter);
        hotWordView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to HotWordInfo and its name becomes the search text;
                // for example, tapping the entry built as "嫁接" puts exactly that string into
                // keyEdit.
                HotWordInfo item = (HotWordInfo) adapter.getItem(position);
                keyEdit.setText(item.getName());
            }
        });
    }

    /**
     * Builds eight knowledge entries in memory, each with an id, a title and a summary, and shows
     * them in a vertical list separated by dividers.
     */
    private void initAgriKnowList() {
        List<AgriKnowInfo> agriKnowInfos = new ArrayList<>();
        AgriKnowInfo agriKnowInfo1=new AgriKnowInfo(1,"病虫防治","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo2=new AgriKnowInfo(2,"嫁接","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo3=new AgriKnowInfo(3,"农药1","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo4=new AgriKnowInfo(4,"农药2","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo5=new AgriKnowInfo(4,"农药3","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo6=new AgriKnowInfo(4,"农药4","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo7=new AgriKnowInfo(4,"农药5","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        AgriKnowInfo agriKnowInfo8=new AgriKnowInfo(4,"农药6","摘要：采取一定措施以防止家畜疾病的发生与发展，是兽医的一项重要工作。中国古代劳动人民在与人和家畜疾病作斗争的");
        agriKnowInfos.add(agriKnowInfo1);
        agriKnowInfos.add(agriKnowInfo2);
        agriKnowInfos.add(agriKnowInfo3);
        agriKnowInfos.add(agriKnowInfo4);
        agriKnowInfos.add(agriKnowInfo5);
        agriKnowInfos.add(agriKnowInfo6);
        agriKnowInfos.add(agriKnowInfo7);
        agriKnowInfos.add(agriKnowInfo8);
        agriKnowAdapter = new AgriKnowAdapter(R.layout.agri_know_item_view, agriKnowInfos);
        agriKnowAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Vertical orientation and false for reverseLayout, so the first entry is drawn at the
        // top.
        knowView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        knowView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        knowView.setItemAnimator(new DefaultItemAnimator());
        knowView.setAdapter(agriKnowAdapter);
        knowView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap opens the same detail screen, and this call passes no data about the
                // tapped position.
                ArmsUtils.startActivity(AgriKnowDetActivity.class);
            }
        });
    }

    /**
     * Inflates the grid header; because the parent is null, layout_* attributes on the header
     * layout's root are not applied by the inflater.
     */
    private void initHotWordHeader(){
        View headView= LayoutInflater.from(context).inflate(R.layout.hot_word_item_head_view,null);
        hotWordAdapter.setHeaderView(headView);
        hotWordView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void showLoading() {
        // The view may already be unbound when a callback arrives, so the null check avoids a
        // NullPointerException.
        if (null != mCommonLoadingView) {
            mCommonLoadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != mCommonLoadingView) {
            mCommonLoadingView.hide();
        }
        if (null != smartRefresh) {
            // Closes the pull-down refresh and ends load-more with success set to false, so
            // neither indicator is left spinning once loading stops.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException for a null message before the snackbar call is made.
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


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that receives this
        // activity as its view, then injects this activity's fields.
        DaggerSearchAgriKnowComponent
                .builder()
                .appComponent(appComponent)
                .searchAgriKnowModule(new SearchAgriKnowModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id used as this screen's content.
        return R.layout.activity_search_agri_know;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The refresh layout and toolbar are configured before the two lists are built; the two
        // list builders do not depend on each other.
        initSmartRefresh();
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText(getString(R.string.nong_ye_zhi_shi));
        keyEdit.setHint(getString(R.string.shu_ru_guan_jian_zi));
        initHotWordList();
        initAgriKnowList();
    }

    /**
     * Clicks on both img_left and keyEdit reach this method, but only img_left has a case, so a
     * tap on keyEdit does nothing here.
     */
    @OnClick({R.id.img_left,R.id.keyEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields to views in the content layout; this must run after
        // super.onCreate so the content is already in place.
        ButterKnife.bind(this);
    }
}
