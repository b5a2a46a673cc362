/*
 * Screen for posting a question. It binds its form views, lets the user pick up to six images
 * through PictureSelector, shows them in a four-column grid, and handles taps on the back and
 * commit buttons. The chosen images live in selectedMedia. The add-picture callback passes that
 * list to the picker as the preselection, and onActivityResult replaces it with the picker's
 * result before handing it to the adapter. Tapping a grid item opens a previewer chosen by media
 * type. Commit asks for storage write permission and, when it is granted, clears the picture cache
 * directory.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.framelibrary.pictureselector.FullyGridLayoutManager;
import com.welravia.framelibrary.pictureselector.adapter.GridImageAdapter;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerStartAnswerComponent;
import com.welravia.surfingscene.di2.StartAnswerModule;
import com.welravia.surfingscene.mvp.contract.StartAnswerContract;
import com.welravia.surfingscene.mvp.presenter.StartAnswerPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布提问
 */
public class StartAnswerActivity extends BaseActivity<StartAnswerPresenter>
        implements StartAnswerContract.View {


    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.headIcon)
    CircleImageView headIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.typeEt)
    EditText typeEt;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recyclerPic)
    RecyclerView recyclerPic;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Style resource id for the picker and previews. It is assigned in initData and read only
     * inside click callbacks, so it is set before any picker can open.
     */
    private int themeStyle;
    /**
     * Replaced rather than mutated when a pick returns. The callbacks below read this field at
     * click time, so they see the latest list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Used both as the picker's maximum and as the adapter's cap, which keeps the two limits
     * equal.
     */
    private int maxSelectNum = 6;
    private GridImageAdapter pictureAdapter;

    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia reopens the picker with the current choices already checked, and
            // onActivityResult then replaces the grid's list with whatever the picker returns.
            // forResult ties the reply to REQUEST_IMAGE.
            PictureSelector.create(StartAnswerActivity.this).openGallery(PictureMimeType.ofImage()).theme(themeStyle)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1).imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .previewVideo(true).enablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false).showCropFrame(false)
                    .showCropGrid(false).openClickSound(false)
                    .selectionMedia(selectedMedia).minimumCompressSize(100)
                    .forResult(REQUEST_IMAGE);
        }

    };
    /**
     * Request code shared by forResult and the switch in onActivityResult. Changing one without
     * the other would leave results unmatched.
     */
    private static final int REQUEST_IMAGE = 188;

    private void initPictureGrid() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(
                this, 4, GridLayoutManager.VERTICAL, false);
        recyclerPic.setLayoutManager(manager);
        pictureAdapter = new GridImageAdapter(this, addPicListener);
        pictureAdapter.setList(selectedMedia);
        pictureAdapter.setSelectMax(maxSelectNum);
        recyclerPic.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedMedia directly, so the adapter's item positions must
                // line up with this list. The size check ignores taps while nothing is selected.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getPictureType();
                    // isPictureType maps the stored mime type to a category. Any value not handled
                    // here falls through and does nothing.
                    switch (PictureMimeType.isPictureType(pictureType)) {
                        case 1: // 预览图片
                            // The external preview gets the full list plus the tapped index, so it
                            // opens at the tapped image.
                            PictureSelector.create(StartAnswerActivity.this).themeStyle(themeStyle).openExternalPreview(position, selectedMedia);
                            break;
                        case 2:// 预览视频
                            PictureSelector.create(StartAnswerActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3://预览音频
                            PictureSelector.create(StartAnswerActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private void requestStoragePermission() {
        // RxPermissions emits one Boolean for the requested permission. onError and onComplete
        // have empty bodies, so only the onNext result has any effect.
        new RxPermissions(this)
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If granted, the picker's cached files are deleted; if denied, a short
                        // toast with the picture_jurisdiction string is shown.
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(StartAnswerActivity.this);
                        } else {
                            Toast.makeText(StartAnswerActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartAnswerComponent
                .builder()
                .initialize(appComponent)
                .startAnswerModule(new StartAnswerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_answer;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("发起提问");
        themeStyle = R.style.picture_default_style;

        // Built after themeStyle is set, with the initially empty selectedMedia as the adapter's
        // list.
        initPictureGrid();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception and never reaches the snackbar.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // StartAnswerActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave selectedMedia and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectedMedia) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    // The adapter must receive the new list object, because the old reference was
                    // replaced. notifyDataSetChanged then redraws the whole grid.
                    pictureAdapter.setList(selectedMedia);
                    pictureAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * One handler covers both ids: the back arrow finishes the screen, and commit only runs the
     * permission request.
     */
    @OnClick({R.id.img_left, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.commit:
                requestStoragePermission();
                break;
        }
    }

}
