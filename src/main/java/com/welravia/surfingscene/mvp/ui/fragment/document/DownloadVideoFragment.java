/*
 * Lists the .mp4 files directly inside a fixed folder on external storage, newest first, and opens
 * the tapped one in PlayLocalVideoActivity. The videos list is the data for the adapter, the click
 * handler and loadVideos. loadVideos empties and refills that same object instead of replacing it,
 * so a click position indexes the contents last shown. initData must run before any reload,
 * because loadVideos uses the adapter and the views that initView looks up.
 */
package com.welravia.surfingscene.mvp.ui.fragment.document;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DownloadVideoComponentImpl;
import com.welravia.surfingscene.mvp.contract.DownloadVideoContract;
import com.welravia.surfingscene.mvp.presenter.DownloadVideoPresenter;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayLocalVideoActivity;
import com.welravia.surfingscene.mvp.ui.adapter.DownloadVideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Video tab of DownloadListActivity: the videos downloaded into the download folder
 * (&lt;external storage&gt;/yjxDownload, where VideoPlaybackActivity saves them), newest first. A tap
 * plays one in PlayLocalVideoActivity. The list is read again each time the tab resumes, so
 * downloads that finished meanwhile show up.
 */
public class DownloadVideoFragment extends BaseSupportFragment<DownloadVideoPresenter>
        implements DownloadVideoContract.View2 {

    private RecyclerView mRecyclerView;
    private TextView mEmptyTv;
    private DownloadVideoAdapter adapter;
    /**
     * Final and only refilled in place, so the list given to the adapter in initData stays the
     * object that loadVideos changes and the click handler reads.
     */
    private final List<File> videos = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment; it must run before the presenter is used.
        DownloadVideoComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_download_video, container, false);
        // These lookups must happen before initData, since loadVideos writes to both views.
        mRecyclerView = view.findViewById(R.id.download_video_rv);
        mEmptyTv = view.findViewById(R.id.download_video_empty_tv);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new DownloadVideoAdapter(videos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // The listener gets an adapter position and reads the file at the same index of videos.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                File file = videos.get(position);
                Intent intent = new Intent(activity, PlayLocalVideoActivity.class);
                intent.putExtra("puName", file.getName());
                // The player gets a local filesystem path here, not a network address.
                intent.putExtra("httpUri", file.getAbsolutePath());
                launchActivity(intent);
            }
        });
        // The first load runs only after the adapter exists, because loadVideos calls
        // notifyDataSetChanged on it.
        loadVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before initData has no adapter yet; skipping the reload then avoids a null
        // dereference.
        if (adapter != null) {
            loadVideos();
        }
    }

    /**
     * Reads the .mp4 files of the download folder, newest first, and shows the empty text when
     * there are none.
     */
    private void loadVideos() {
        // Clearing first keeps files found by an earlier call from appearing twice.
        videos.clear();
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/yjxDownload");
        // listFiles returns null when the folder is missing or cannot be read; the list then stays
        // empty and the empty text is shown.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing makes "CLIP.MP4" match too; subfolders and files in them are never
                // listed.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are swapped for descending order: a at 1000 ms and b at 2000 ms gives
                // compare(2000, 1000) = 1, so b comes first. Long.compare avoids the overflow a
                // subtraction of two longs cast to int could hit.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        adapter.notifyDataSetChanged();
        mEmptyTv.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
