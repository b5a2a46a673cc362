/*
 * Shows a full-width dialog at the bottom of the screen with a file name and size, lets the user
 * rename the file, and hands the download click to the caller's listener. The constructor stores
 * the data and sets the window layout. onCreate then inflates dialog_download, wires the views in
 * initViews and fills them in bindData, so the views exist only after onCreate. Renaming swaps the
 * name label for an edit field. Confirming writes the new name plus ".mp4" to the label and stores
 * it through SpUtils under the key "fileName".
 */
package com.welravia.surfingscene.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;

public class DownloadDialog extends Dialog {
    //点击事件
    private View.OnClickListener clickListener;
    //取消下载Button
    private TextView cancelView;
    //文件名称textView
    private TextView fileNameView;
    //文件大小textView
    private TextView fileSizeView;
    //点击重命名button
    private TextView renameView;
    //编辑文件名布局
    private LinearLayout editLayout;
    //文件名称EditText
    private EditText fileNameEdit;
    //确认重命名button
    private TextView sureRenameView;
    //文件保存路径textView
    private TextView savePathView;
    //点击下载文件button
    private TextView downloadView;
    //文件名称
    private String fileName;
    //文件大小
    private String fileSize;
    //文件保存路径
    private String savePath;

    //上下文
    private Activity activity;

    public DownloadDialog(Context context, String fileName, String fileSize, String savePath, View.OnClickListener listener) {
        super(context, R.style.BottomDialogStyle);
        // The cast throws ClassCastException unless the context is an Activity. The activity is
        // used only for the SpUtils write.
        this.activity = (Activity) context;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.savePath = savePath;
        this.clickListener = listener;
        Window window = getWindow();
        // Clearing the decor padding, setting MATCH_PARENT width and using bottom gravity makes
        // the dialog span the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    private void initViews(){
        cancelView = (TextView) findViewById(R.id.cancle_download_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadDialog.this.dismiss();
            }
        });

        fileNameView = (TextView) findViewById(R.id.file_name_tv);
        fileSizeView = (TextView) findViewById(R.id.file_size_tv);

        renameView = (TextView) findViewById(R.id.file_rename_tv);
        renameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileNameView.setVisibility(View.GONE);
                renameView.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                sureRenameView.setVisibility(View.VISIBLE);
                // Only a name containing ".mp4" is copied into the edit field, with every ".mp4"
                // removed. Otherwise the field keeps its previous text.
                if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(fileNameView.getText().toString()) && fileNameView.getText().toString().contains(".mp4")) {
                    fileNameEdit.setText(fileNameView.getText().toString().replace(".mp4", ""));
                    // Puts the cursor at the end of the stripped name: "clip.mp4" becomes "clip",
                    // and the cursor is placed after "clip".
                    fileNameEdit.setSelection(fileNameEdit.getText().length());
                }
            }
        });

        editLayout = (LinearLayout) findViewById(R.id.edit_file_name_lay);

        fileNameEdit = (EditText) findViewById(R.id.file_name_et);

        sureRenameView = (TextView) findViewById(R.id.sure_rename_tv);
        sureRenameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name that is blank after trimming shows a toast and leaves edit mode open.
                if(com.blankj.utilcode.util.ObjectUtils.isEmpty(fileNameEdit.getText().toString().trim())){
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入文件名");
                }else{
                    // The trimmed text gets ".mp4" appended, so " clip " becomes "clip.mp4". The
                    // new name is not written back to the fileName field.
                    fileNameView.setText(fileNameEdit.getText().toString().trim() + ".mp4");
                    SpUtils.putString(activity, "fileName", fileNameEdit.getText().toString().trim() + ".mp4");

                    fileNameView.setVisibility(View.VISIBLE);
                    renameView.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    sureRenameView.setVisibility(View.GONE);
                }
            }
        });

        savePathView = (TextView) findViewById(R.id.save_filepath_tv);

        downloadView = (TextView) findViewById(R.id.download_file_tv);
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before calling the listener. With a null listener, the
                // download button only closes the dialog.
                DownloadDialog.this.dismiss();
                if(clickListener != null){
                    clickListener.onClick(v);
                }
            }
        });
    }

    private void bindData() {
        fileNameView.setText(fileName);
        // The size is shown with "M" appended, so "12.5" appears as "12.5M".
        fileSizeView.setText(fileSize + "M");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // initViews must run before bindData, because bindData uses the views that initViews looks
        // up.
        initViews();
        bindData();
    }
}
