/*
 * Shows the home screen: an auto-playing image banner, a five-column grid of service shortcuts
 * that each open an activity, a news list with a header view, and a pull-to-refresh wrapper.
 * Butter Knife binds the views in onCreateView and releases them in onDestroyView. The lists,
 * refresh settings and banner are built on the first onUserVisible call for each view, guarded by
 * viewSetUp, so the view fields must already be bound by then. Banner auto play follows onStart
 * and onStop, and loading state goes through the base class's loadService.
 */
package com.welravia.surfingscene.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.viewcall.LottieLoadingCallback;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerHomeComponent;
import com.welravia.surfingscene.di2.HomeModule;
import com.welravia.surfingscene.app.BaseBootFragment;
import com.welravia.surfingscene.app.loader.BannerGlideImageLoader;
import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.welravia.surfingscene.mvp.model.entity.AdvInfo;
import com.welravia.surfingscene.mvp.model.entity.ServiceItem;
import com.welravia.surfingscene.mvp.presenter.HomePresenter;
import com.welravia.surfingscene.mvp.ui.activity.AgriCompanyActivity;
import com.welravia.surfingscene.mvp.ui.activity.AgriKnowledgeActivity;
import com.welravia.surfingscene.mvp.ui.activity.AgricultureExpertActivity;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.welravia.surfingscene.mvp.ui.adapter.HomeServiceAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.WebActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeFragment extends BaseBootFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_banner)
    Banner homeBanner;

    @BindView(R.id.serviceView)
    RecyclerView serviceView;
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Set in onCreateView and used once in onDestroyView; a second unbind call on the same binding
     * throws IllegalStateException.
     */
    Unbinder unbinder;
    private HomeServiceAdapter serviceAdapter;
    /**
     * Created with an empty list in initNewsView, so until rows are added only the header view
     * appears.
     */
    HomeNewAdapter newsAdapter;
    /**
     * Whether the current view's lists, refresh settings and banner are set up. Setting them up
     * again would add the lists' item listeners a second time, so one tap would open its screen
     * twice. onDestroyView clears it for the next view.
     */
    private boolean viewSetUp;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Configures the pull-to-refresh layout. No data is reloaded here: each refresh waits 1500 ms,
     * then closes the header, and finishLoadMore(false) ends any load-more as unsuccessful.
     */
    private void initRefresh() {
        mSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        int colorAccent = this.getResources().getColor(R.color.blue_0799ea);
        mSmartRefresh.setPrimaryColors(new int[]{colorAccent});
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A Handler made here uses the looper of the thread running the refresh listener,
                // which is the UI thread, so the delayed close touches the view on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed during the 1.5 s wait; unbind then sets
                        // mSmartRefresh to null, and this check avoids a NullPointerException.
                        if (mSmartRefresh != null) {
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore(false);
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Shows the items from getServiceItems in a five-column GridLayoutManager, so the five entries
     * fill exactly one row; a tap starts the Intent stored on the tapped item.
     */
    private void initServiceView() {
        //创建适配器并绑定
        serviceAdapter = new HomeServiceAdapter(R.layout.c_service_item_view, getServiceItems());
        serviceAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        serviceView.setLayoutManager(new GridLayoutManager(context, 5));
        serviceView.setItemAnimator(new DefaultItemAnimator());
        serviceView.setAdapter(serviceAdapter);
        serviceView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceItem serviceSummary = (ServiceItem) adapter.getItem(position);
                ArmsUtils.startActivity(serviceSummary.getmActivity());

            }
        });
    }

    /**
     * initNewsHeader must run after newsAdapter is created, because it calls setHeaderView on it.
     */
    private void initNewsView() {
        //创建适配器并绑定
        newsAdapter = new HomeNewAdapter(R.layout.c_item_home_answer_view_1, new ArrayList<>());
        newsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        newsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        initNewsHeader();
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceItem serviceSummary = (ServiceItem) adapter.getItem(position);
                ArmsUtils.startActivity(serviceSummary.getmActivity());

            }
        });
    }

    private void initNewsHeader() {
        // With a null parent, the layout_* attributes on the header's root element are not applied
        // when it is inflated.
        View mHeaderView = LayoutInflater.from(context).inflate(R.layout.home_item_head_view, null);
        newsAdapter.setHeaderView(mHeaderView);
        newsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Appends four sample entries to the caller's list, so that list grows by four on every call.
     * It then turns each logo into an image URL, gives each entry an empty title, and makes a
     * click open the entry's ad URL in WebActivity.
     */
    public void showBanners(final List<AdvInfo> banners) {
        // Sample banners appended to the given list
        AdvInfo advInfo1 = new AdvInfo();
        advInfo1.setAdTitle("111111111111");
        advInfo1.setAdUrl("https://www.baidu.com/");
        advInfo1.setAdLogo("http://img3.imgtn.bdimg.com/it/u=1995874357,4132437942&fm=26&gp=0.jpg");
        banners.add(advInfo1);
        AdvInfo advInfo2 = new AdvInfo();
        advInfo2.setAdTitle("222222222222");
        advInfo2.setAdUrl("http://news.baidu.com/");
        advInfo2.setAdLogo("http://img17.3lian.com/d/file/201702/10/6649171de5aa01019848317d778a3410.jpg");
        banners.add(advInfo2);
        AdvInfo advInfo3 = new AdvInfo();
        advInfo3.setAdTitle("3333333333333");
        advInfo3.setAdLogo("http://img17.3lian.com/201612/27/b57baf57912c982bc638007f5138269e.jpg");
        banners.add(advInfo3);
        AdvInfo advInfo4 = new AdvInfo();
        advInfo4.setAdTitle("4444444444444");
        advInfo4.setAdLogo("http://img17.3lian.com/d/file/201702/21/94e0282b11296048b3736484b221a88b.jpg");
        banners.add(advInfo4);
        // With no entries, the banner is hidden and none of the settings below are applied.
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(banners)) {
            homeBanner.setVisibility(View.GONE);
            return;
        }
        homeBanner.setVisibility(View.VISIBLE);
        final List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (AdvInfo advInfo : banners) {
            // A logo that already contains "http" is used unchanged; any other value is treated as
            // a path and prefixed with the agri_static_url string resource, so "img/a.jpg" becomes
            // that base URL followed by "img/a.jpg".
            images.add(advInfo.getAdLogo().contains("http") ? advInfo.getAdLogo() : getString(R.string.agri_static_url) + advInfo.getAdLogo());
            // One empty title per image keeps titles and images the same length, because the title
            // indicator style pairs them by index.
            titles.add("");
        }
        homeBanner.setIndicatorGravity(BannerConfig.RIGHT);
        homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        homeBanner.setBannerAnimation(Transformer.DepthPage);
        homeBanner.setDelayTime(5000);
        homeBanner.setImages(images)
                .setBannerTitles(titles)
                .setImageLoader(new BannerGlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // The click position indexes banners directly. This matches images because
                        // both come from the same loop in the same order. Only ad URLs containing
                        // "http" open a page; a banner without one does nothing.
                        if (banners.get(position).getAdUrl() != null
                                && banners.get(position).getAdUrl().contains("http")) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("web_url", banners.get(position).getAdUrl());
                            intent.putExtra("web_title", banners.get(position).getAdTitle());
                            launchActivity(intent);
                        }
                    }
                }).start();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    /**
     * Builds the grid entries, with ids 1 to 5 in display order. Entries 3, 4 and 5 share
     * companyIntent, so all three open AgriCompanyActivity.
     */
    public List<ServiceItem> getServiceItems() {
        Intent knowledgeIntent = new Intent(context, AgriKnowledgeActivity.class);
        ServiceItem knowledgeItem = new
                ServiceItem(1, "农业知识", R.mipmap.c_nong_ye_zhi_shi, knowledgeIntent);
        Intent expertIntent = new Intent(context, AgricultureExpertActivity.class);
        ServiceItem expertItem = new
                ServiceItem(2, "农业专家", R.mipmap.c_nong_ye_zhuan_jia, expertIntent);
        // One Intent object backs three entries, so any extra or flag added to it would reach all
        // three.
        Intent companyIntent = new Intent(context, AgriCompanyActivity.class);
        ServiceItem companyItem = new ServiceItem(3, "农资企业", R.mipmap.c_nong_zhi_qi_ye, companyIntent);
        ServiceItem cropHospitalItem = new ServiceItem(4, "庄稼医院", R.mipmap.c_zhuang_jia_yi_yuan, companyIntent);
        ServiceItem soilTestItem = new ServiceItem(5, "测土配肥", R.mipmap.c_ce_tu_pei_fei, companyIntent);

        // Insertion order sets grid order, which gives ids 1, 2, 3, 4, 5.
        List<ServiceItem> itemList = new ArrayList<>();
        itemList.add(knowledgeItem);
        itemList.add(expertItem);
        itemList.add(companyItem);
        itemList.add(cropHospitalItem);
        itemList.add(soilTestItem);
        return itemList;
    }

    @Override
    public void hideLoading() {
        // Only the loading callback is switched to success; if loadService shows any other
        // callback, it is left unchanged.
        if (loadService != null && loadService.getCurrentCallback() == LottieLoadingCallback.class) {
            loadService.showSuccess();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers with the default EventBus when data is initialised, so this fragment can
        // receive posted events.
        EventBus.getDefault().register(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);


    }

    /**
     * Runs on every visibility change. The first call for a view creates its adapters and
     * listeners, refresh settings and banner contents.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (viewSetUp) {
            return;
        }
        viewSetUp = true;
        // Both list setups use the bound RecyclerViews. showBanners gets a new empty list, so only
        // its sample entries appear.
        initServiceView();
        initNewsView();
        initRefresh();
        showBanners(new ArrayList<AdvInfo>());

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide AppComponent and a HomeModule that holds
        // this fragment as the view, then injects this fragment's fields.
        DaggerHomeComponent
                .builder()
                .initialize(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LottieLoadingCallback.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class creates the view; ButterKnife.bind then fills the @BindView fields
        // through HomeFragment_ViewBinding and returns the Unbinder kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewSetUp lets the next view run its own setup on its first visibility. unbind
        // then nulls the bound views, which is why the delayed refresh and the banner calls check
        // for null.
        viewSetUp = false;
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // homeBanner is null before binding and after onDestroyView, so auto play is skipped in
        // those states.
        if (homeBanner != null) {
            homeBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops page changes while the fragment is stopped, with the same null guard as onStart.
        if (homeBanner != null) {
            homeBanner.stopAutoPlay();
        }
    }


}
