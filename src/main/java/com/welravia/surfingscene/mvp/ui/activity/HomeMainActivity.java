/*
 * Runs a two-tab home screen where a bottom navigation bar switches between a device fragment and
 * a "mine" fragment. Both fragments are added once to the fragment_group container and afterwards
 * only shown or hidden. initData requests storage permissions, builds the bar, then adds the
 * fragments, and currentTab is shared by the tab listener and the first showFragment call. The
 * back key exits only on a second press within 2000 ms, and event-bus subscribers forward
 * next/previous video indices to the device fragment.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.framelibrary.widget.bottomnavigation.BottomNavigationBar;
import com.welravia.framelibrary.widget.bottomnavigation.BottomNavigationItem;
import com.welravia.framelibrary.widget.bottomnavigation.OnTabSelectedListener;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.ActivityComponentBuilder;
import com.welravia.surfingscene.di2.HomeMainModule;
import com.welravia.surfingscene.mvp.contract.HomeMainContract;
import com.welravia.surfingscene.mvp.presenter.HomeMainPresenter;
import com.welravia.surfingscene.mvp.ui.fragment.MineFragment;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeMainActivity extends BaseSupportActivity<HomeMainPresenter> implements HomeMainContract.View {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationBar;

    @BindView(R.id.fragment_group)
    FrameLayout mFrameLayout;

    /**
     * Index matches the tab position: 0 holds the device fragment, 1 the mine fragment.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Last tab that was really switched to; restored on the bar when position 2 is selected.
     */
    private int currentTab = 0;// 当前选中的tab
    /**
     * Starting at 0 makes the first back press fall outside the 2000 ms window, so it only shows
     * the hint.
     */
    private long lastBackPressTime = 0; //返回键被按下的时间

    private void initBottomNavigation() {
        BottomNavigationItem navigationItem_device = new BottomNavigationItem()
                .setSelectedIcon(getResources().getDrawable(R.mipmap.footer_my_device_pressed))
                .setNormalIcon(getResources().getDrawable(R.mipmap.footer_my_device_normal))
                .setNormalColor(Color.parseColor("#ff929292"))
                .setSelectedColor(Color.parseColor("#fff6b400"))
                .setTitle(getString(R.string.my_device))
                .setSize(23);
        BottomNavigationItem navigationItem_mine = new BottomNavigationItem()
                .setSelectedIcon(getResources().getDrawable(R.mipmap.footer_mine_pressed))
                .setNormalIcon(getResources().getDrawable(R.mipmap.footer_mine_normal))
                .setNormalColor(Color.parseColor("#ff929292"))
                .setSelectedColor(Color.parseColor("#fff6b400"))
                .setTitle(getString(R.string.mine))
                .setSize(23);

        mBottomNavigationBar.addTab(navigationItem_device)
                .addTab(navigationItem_mine);
        mBottomNavigationBar.selectTab(0);

        mBottomNavigationBar.setViewLineVisible(true); // 是否显示分割线
        mBottomNavigationBar.setMenuHeight(52);
        mBottomNavigationBar.initialise();

        mBottomNavigationBar.setTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position) {
                // Position 2 moves the bar back to currentTab without changing it, while any other
                // position becomes the new currentTab; showFragment still receives the raw
                // position either way.
                if (position == 2) {
                    mBottomNavigationBar.selectTab(currentTab);
                } else {
                    currentTab = position;
                }
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {
                Log.i("当前取消选中", String.valueOf(position));
            }

            @Override
            public void onTabReselected(int position) {
                //已经选中，再次点击
                Log.i("当前再次选中", String.valueOf(position));
            }
        });
    }

    private void initFragments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Whatever DeviceFragment.dispatchVisibility() returns is stored as tab 0's fragment.
        fragments[0] = DeviceFragment.dispatchVisibility();
        fragments[1] = MineFragment.newInstance();

        // Every fragment is added in one transaction so both stay alive and keep their state while
        // hidden.
        for (int i = 0; i < fragments.length; i++) {
            fragmentTransaction.add(R.id.fragment_group, fragments[i]);
        }
        fragmentTransaction.commit();
        // Runs as a second transaction after the add is committed; currentTab is 0 here, so the
        // device fragment is shown and the mine fragment hidden.
        showFragment(currentTab);
    }

    private void showFragment(int position) {
        // Positions of 3 or more open WelcomeActivity without any transaction; position 2 equals
        // the array length, so it passes to the else branch and is handled below.
        if (position > fragments.length) ArmsUtils.startActivity(new Intent(HomeMainActivity.this, WelcomeActivity.class));
        else {
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

            // Position 2 opens WelcomeActivity and commits a transaction with no changes.
            if (position == 2) {
                ArmsUtils.startActivity(new Intent(HomeMainActivity.this, WelcomeActivity.class));
            } else {
                // 只显示选中的fragment，其余隐藏
                for (int i = 0; i < fragments.length; i++) {
                    // For example, position 1 shows fragments[1] and hides fragments[0].
                    if (i == position) {
                        ft.show(fragments[i]);
                    } else {
                        ft.hide(fragments[i]);
                    }
                }
            }
            // commitAllowingStateLoss lets the change commit even after the activity state is
            // saved, accepting that it can be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // requestEach emits one Permission result per requested permission, and each is passed to
        // checkStoragePermission.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(HomeMainActivity::checkStoragePermission);
    }

    private static void checkStoragePermission(Permission permission) throws Exception {
        permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_main_new;
    }

    @Override
    public void initData(@Nullable Bundle data) {
        // Order matters: the bar must exist before initFragments, because showFragment is reached
        // from the bar's listener.
        requestStoragePermission();
        initBottomNavigation();
        initFragments();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a HomeMainModule wrapping this view, then injects this
        // activity's dependencies.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .homeMainModule(new HomeMainModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 将传入的view设置为状态栏的高度
     */
    public void setStatusBar(View view) {
        // Only runs on SDK 19 and above; on older versions the view is left untouched.
        if (Build.VERSION.SDK_INT > 18) {
            int result = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the platform dimen is not found the id is 0 and result stays 0, giving the view a
            // height of 0.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                result = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams layoutParameter =
                    new RelativeLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), result);
            view.setLayoutParams(layoutParameter);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按了返回键的
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理返回键逻辑
            exitApp();
            // super is skipped for the back key, so the default back handling does not run and
            // exiting goes only through exitApp.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭 app
     */
    private void exitApp() {
        long curTime = System.currentTimeMillis();

        // Example: a press at 10000 ms with last 0 shows the hint and stores 10000; a press at
        // 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows the hint again.
        if ((curTime - lastBackPressTime) > 2000) {
            //过期
            ArmsUtils.snackbarText("再按一次退出程序");
            lastBackPressTime = curTime;
            return;
        }
        // Sets DeviceFragment's static flag, finishes the activity, then System.exit ends the
        // whole process.
        DeviceFragment.autoResumeEnabled = true;
        finish();
        System.exit(0);
    }

    /*-----------------------自定义的回调 的-----------------------*/

    // 下一个媒体
    @Subscriber(mode = ThreadMode.MAIN, tag = "next_video")
    void nextVideo(int videoIndex) {
        // Delivered on the main thread for the "next_video" tag; the index goes to playLeftAt only
        // when tab 0 holds a DeviceFragment.
        if (null == fragments[0]) return;
        if (fragments[0] instanceof DeviceFragment) {
            ((DeviceFragment) fragments[0]).playLeftAt(videoIndex);
        }
    }

    // 上一个媒体
    @Subscriber(mode = ThreadMode.MAIN, tag = "previous_video")
    void previousVideo(int videoIndex) {
        // Same guard as nextVideo, for the "previous_video" tag, with the index forwarded to
        // playRightAt.
        if (null == fragments[0]) return;
        if (fragments[0] instanceof DeviceFragment) {
            ((DeviceFragment) fragments[0]).playRightAt(videoIndex);
        }
    }


}
