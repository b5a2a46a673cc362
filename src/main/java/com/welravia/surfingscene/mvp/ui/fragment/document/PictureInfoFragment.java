/*
 * Shows one image file in a GestureImageView. newInstance stores the path in the argument bundle,
 * which the system keeps when it recreates the fragment. initData reads the path back and has
 * Glide decode the file into mPhotoView.
 */
package com.welravia.surfingscene.mvp.ui.fragment.document;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerPictureInfoComponent;
import com.welravia.surfingscene.mvp.contract.PictureInfoContract;
import com.welravia.surfingscene.mvp.presenter.PictureInfoPresenter;

import java.io.File;

import cn.ffcs.wisdom.photo.wiget.GestureImageView;

/**
 * One page of PicturePreviewActivity: the picture file whose path newInstance was given, shown
 * whole in preview_pic.
 */
public class PictureInfoFragment extends BaseSupportFragment<PictureInfoPresenter>
        implements PictureInfoContract.View {

    /**
     * The same key is written by newInstance and read by initData; the two must stay equal.
     */
    private static final String KEY_PATH = "path";

    GestureImageView mPhotoView;

    /**
     * Pass data through this factory, not a constructor: a recreated fragment is built with the
     * no-argument constructor and gets only its saved arguments back.
     */
    public static PictureInfoFragment newInstance(String path) {
        PictureInfoFragment fragment = new PictureInfoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPictureInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picture_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The path is null when the fragment was made without newInstance; nothing is loaded then,
        // and the view stays empty.
        String path = getArguments() == null ? null : getArguments().getString(KEY_PATH);
        if (path != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
            // fragment is destroyed.
            Glide.with(this).load(new File(path)).into(mPhotoView);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
