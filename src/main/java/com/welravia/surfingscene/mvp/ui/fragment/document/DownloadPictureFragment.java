/*
 * Lists picture files from a fixed folder into one ArrayList that the adapter also holds, so a
 * refresh clears and refills that list and then notifies the adapter. initView finds the grid and
 * the empty text, initData builds the adapter and tap handler and does the first load, and
 * onResume reloads from then on. A tap sends a copy of the list and the tapped index to the
 * preview screen.
 */
package com.welravia.surfingscene.mvp.ui.fragment.document;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.welravia.surfingscene.di.DownloadPictureComponentImpl;
import com.welravia.surfingscene.mvp.contract.DownloadPictureContract;
import com.welravia.surfingscene.mvp.presenter.DownloadPicturePresenter;
import com.welravia.surfingscene.mvp.ui.activity.document.Info;
import com.welravia.surfingscene.mvp.ui.activity.document.PicturePreviewActivity;
import com.welravia.surfingscene.mvp.ui.adapter.DownloadPictureAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Screenshot tab of DownloadListActivity: a grid of the screenshots saved by the player and the
 * playback screen (&lt;external storage&gt;/yjxImage), newest first. A tap opens
 * PicturePreviewActivity on the whole list at that picture. The grid is read again each time the
 * tab resumes.
 */
public class DownloadPictureFragment extends BaseSupportFragment<DownloadPicturePresenter>
        implements DownloadPictureContract.View2 {

    private RecyclerView mRecyclerView;
    private TextView mEmptyTv;
    private DownloadPictureAdapter adapter;
    /**
     * Final and shared with the adapter by reference; swapping in a new list instead of clearing
     * this one would leave the adapter showing the old data.
     */
    private final ArrayList<Info> pictures = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DownloadPictureComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_picture, container, false);
        mRecyclerView = view.findViewById(R.id.download_picture_rv);
        mEmptyTv = view.findViewById(R.id.download_picture_empty_tv);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new DownloadPictureAdapter(pictures);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);
        // No header is added to the adapter, so the position the listener reports indexes pictures
        // directly.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PicturePreviewActivity.class);
                // A copy is sent so that a later reload, which clears pictures, cannot change the
                // extra; both ArrayList and Info are Serializable, as this putExtra needs.
                intent.putExtra("listObj", new ArrayList<>(pictures));
                intent.putExtra("position", position);
                launchActivity(intent);
            }
        });
        loadPictures();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until initData runs, so this guard keeps an early resume from
        // touching it. After initData, the first resume may read the folder a second time.
        if (adapter != null) {
            loadPictures();
        }
    }

    /**
     * Reads the picture files of the screenshot folder, newest first, and shows the empty text
     * when there are none.
     */
    private void loadPictures() {
        pictures.clear();
        // listFiles returns null when the folder is missing or unreadable; pictures then stays
        // empty and the empty text is shown.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/yjxImage");
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are reversed to put the newest first: with b at 200 and a at
                    // 100, compare returns positive, which places a after b.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Lowercasing makes the extension test case-insensitive, so IMG.JPG counts;
                // directories and other file types are dropped after the sort, which keeps the
                // order.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    pictures.add(new Info(file.getAbsolutePath()));
                }
            }
        }
        // The adapter is notified even when no files were found, so a grid that showed pictures
        // before is emptied.
        adapter.notifyDataSetChanged();
        mEmptyTv.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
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
}
