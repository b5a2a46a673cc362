/*
 * Shows a paged list of cloud recordings for the channel passed in the launching intent, and lets
 * the user narrow it to one date and an hour-minute range. initData sets up the refresh layout,
 * the list and the inflated range view, then loadToday asks the presenter for today's first page.
 * The presenter answers through showVideoList, which edits fileInfoList and refreshes the adapter.
 * The shared isRefresh flag picks the mode: while it is true (the today load), pull-to-refresh and
 * load-more only close their indicators, and once a range is committed it turns false so both
 * gestures page through that range with pageNum. Tapping a row opens VideoPlaybackActivity with
 * the chosen entry and the same identity extras.
 */
package com.welravia.surfingscene.mvp.ui.activity.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.baselibrary.widget.popup.PopupDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerCloudVideoListComponent;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.mvp.contract.CloudVideoListContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.presenter.CloudVideoListPresenter;
import com.welravia.surfingscene.mvp.ui.activity.player.VideoPlaybackActivity;
import com.welravia.surfingscene.mvp.ui.adapter.CloudVideoListAdapter;
import com.welravia.surfingscene.widget.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 云录像列表界面
 */
public class CloudVideoListActivity extends BaseSupportActivity<CloudVideoListPresenter> implements CloudVideoListContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;

    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;

    @BindView(R.id.tv_selected_date)
    TextView mSelectedDateTV;

    @BindView(R.id.no_data)
    LinearLayout mNoDataLayout;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CloudVideoListAdapter adapter;
    /**
     * Backing rows for the list; it is handed to the adapter at construction and later edited in
     * place, each change followed by notifyDataSetChanged.
     */
    private List<FileInfoEntity> fileInfoList = new ArrayList<>();

    private Context context;
    private Activity activity;
    /**
     * True only for the today load started by loadToday; requestFirstPage and requestNextPage set
     * it false, which switches showVideoList to paged mode and lets refresh and load-more issue
     * requests.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page index for the committed range; requestFirstPage resets it to 1 and
     * requestNextPage raises it by one.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the presenter; a page shorter than this tells showVideoList there are no
     * more pages.
     */
    private int pageSize = 10;

    /**
     * Inflated once in initTimeSelectView and reused each time the popup opens, so the date and
     * times entered earlier stay filled in.
     */
    ViewGroup timeSelectView;
    /**
     * Created on the first showTimeSelectDialog call and kept; the cancel, close and confirm
     * handlers check it for null before dismissing.
     */
    PopupDialog timeSelectDialog;
    TextView cancelTv, commitTv;
    EditText dateEt, startTimeEt, endTimeEt;
    ImageView closeIv;
    /**
     * userId, userName, puidAndChannelno and puName come from the launching intent and are
     * forwarded to every presenter call and to playback; startTime and endTime hold the range of
     * the latest query.
     */
    private String userId, userName, puidAndChannelno, puName, startTime, endTime, selectedDate;

    /**
     * 视图添加回调方法
     *
     * @param savedInstanceState 视图保存实体
     *                           1.数据初始化
     *                           2.初始化刷新控件、视频列表和时段选择视图
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The application context feeds the refresh header and the popup builder, while activity
        // is used for dialogs, pickers and the playback intent.
        context = getApplicationContext();
        activity = this;
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("云录像");
        mSelectedDateTV.setText("时段选择");
        // 初始化刷新控件
        initRefreshLayout();
        // 初始化视频列表
        initRecyclerView();
        // 初始化时段选择视图
        initTimeSelectView();
        // Extras are read after the views are set up but before loadToday, which needs them for
        // its presenter request.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        puidAndChannelno = getIntent().getStringExtra("puidAndChannelno");
        puName = getIntent().getStringExtra("puName");
        loadToday();
    }

    /**
     * 创建Activity,返回Activity对应视图ID
     *
     * @param savedInstanceState 视图保存实体
     * @return 视图ID
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cloud_video_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCloudVideoListComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends both the pull-to-refresh and the load-more indicators, closing load-more with a
        // false success flag; the null check covers calls made after unbind has cleared the bound
        // views.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showToast(String msg) {
        // The message is shown inside a LoadingDialog, which dismissLoading later closes.
        LoadingDialog.show(activity, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void dismissLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Bound to the back arrow and the range label: the label opens the range popup and the arrow
     * finishes the activity.
     */
    @OnClick({R.id.img_left, R.id.tv_selected_date})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selected_date:
                showTimeSelectDialog();
                break;
            case R.id.img_left:
                killMyself();
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // 初始化刷新控件
    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new BezierCircleHeader(context));
        mSmartRefreshLayout.setPrimaryColors(new int[]{getResources().getColor(R.color.orange_f6b400)});
        // Puts both indicators in their finished state before the refresh listener is attached.
        hideLoading();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            /**
             * 执行刷新
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // During the today load a pull only closes the indicator; after a range is
                // committed it reloads page 1 of that range.
                if (!isRefresh) {
                    requestFirstPage();
                } else {
                    hideLoading();
                }
            }
        });
    }

    // 初始化视频列表
    private void initRecyclerView() {
        // Each row uses history_video_list_item and reads from fileInfoList.
        adapter = new CloudVideoListAdapter(R.layout.history_video_list_item, fileInfoList);
        // 设置动画Style
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 初始化底部视图
        initLoadMoreView();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row entity is taken from the adapter at the clicked position and sent whole
                // to playback with the identity extras; STORAGE_TYPE_KEY is fixed at 0.
                FileInfoEntity entity = (FileInfoEntity) adapter.getItem(position);
                Intent intent = new Intent(activity, VideoPlaybackActivity.class);
                intent.putExtra("FILE_INFO_ENTITY", entity);
                intent.putExtra("STORAGE_TYPE_KEY", 0);
                intent.putExtra("puName", puName);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("puidAndChannelno", puidAndChannelno);
                ArmsUtils.startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // In paged mode reaching the end fetches the next page; during the today load
                // there is nothing more to fetch, so after 1500 ms the footer is switched to its
                // no-more-data state.
                if (!isRefresh) {
                    requestNextPage();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd(false);
                        }
                    }, 1500);
                }
            }
        });
    }

    private void initLoadMoreView() {
        adapter.setLoadMoreView(new CustomLoadMoreView());

    }

    private void initTimeSelectView() {
        // Inflated once; the picker and button handlers below all write into these same fields,
        // and the confirm handler reads them back.
        timeSelectView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_time_select, null, true);
        cancelTv = (TextView) timeSelectView.findViewById(R.id.cancleTv);
        commitTv = (TextView) timeSelectView.findViewById(R.id.commitTv);
        dateEt = (EditText) timeSelectView.findViewById(R.id.dateEt);
        closeIv = (ImageView) timeSelectView.findViewById(R.id.closeIv);
        startTimeEt = (EditText) timeSelectView.findViewById(R.id.startTimeEt);
        endTimeEt = (EditText) timeSelectView.findViewById(R.id.endTimeEt);
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                //设置可以选择的时间范围
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                selectedDate.set(year, month, day);
                // Months are 0-based, so 0 is January and 11 is December, which limits the picker
                // to the start of 2013 through the end of 2030.
                startDate.set(2013, 0, 1);
                endDate.set(2030, 11, 31);
                // Only the year, month and day wheels are shown; the chosen day is written to
                // dateEt as yyyy-MM-dd.
                TimePickerView pvTime = new TimePickerBuilder(activity, (Date date, View v2) -> {

                    dateEt.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

                }).setType(new boolean[] { true, true, true, false, false, false })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(0xFF000000)
                        .setSubmitColor(0xFF000000)
                        .setCancelColor(0xFF000000)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .setDividerColor(0xFF000000)
                        .setTextColorCenter(0xFF000000)
                        .setDate(selectedDate)//默认选中当前的时间
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });
        startTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the hour and minute wheels are shown and the result goes to startTimeEt as
                // HH:mm; the end-time picker below does the same for endTimeEt.
                TimePickerView pvTime = new TimePickerBuilder(activity, (Date date, View v2) -> {

                    startTimeEt.setText(DateUtils.formatDate(date, "HH:mm"));

                }).setType(new boolean[] { false, false, false, true, true, false })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(0xFF000000)
                        .setSubmitColor(0xFF000000)
                        .setCancelColor(0xFF000000)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .setDividerColor(0xFF000000)
                        .setTextColorCenter(0xFF000000)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });
        endTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(activity, (Date date, View v2) -> {

                    endTimeEt.setText(DateUtils.formatDate(date, "HH:mm"));

                }).setType(new boolean[] { false, false, false, true, true, false })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setTitleColor(0xFF000000)
                        .setSubmitColor(0xFF000000)
                        .setCancelColor(0xFF000000)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .setDividerColor(0xFF000000)
                        .setTextColorCenter(0xFF000000)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });
        // Cancel and the close icon both just hide the popup, leaving the current query and list
        // untouched.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectDialog != null) {
                    timeSelectDialog.dismiss();
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectDialog != null) {
                    timeSelectDialog.dismiss();
                }
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order date, start, end, so the toast names only the first
                // empty field.
                String strDate = dateEt.getText().toString().trim();
                String strStartTime = startTimeEt.getText().toString().trim();
                String strEndTime = endTimeEt.getText().toString().trim();
                String text = "";
                long interval = 0;
                if (com.blankj.utilcode.util.StringUtils.isEmpty(strDate)) {
                    text = "请选择日期";
                } else if (com.blankj.utilcode.util.StringUtils.isEmpty(strStartTime)) {
                    text = "请选择开始时段";
                } else if (com.blankj.utilcode.util.StringUtils.isEmpty(strEndTime)) {
                    text = "请选择结束时段";
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    // Both times are parsed onto the same base day, so the difference compares
                    // clock times only: 10:30 to 09:00 gives 5,400,000 ms and is rejected, while
                    // equal times give 0 and pass.
                    try {
                        //毫秒ms
                        interval = sdf.parse(strStartTime).getTime() - sdf.parse(strEndTime).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (interval > 0) {
                        text = "开始时段不能大于结束时段";
                    } else {
                        mSelectedDateTV.setText(strDate + " " + strStartTime + "~" + strEndTime);
                        // Seconds widen the range at both ends: a start of 08:15 is sent as
                        // 08:15:01 and an end of 09:00 as 09:00:59, with %20 between the date and
                        // the time.
                        startTime = strDate + "%20" + strStartTime + ":01";
                        endTime = strDate + "%20" + strEndTime + ":59";
                        // The new range is queried from page 1 and the popup closes; the return
                        // skips the toast, which fires only when a check failed.
                        requestFirstPage();
                        if (timeSelectDialog != null) {
                            timeSelectDialog.dismiss();
                        }
                        return;
                    }
                }
                ToastUtils.showShort(text);
            }
        });
    }

    // 时间选择视图
    private void showTimeSelectDialog() {
        if (timeSelectView != null) {
            // The popup is built once around the shared view and shown centred on every call.
            if (timeSelectDialog == null) {
                timeSelectDialog = new PopupDialog.PopupBuilder(context)
                        .setView(timeSelectView)
                        .setOutsideTouchable(true)
                        .create();
            }
            timeSelectDialog.showAtLocation(timeSelectView,
                    Gravity.CENTER, 0, 0);
        }

    }

    private void requestFirstPage() {

        // Clearing isRefresh puts showVideoList into paged mode, so an empty first page clears the
        // old rows instead of keeping them.
        isRefresh = false;
        pageNum = 1;
        mPresenter.loadCloudVideos(userId, userName, puidAndChannelno, 0, startTime, endTime, pageSize, pageNum, "7");


    }

    private void requestNextPage() {
        isRefresh = false;
        // The page is advanced before the request, so the second load-more asks for page 2 of the
        // same range.
        pageNum++;
        mPresenter.loadCloudVideos(userId, userName, puidAndChannelno, 0, startTime, endTime, pageSize, pageNum, "7");
    }

    @Override
    public void showVideoList(List<FileInfoEntity> entities) {
        // Results that arrive before initRecyclerView has run are ignored.
        if (adapter == null) {
            return;
        }

        // A null result counts as an empty page.
        int listNum = entities == null ? 0 : entities.size();
        // Today-load mode: an empty result shows the no-data layout and returns early, keeping any
        // rows already listed; otherwise the rows are replaced.
        if (isRefresh) {
            if (listNum == 0) {
                mNoDataLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                mNoDataLayout.setVisibility(View.GONE);
                fileInfoList.clear();
                fileInfoList.addAll(entities);
                adapter.loadMoreComplete();
            }
        } else {
            // Paged mode: page 1 replaces the rows, later pages append, and an empty later page
            // leaves the list as it is.
            if (pageNum == 1) {
                // An empty first page clears the previous rows and still ends load-more below.
                if (listNum == 0) {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    fileInfoList.clear();
                } else {
                    mNoDataLayout.setVisibility(View.GONE);
                    fileInfoList.clear();
                    fileInfoList.addAll(entities);
                }
            } else {
                if (listNum > 0) {
                    fileInfoList.addAll(entities);
                }
            }

            // With pageSize 10, a page of 7 rows ends load-more, while a full page of 10 re-arms
            // it so the next scroll calls requestNextPage.
            if (listNum < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void loadToday() {

        // Sets today-load mode and queries from 00:00:01 today up to DateUtils.currentDateTime();
        // here the date and time are joined with a plain space, not %20.
        isRefresh = true;
        selectedDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        startTime = selectedDate + " 00:00:01";
        endTime = DateUtils.currentDateTime();
        // Page size 10 and page 1 are passed as literals, so pageSize and pageNum are left
        // unchanged by this call.
        mPresenter.loadCloudVideos(userId, userName, puidAndChannelno, 0, startTime, endTime, 10, 1, "7");


    }

}
