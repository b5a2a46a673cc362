/*
 * Shows a paged list of face-pool entries fetched through FaceConsumerApi. Pull-to-refresh reloads
 * page one, and the adapter's load-more fetches the next page. initData wires up the toolbar,
 * refresh layout and list, then shows a loading dialog. onResume sends the first-page request, so
 * the list reloads whenever the screen returns to the front, for example after AddMemberActivity
 * closes. Each request carries a FaceListCallback, which parses the JSON reply, replaces or
 * appends rows, and ends load-more once the reported total page count is reached.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.bo.BaseData;
import com.welravia.surfingscene.api.bo.FaceConsumerApi;
import com.welravia.surfingscene.api.bo.ReponseBean;
import com.welravia.surfingscene.di.FacePoolSetComponentImpl;
import com.welravia.surfingscene.mvp.contract.FacePoolSetContract;
import com.welravia.surfingscene.mvp.model.entity.FaceEntity;
import com.welravia.surfingscene.mvp.presenter.FacePoolSetPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.adapter.FacePoolSetAdapter;
import com.welravia.surfingscene.widget.LoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged list of face-pool entries with pull-to-refresh and load-more. The page field is shared by
 * the request methods and FaceListCallback. Each callback keeps the page it requested, and a
 * response for a page that is no longer current is ignored.
 */
public class FacePoolSetActivity extends BaseSupportActivity<FacePoolSetPresenter> implements FacePoolSetContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    FacePoolSetAdapter adapter;
    @BindView(R.id.addFaceTv)
    TextView addFaceTv;

    /**
     * The page number starts at 1. Only requestFirstPage resets it; the load-more listener
     * advances it, and a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * The refresh indicator closes after a fixed 1500 ms delay, not when the reply arrives, so a
     * slow response can land after the spinner is gone.
     */
    private void initSmartRefresh() {
        mSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        int color = getResources().getColor(R.color.blue_0799ea);
        mSmartRefresh.setPrimaryColors(new int[]{color});
        hideLoading();
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestFirstPage();
                mSmartRefresh.finishRefresh(1500);
            }
        });
    }


    /**
     * The adapter is created only when it is null, so a repeat call keeps the existing rows. The
     * load-more view is attached before setAdapter, and the load-more listener is tied to
     * mRecyclerView so that scrolling near the end triggers it.
     */
    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new FacePoolSetAdapter(R.layout.item_face_pool_set, new ArrayList<>());
        }
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        initLoadMoreView();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, so requestNextPage sends the new value. For
                // example, after page 2 is shown, the next scroll sends page 3.
                page++;
                requestNextPage();
            }
        }, mRecyclerView);
    }

    private void initLoadMoreView() {
        LoadMoreView loadMoreView = new LoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
    }


    /**
     * Resetting page to 1 also makes any load-more reply still in flight stale. A callback created
     * for page 3 sees page == 1 and is dropped.
     */
    public void requestFirstPage() {
        page = 1;
        new FaceConsumerApi().queryConsumerPages(page, new FaceListCallback(page));
    }

    /**
     * Sends page as the load-more listener already advanced it; this method never changes page
     * itself.
     */
    public void requestNextPage() {
        new FaceConsumerApi().queryConsumerPages(page, new FaceListCallback(page));
    }

    /**
     * 跳到登录页
     */
    public void gotoLogin() {
        ArmsUtils.startActivity(activity, LoginActivity.class);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FacePoolSetComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_pool_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("人脸底库设置");

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addFaceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddMemberActivity.class);
                startActivity(intent);
            }
        });

        initSmartRefresh();
        initRecyclerView();
        // The dialog stays up until a callback dismisses it, which happens once onResume's
        // first-page request returns or fails.
        LoadingDialog.show(context, "数据加载中...");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place the first load starts; initData itself requests no data.
        requestFirstPage();
    }

    private class FaceListCallback extends StringCallback {
        /**
         * The page this request was made for, compared with the live page field to detect stale
         * replies.
         */
        private final int requestPage;

        FaceListCallback(int requestPage) {
            this.requestPage = requestPage;
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e("cdj", "查询人脸回调：" + response);
            LoadingDialog.dismiss();
            ReponseBean reponseBean = JSONObject.parseObject(response, ReponseBean.class);
            // The login redirect is checked before the staleness test, so even a stale reply with
            // code -100 opens the login screen.
            if (-100 == reponseBean.getReturnCode()) {// 跳到登录页
                gotoLogin();
                return;
            }
            if (requestPage != page) {
                return;
            }
            if (reponseBean.getResult_cd() == 1) {

                // data is itself a JSON string holding totalPage and a list string, and the rows
                // are parsed from that inner list.
                BaseData baseData = JSONObject.parseObject(reponseBean.getData(), BaseData.class);
                List<FaceEntity> list = JSONArray.parseArray(baseData.getList(), FaceEntity.class);
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        adapter.replaceData(new ArrayList<FaceEntity>());
                        ToastUtils.showShort("暂无数据");
                    } else {
                        adapter.replaceData(list);
                    }

                    // 判断页数是否能循环下一页
                    if (page != baseData.getTotalPage()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd(true);
                    }

                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                    if (page == baseData.getTotalPage()) {
                        adapter.loadMoreEnd(true);
                    }
                }
            } else {
                ToastUtils.showShort(reponseBean.getMsg());
                // A failed later page steps page back so the next load-more retries it. If page 3
                // fails, page becomes 2 and the next scroll asks for 3 again. A failed page 1
                // leaves page and the rows unchanged.
                if (page != 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The toast and the dialog dismissal happen before the staleness check, so they also
            // occur for stale failures.
            Log.e("cdj", "出错了！");
            ToastUtils.showShort("数据请求失败");
            LoadingDialog.dismiss();
            if (requestPage != page) {
                return;
            }
            if (page != 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

}
