// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the gallery screen, built in code. It
// lists the image files of the app's external pictures folder and of the shared storage (the
// player's screenshots among them) and returns the picked ones; with
// no images there it returns RESULT_CANCELED at once. One to pick: a tap returns it; more: tick
// them and press OK.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX_SELECT_NUM = "picture_max_select_num";
    static final String EXTRA_SELECTED_PATHS = "picture_selected_paths";
    static final String EXTRA_RESULT_PATHS = "extra_result_media";
    static final String EXTRA_RESULT_TYPES = "extra_result_media_types";

    private final List<File> images = new ArrayList<File>();
    private ListView listView;
    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the device's images: the app's pictures folder and the shared storage, as a gallery lists them
        Set<File> found = new TreeSet<File>();
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), found);
        collect(Environment.getExternalStorageDirectory(), found);
        images.addAll(found);
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        maxSelectNum = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1));
        List<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PATHS);

        List<String> names = new ArrayList<String>();
        for (File file : images) {
            names.add(file.getName());
        }
        boolean single = maxSelectNum == 1;
        listView = new ListView(this);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, single
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        if (!single && selected != null) {
            for (int i = 0; i < images.size(); i++) {
                listView.setItemChecked(i, selected.contains(images.get(i).getAbsolutePath()));
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (single) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<File> picked = new ArrayList<File>();
                    picked.add(images.get(position));
                    returnResult(picked);
                }
            });
        } else {
            Button ok = new Button(this);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm();
                }
            });
            root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    private void confirm() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        List<File> picked = new ArrayList<File>();
        for (int i = 0; i < images.size(); i++) {
            if (checked != null && checked.get(i)) {
                picked.add(images.get(i));
            }
        }
        if (picked.size() > maxSelectNum) {
            Toast.makeText(this, picked.size() + " > " + maxSelectNum, Toast.LENGTH_SHORT).show();
            return;
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        returnResult(picked);
    }

    private void returnResult(List<File> picked) {
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<String> types = new ArrayList<String>();
        for (File file : picked) {
            paths.add(file.getAbsolutePath());
            types.add(imageTypeOf(file.getName()));
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT_PATHS, paths);
        data.putStringArrayListExtra(EXTRA_RESULT_TYPES, types);
        setResult(RESULT_OK, data);
        finish();
    }

    private static void collect(File dir, Set<File> found) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, found);
            } else if (imageTypeOf(file.getName()) != null) {
                found.add(file);
            }
        }
    }

    private static String imageTypeOf(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        if (name.endsWith(".bmp")) {
            return "image/bmp";
        }
        return null;
    }
}
