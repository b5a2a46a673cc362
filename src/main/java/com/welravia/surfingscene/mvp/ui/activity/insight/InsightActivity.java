/*
 * Hosts a camera insight screen with a seven-column grid of dates, three tabbed fragments for the
 * camera passed in as camera_id, and a popup for choosing one date plus a start and end time.
 * Picking a date or confirming a time range updates the header text and posts an event-bus message
 * under the tag k_selected_date. The message is prefixed with date| or time| so receivers can tell
 * the two apart. initData must keep its order: context is set first, cameraId is read before the
 * fragments are created, and the popup views are inflated before the header click can show them.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.TabPagerAdapter;
import com.welravia.baselibrary.bus.EventBusHelper;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.popup.PopupDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.InsightComponent;
import com.welravia.surfingscene.mvp.contract.InsightContract;
import com.welravia.surfingscene.mvp.model.entity.tab.TablayoutEntity;
import com.welravia.surfingscene.mvp.presenter.InsightPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.DateListAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.insight.MsrFragment;
import com.welravia.surfingscene.mvp.ui.fragment.insight.SnapFragment;
import com.welravia.surfingscene.mvp.ui.fragment.insight.VipFragment;
import com.welravia.surfingscene.util.DateUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InsightActivity extends BaseActivity<InsightPresenter> implements InsightContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.iv_right)
    ImageView iVright;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_selected_date)
    TextView mSelectedDateTV;
    private DateListAdapter dateAdapter;
    private int selectedDateIndex = 6;
    private String selectedDate = "";
    private List<String> dateList = new ArrayList<>();

    /**
     * The list is built from today's date by DateUtils.getDateRange and laid out seven cells per
     * row. It runs after initData has set context, which the layout manager needs.
     */
    private void initDateList() {
        dateList = DateUtils.getDateRange(new Date(), -7);
        dateAdapter = new DateListAdapter(R.layout.insight_date_list_item, dateList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dateAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectedDateIndex = i;
                // The cell text is read from the adapter data, so it must be a yyyy-MM-dd string
                // for showSelectedDate to parse it.
                selectedDate = (String) baseQuickAdapter.getData().get(i);
                // The chosen day is saved under the same key that is used as the event tag, so
                // later readers of preferences see the latest tapped date.
                SpUtils.putString(context, "k_selected_date", selectedDate);
                // This tag is shared with time-range events; the date| prefix marks a single-day
                // choice.
                EventBusHelper.post("date|" + selectedDate, "k_selected_date");
                // The new highlight position only redraws after notifyDataSetChanged, which is why
                // both calls are made.
                dateAdapter.setSelectedPosition(i);
                dateAdapter.notifyDataSetChanged();
                showSelectedDate(selectedDate);
            }
        });
    }

    /**
     * Shows only the year and month of a yyyy-MM-dd string. If parsing fails, the stack trace is
     * printed and the header keeps its previous text.
     */
    private void showSelectedDate(String date) {
        try {
            Date date2 = DateUtils.parseDate(date, "yyyy-MM-dd");
            mSelectedDateTV.setText(DateUtils.formatDate(date2, "yyyy-MM"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private TabPagerAdapter pagerAdapter;
    private int cameraId;

    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.snap_viewpager)
    ViewPager mViewPager;

    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    ViewGroup rootView;
    PopupDialog popupDialog;
    TextView cancelTv, commitTv;

    EditText dateEt, startTimeEt, endTimeEt;
    ImageView closeIv;

    /**
     * Assigned in initData to the application context, not to this activity, so any code that uses
     * it before initData sees null.
     */
    private Context context;
    private Activity activity;

    /**
     * Tab entities are appended in title order, and the three fragments are added in the same
     * order, so tab i matches page i. Every fragment receives the current cameraId.
     */
    private void initTabs(List<String> titles) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles);
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TablayoutEntity(titles.get(i)));
        }

        pagerAdapter.addFragment(SnapFragment.newInstance(cameraId));
        pagerAdapter.addFragment(MsrFragment.newInstance(cameraId));
        pagerAdapter.addFragment(VipFragment.newInstance(cameraId));

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabData(tabEntities);
        // The tab and pager listeners mirror each other: selecting a tab moves the pager, and
        // swiping the pager selects the matching tab.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // rebuilds one.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Position -1 matches no cell, so no date stays highlighted once a custom time range takes
     * over.
     */
    private void clearDateSelection() {
        dateAdapter.setSelectedPosition(-1);
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * The popup layout is inflated once and its fields are reused, so values from an earlier
     * confirm are still filled in when the popup reopens.
     */
    private void initTimePickers() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.widget_time_select, null, true);

        cancelTv = rootView.findViewById(R.id.cancleTv);
        commitTv = rootView.findViewById(R.id.commitTv);
        dateEt = rootView.findViewById(R.id.dateEt);
        closeIv = rootView.findViewById(R.id.closeIv);
        startTimeEt = rootView.findViewById(R.id.startTimeEt);
        endTimeEt = rootView.findViewById(R.id.endTimeEt);

        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                // Today's year, month and day are taken in GMT+08:00 and copied into a
                // default-zone calendar, so the picker opens on the current date in that zone.
                // Choices are limited to the years 2013 through 2030.
                Calendar curDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

                selectedDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH));
                startDate.set(2013, Calendar.JANUARY, 1);
                endDate.set(2030, Calendar.DECEMBER, 31);
                // 时间选择器
                new TimePickerBuilder(InsightActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Date mode shows only the year, month and day wheels, and the choice is
                        // written as yyyy-MM-dd.
                        String str = DateUtils.formatDate(date, "yyyy-MM-dd");
                        dateEt.setText(str);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})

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
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true).build().show();

            }
        });

        startTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 时间选择器
                new TimePickerBuilder(InsightActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the hour and minute wheels are shown, and the text is HH:mm with no
                        // date part.
                        String str = DateUtils.formatDate(date, "HH:mm");
                        startTimeEt.setText(str);
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})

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
                        .isDialog(true).build().show();

            }
        });

        endTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 时间选择器
                new TimePickerBuilder(InsightActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Works the same as the start picker, but fills endTimeEt.
                        String str = DateUtils.formatDate(date, "HH:mm");
                        endTimeEt.setText(str);
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})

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
                        .isDialog(true).build().show();

            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created lazily in showTimePopup, so it can still be null here.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order date, start, end; the first empty field shows its
                // toast and stops the confirm.
                String date = dateEt.getText().toString().trim();
                String startTime = startTimeEt.getText().toString().trim();
                String endTime = endTimeEt.getText().toString().trim();

                if (StringUtils.isEmpty(date)) {
                    ToastUtils.showShort("请选择日期");
                    return;
                }
                if (StringUtils.isEmpty(startTime)) {
                    ToastUtils.showShort("请选择开始时段");
                    return;
                }
                if (StringUtils.isEmpty(endTime)) {
                    ToastUtils.showShort("请选择结束时段");
                    return;
                }

                // Both times parse onto the same base day, so the difference compares only the
                // time of day. Start 09:30 with end 08:00 gives +5400000 ms and is rejected, while
                // equal times give 0 and pass. If either time fails to parse, diff stays 0 and the
                // range is accepted.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                long diff = 0;
                try {
                    diff = sdf.parse(startTime).getTime() - sdf.parse(endTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (diff > 0) {
                    ToastUtils.showShort("开始时段不能大于结束时段");
                    return;
                }

                mSelectedDateTV.setText(date + " " + startTime + "~" + endTime);
                // %20 is the URL encoding of a space, so date D from 08:00 to 09:30 becomes
                // D%2008:00,D%2009:30.
                String timeRange = date + "%20" + startTime + "," + date + "%20" + endTime;
                EventBusHelper.post("time|" + timeRange, "k_selected_date");
                // The grid highlight is cleared because the posted range replaces the single-day
                // choice; the header now shows the range instead.
                clearDateSelection();
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }

            }
        });

    }

    /**
     * The dialog is built once and then reused. It shows only after initTimePickers has inflated
     * rootView.
     */
    private void showTimePopup() {
        if (rootView != null) {
            if (popupDialog == null) {
                popupDialog = new PopupDialog.PopupBuilder(context)
                        .setContentView(rootView)
                        .setFocusable(true)
                        .build();
            }
            popupDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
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
        InsightComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insight;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getApplicationContext();
        activity = this;
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("智能");
        mSelectedDateTV.setText("时段选择");

        // Today's date is stored before any tap so readers of k_selected_date find a value, but no
        // event is posted for this default.
        selectedDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        SpUtils.putString(context, "k_selected_date", selectedDate);

        // cameraId defaults to 0 when the extra is absent. It must be read before initTabs, which
        // passes it to each fragment.
        cameraId = getIntent().getIntExtra("camera_id", 0);

        initDateList();
        tabTitles.add("抓拍");
        tabTitles.add("陌生人");
        tabTitles.add("关注人员");

        initTabs(tabTitles);
        // This must run before the header can be tapped, because showTimePopup does nothing while
        // rootView is null.
        initTimePickers();

        iVright.setVisibility(View.GONE);

        Log.e("ddd", "cameraid:::" + cameraId);

    }

    /**
     * iv_right has no action here and is hidden in initData; tv_insight_setting opens
     * FacePoolSetActivity.
     */
    @OnClick({R.id.img_left, R.id.tv_insight_setting, R.id.iv_right, R.id.tv_selected_date})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.iv_right:
                break;
            case R.id.tv_insight_setting:
                startActivity(new Intent(context, FacePoolSetActivity.class));
                break;
            case R.id.tv_selected_date:
                showTimePopup();
                break;
            default:
        }
    }
}
