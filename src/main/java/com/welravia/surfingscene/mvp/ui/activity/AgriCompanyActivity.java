/*
 * Lists companies in a pull-to-refresh RecyclerView below a two-entry tab strip and a search box.
 * initData sets up the refresh header, then the toolbar and search hint, then the tabs and a
 * fragment pager, and last fills the list with six built-in sample entries through
 * AgriCompanyAdapter. Tapping a row opens AgriComDetailActivity, and the back button finishes this
 * screen. showLoading and hideLoading drive the loading view and stop the refresh and load-more
 * indicators, checking each view for null first.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.welravia.surfingscene.di.component.DaggerAgriCompanyComponent;
import com.welravia.surfingscene.di2.AgriCompanyModule;
import com.welravia.surfingscene.mvp.contract.AgriCompanyContract;
import com.welravia.surfingscene.mvp.model.entity.CompanyInfo;
import com.welravia.surfingscene.mvp.model.entity.TabEntity;
import com.welravia.surfingscene.mvp.presenter.AgriCompanyPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.AgriCompanyAdapter;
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
 * 农资企业列表
 */

public class AgriCompanyActivity extends BaseActivity<AgriCompanyPresenter> implements AgriCompanyContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.keyEdit)
    EditText keyEdit;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.eRecyclerView)
    RecyclerView eRecyclerView;
    @BindView(R.id.load_view)
    CommonLoadingView mCommonLoadingView;
    /**
     * titles, selectedIcons and unselectedIcons are parallel arrays: initTabs reads all three by
     * the same index up to titles.length, so both icon arrays must be at least as long as titles.
     */
    private String[] titles = {"地区", "专长"};
    private int[] selectedIcons = {R.mipmap.select_down_icon, R.mipmap.select_down_icon};
    private int[] unselectedIcons = {R.mipmap.select_down_icon, R.mipmap.select_down_icon};
    private View decorView;
    private ViewPager viewPager;
    private AgriCompanyAdapter adapter;
    /**
     * fragments backs TabPagerAdapter, so its size is the pager's page count; tabEntities feeds
     * the tab strip through setTabData.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgriCompanyComponent
                .builder()
                .initialize(appComponent)
                .agriCompanyModule(new AgriCompanyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agri_company;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText(getString(R.string.nong_zi_qi_ye));
        keyEdit.setHint("输入关键词进行搜索");
        initContent();
        // The list is filled last, from local sample data, so initData makes no presenter call.
        initCompanyList();
    }

    private void initCompanyList() {
        // There are six sample entries, all with id 1, and the last two also share a name, so the
        // list holds rows that are identical in both fields.
        List<CompanyInfo> companyInfos = new ArrayList<>();
        companyInfos.add(new CompanyInfo(1,"示例商贸企业","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));
        companyInfos.add(new CompanyInfo(1,"示例商贸企业1","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));
        companyInfos.add(new CompanyInfo(1,"示例商贸企业2","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));
        companyInfos.add(new CompanyInfo(1,"示例商贸企业3","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));
        companyInfos.add(new CompanyInfo(1,"示例商贸企业4","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));
        companyInfos.add(new CompanyInfo(1,"示例商贸企业4","http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg"));

        adapter = new AgriCompanyAdapter(R.layout.agri_company_item_view,companyInfos);
        // With SCALEIN, each row scales up as it first appears.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        eRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Orientation 1 is vertical, which matches the vertical LinearLayoutManager above, so
        // dividers are drawn between rows.
        eRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        eRecyclerView.setItemAnimator(new DefaultItemAnimator());
        eRecyclerView.setAdapter(adapter);
        // Every row opens the company detail screen; the clicked position and item are not passed
        // on, as that screen reads none.
        eRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArmsUtils.startActivity(AgriComDetailActivity.class);
            }
        });
    }

    private void initRefresh() {
        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        int color = getResources().getColor(R.color.blue_0799ea);
        smartRefresh.setPrimaryColors(new int[]{color});
        // The refresh callback is empty, so a pull only shows the header until hideLoading calls
        // finishRefresh.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        // Load more is switched on, and finishLoadMore in hideLoading is the only call here that
        // ends that indicator.
        smartRefresh.setEnableLoadMore(true);
    }

    private void initContent() {
        initTabs();
    }

    private void initTabs() {
        // Each title adds two HomeFragment pages, so the two titles give four entries in fragments
        // and therefore four pager pages.
        for (String title : titles) {
            fragments.add(HomeFragment.newInstance());
            fragments.add(HomeFragment.newInstance());
        }

        // One TabEntity is made per title, pairing titles[i] with the i-th unselected and selected
        // icons.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], unselectedIcons[i], selectedIcons[i]));
        }
        // The pager is looked up from the window's decor view rather than through ButterKnife, so
        // R.id.mViewPager can sit anywhere in the window's view tree; it must exist, or setAdapter
        // is called on null.
        decorView = getWindow().getDecorView();
        viewPager = ViewFinder.findView(decorView, R.id.mViewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mCommonTabLayout.setTabData(tabEntities);
        // Child 0 exists only after setTabData has built the tab views, and findViewById on it
        // returns the first matching view beneath it.
        View childAt = mCommonTabLayout.getChildAt(0);
        TextView tv_tab_title = childAt.findViewById(R.id.tv_tab_title);
        ImageView iv_tab_icon = childAt.findViewById(R.id.iv_tab_icon);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only moves the tab strip's own indicator; the pager's current
                // page is not changed here.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void showLoading() {
        // The null checks let showLoading and hideLoading run even when these views are not bound,
        // for example after the binding has been cleared.
        if (mCommonLoadingView != null) {
            mCommonLoadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCommonLoadingView != null) {
            mCommonLoadingView.hide();
        }
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            // Passing false reports the load-more as unsuccessful instead of ending it as a
            // success.
            smartRefresh.finishLoadMore(false);
        }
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

    @OnClick({R.id.img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                AgriCompanyActivity.this.finish();
                break;
            default:
        }
    }

    /**
     * Serves pages straight from the fragments list, so the pager shows whatever initTabs added,
     * in the order it was added.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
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
            return AgriCompanyActivity.this.titles[position];
        }
    }
}
