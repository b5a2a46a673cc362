/*
 * Shows a screen of agricultural experts: a toolbar with a back button and a search field hinted
 * for expert names, a two-tab bar over a fragment pager, and a pull-to-refresh list of expert
 * rows. After Dagger injects the activity, initData sets up the refresh layout, the toolbar, the
 * tabs and pager, and last fills the list with ExpertInfo entries built in this class. Tapping any
 * row opens ExpertDetailActivity. showLoading and hideLoading, reached through the view contract,
 * show or hide the loading overlay, and hideLoading also closes any refresh or load-more in
 * progress.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.util.ViewFinder;
import com.welravia.baselibrary.widget.loading.CommonLoadingView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerActivityComponent;
import com.welravia.surfingscene.di2.AgricultureExpertModule;
import com.welravia.surfingscene.mvp.contract.AgricultureExpertContract;
import com.welravia.surfingscene.mvp.model.entity.ExpertInfo;
import com.welravia.surfingscene.mvp.model.entity.TabEntity;
import com.welravia.surfingscene.mvp.presenter.AgricultureExpertPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.AgriExpertAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.HomeFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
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
 * 农业专家
 */
public class AgricultureExpertActivity extends BaseActivity<AgricultureExpertPresenter> implements AgricultureExpertContract.View2 {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.keyEdit)
    EditText keyEdit;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.eRecyclerView)
    RecyclerView eRecyclerView;
    @BindView(R.id.load_view)
    CommonLoadingView mCommonLoadingView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Tab titles; index i here pairs with index i in both icon arrays, so all three arrays must
     * keep the same length for the loop in setupTabPager.
     */
    private String[] tabTitles = new String[]{"地区", "专长"};
    private int[] tabSelectedIcons = new int[]{R.mipmap.select_down_icon, R.mipmap.select_down_icon};
    private int[] tabUnselectedIcons = new int[]{R.mipmap.select_down_icon, R.mipmap.select_down_icon};
    /**
     * Pages served by TabFragmentAdapter, filled in setupTabPager; its size is the pager's page
     * count.
     */
    private ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private ViewPager viewPager;
    private View decorView;
    private AgriExpertAdapter expertAdapter;

    /**
     * Builds the Dagger component with a module that wraps this activity as the contract view,
     * then injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new AgricultureExpertModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agriculture_expert;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText(getString(R.string.nong_ye_zhuan_jia));
        keyEdit.setHint("输入专家姓名进行搜索");

        setupTabs();

        loadExperts();
    }

    /**
     * Builds seven ExpertInfo entries in place, hands the list to the adapter at construction and
     * wires the RecyclerView.
     */
    private void loadExperts(){
        List<ExpertInfo> expertInfos=new ArrayList<>();
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));
        expertInfos.add(new ExpertInfo(1,"张三","福建省农林大学副教授","毕业于福建省农林大学农学专业对农作物良种引进、试验、示范、推广及栽培技术和农作。"));

        expertAdapter=new AgriExpertAdapter(R.layout.agri_expert_item_view,expertInfos);
        expertAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Vertical, non-reversed list with a divider between rows and the default add/remove
        // animations.
        eRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        eRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        eRecyclerView.setItemAnimator(new DefaultItemAnimator());
        eRecyclerView.setAdapter(expertAdapter);

        // OnItemClickListener works as a RecyclerView touch listener; every row opens the same
        // detail screen and the position is not passed on.
        eRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArmsUtils.startActivity(ExpertDetailActivity.class);
            }
        });
    }


    private void initRefresh(){
        MaterialHeader header = new MaterialHeader(this);
        //设置 Header 为 Material风格
        smartRefresh.setRefreshHeader(header);

        // Single-entry array, so only the header's primary color is set.
        int hander_color = getResources().getColor(R.color.blue_0799ea);
        smartRefresh.setPrimaryColors(new int[]{hander_color});

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 暂不处理刷新
            }
        });
        // Load-more is on, so pulling up at the end shows a footer; hideLoading is what closes it.
        smartRefresh.setEnableLoadMore(true);
    }

    private void setupTabs() {
        setupTabPager();
    }

    private void setupTabPager() {
        // Each pass adds two fragments, so with the two titles the pager gets four pages.
        for (String tabTitle : tabTitles) {
            fragments.add(HomeFragment.newInstance());
            fragments.add(HomeFragment.newInstance());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabUnselectedIcons[i], tabSelectedIcons[i]));
        }

        // The pager is not a @BindView field; it is found by searching the whole window's view
        // tree from the decor view.
        decorView = getWindow().getDecorView();
        viewPager = (ViewPager) ViewFinder.findView(decorView, R.id.mViewPager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));

        // setTabData builds one tab view per entry, so the child at index 0 read below exists only
        // after this call.
        mCommonTabLayout.setTabData(tabEntities);

        View initTabView = mCommonTabLayout.getChildAt(0); //获取第一个标签的根布局
        TextView initTitleTv = (TextView) initTabView.findViewById(R.id.tv_tab_title);
        ImageView initImg = (ImageView) initTabView.findViewById(R.id.iv_tab_icon);

        // Selection only moves the tab bar's own current tab; the pager's page is not changed from
        // here.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The back button closes the activity.
     */
    @OnClick(R.id.img_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                this.finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        if(mCommonLoadingView!=null){
            mCommonLoadingView.show();
        }
    }

    /**
     * Each view is checked because unbind sets the bound fields to null; false is passed to
     * finishLoadMore as its success flag.
     */
    @Override
    public void hideLoading() {
        if(mCommonLoadingView!=null){
            mCommonLoadingView.hide();
        }
        if(smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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
     * Pager adapter reading the activity's fragments list and tabTitles array;
     * FragmentPagerAdapter keeps each created fragment in the given manager.
     */
    private class TabFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
