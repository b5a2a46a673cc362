/*
 * Collects a name, an ID-card text and exactly one face photo, then sends them to
 * FaceConsumerApi.addConsumer. The photo comes from PictureSelector, which photoListener opens
 * from the grid adapter. The result returns through onActivityResult under request code 188, which
 * swaps in a new selectedMedia list and pushes it into faceAdapter. On submit, the image file at
 * the compressed path (or, if not compressed, the original path) is read whole by readFileToBytes,
 * Base64-encoded and posted. AddMemberResultCallback then closes the loading dialog and either
 * opens login, finishes the screen or shows the server message.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.bo.FaceConsumerApi;
import com.welravia.surfingscene.api.bo.ReponseBean;
import com.welravia.surfingscene.di.component.DaggerAddMemberComponent;
import com.welravia.surfingscene.mvp.contract.AddMemberContract;
import com.welravia.surfingscene.mvp.presenter.AddMemberPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.adapter.PublishPicAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 注释：添加成员页面
 */
public class AddMemberActivity extends BaseSupportActivity<AddMemberPresenter> implements AddMemberContract.View {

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
    @BindView(R.id.rv_picture)
    GridView rvPicture;
    @BindView(R.id.addFaceTv)
    TextView addFaceTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.idCardEt)
    EditText idCardEt;

    /**
     * Shared by the picker (as the preselected items), faceAdapter and the submit handler, which
     * reads only index 0; onActivityResult replaces the reference, so the adapter must be handed
     * the new list each time.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Opens the gallery for exactly one image (min and max are both 1), with camera and
     * compression on; the request code 188 must match the case handled in onActivityResult.
     */
    private PublishPicAdapter.AddPicListener photoListener = new PublishPicAdapter.AddPicListener() {
        @Override
        public void onAddClick() {
            PictureSelector.create(AddMemberActivity.this)
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false)//是否可预览音频
                    .isCamera(true)// 是否可拍照
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)// 是否显示gif图片
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .minimumCompressSize(800)// 小于800kb的图片不压缩
                    .forResult(188);//请求码，结果在onActivityResult中处理
        }
    };
    /**
     * Created lazily in initAdapter; onActivityResult dereferences it, so initAdapter has to run
     * before any picker result arrives.
     */
    PublishPicAdapter faceAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddMemberComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("添加成员");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initAdapter();
        // Asks for storage write permission: on grant the picture library's cache directory is
        // cleared, on denial only a toast appears and the screen stays usable; onError is empty,
        // so a failed request is silent.
        new RxPermissions(AddMemberActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AddMemberActivity.this);
                        } else {
                            Toast.makeText(AddMemberActivity.this,
                                    getString(R.string.picture_jurisdiction),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        addFaceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked; the ID-card text may be empty and is sent as is.
                String name = nameEt.getText().toString().trim();
                String idCard = idCardEt.getText().toString().trim();

                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                // With no picked image, submit stops here, so selectedMedia.get(0) below is never
                // reached on an empty list.
                if (selectedMedia.size() == 0) {
                    ToastUtils.showShort("请添加用户人脸");
                    return;
                }

                LocalMedia media = selectedMedia.get(0);
                String fileType = "";
                // fileType holds a file path, not a type. Which of the two paths is used depends
                // on media.isCompressed().
                if (media.isCompressed()) {
                    fileType = media.getCompressPath();
                } else {
                    fileType = media.getPath();
                }
                File file = new File(fileType);
                String imgStr = "";
                // If reading fails, the error is printed, a toast is shown and no request is
                // sent.
                try {
                    byte[] temp = readFileToBytes(file);
                    // NO_WRAP keeps the Base64 text on a single line with no newline characters
                    // inside.
                    imgStr = new String(Base64.encode(temp, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("读取人脸图片失败");
                    return;
                }
                // Shown just before the request; both callback paths dismiss it, so it does not
                // stay open after a reply or a failure.
                LoadingDialog.show(context, "添加中...");
                new FaceConsumerApi().addConsumer(imgStr, idCard, name, new AddMemberResultCallback());
            }
        });
    }

    /**
     * 读取文件内容，作为字节数组返回
     */
    public static byte[] readFileToBytes(File file) throws IOException {
        // 以只读方式打开文件
        RandomAccessFile in = new RandomAccessFile(file, "r");
        byte[] data;
        try {
            // Narrowing to int and comparing detects sizes an int cannot hold, e.g. a length of
            // 3,000,000,000 casts to a negative int, differs from len and throws.
            long len = in.length();
            // 如果文件大于2GB，抛出异常。
            int len2 = (int) len;
            if (len2 != len) {
                throw new IOException("File size >= 2 GB");
            }
            // 按文件大小分配byte数组
            data = new byte[len2];
            // readFully keeps reading until the array is full, and throws if the file ends sooner.
            in.readFully(data);
        } finally {
            // Runs on success and on the size exception alike, so the file handle is released
            // either way.
            in.close();
        }
        // 返回二进制数组
        return data;
    }

    private class AddMemberResultCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismiss();
            ToastUtils.showShort("添加失败");
        }

        @Override
        public void onResponse(String respStr, int id) {
            handleResponse(respStr, id);
        }

        public void handleResponse(String resp, int id) {
            Log.e("member", "添加人脸回调：" + resp);
            LoadingDialog.dismiss();
            // Return code -100 is checked before result_cd, so it sends the user to login whatever
            // result_cd holds.
            ReponseBean result = JSONObject.parseObject(resp, ReponseBean.class);
            if (-100 == result.getReturnCode()) {
                goToLogin();
                return;
            }
            // Only result_cd 1 counts as success and closes the screen; any other value shows the
            // server's msg and keeps the form filled in.
            if (result.getResult_cd() == 1) {
                ToastUtils.showShort("添加成功");
                finish();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    public void goToLogin() {
        // Starts the login screen without finishing this one.
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }

    /**
     * Left empty; progress is shown through LoadingDialog in the submit handler instead.
     */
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

    private void initAdapter() {
        if (faceAdapter == null) {
            faceAdapter = new PublishPicAdapter(context, photoListener);
        }
        faceAdapter.setMediaList(selectedMedia);
        rvPicture.setAdapter(faceAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the current selection
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 选择图片的请求码
                    case 188:
                        // Replaces the list object rather than filling the old one, so the adapter
                        // still points at the old list until setMediaList below.
                        selectedMedia = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectedMedia) {
                            Log.i("图片-----》", media.getPath());
                        }

                        faceAdapter.setMediaList(selectedMedia);
                        // setMediaList alone does not redraw; this notify refreshes the grid with
                        // the new picture.
                        faceAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }
}
