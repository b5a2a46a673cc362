/*
 * Shows the about screen and lets the user check for a newer client build. Tapping the check
 * button starts CheckVersionTask with this activity as its callback and update type 1, passing the
 * installed versionCode. The task later calls updateViews with that type, which compares the
 * server version with the stored one. It then either offers a download, which starts UpdateSysTask
 * when an SD card is present, or reports that no update exists.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welravia.surfingscene.entity.Clientversion;
import com.welravia.surfingscene.task.CheckVersionTask;
import com.welravia.surfingscene.task.UpdateSysTask;
import com.welravia.surfingscene.util.Constants;

/**
 * 关于界面
 */
public class About extends CommonActivity implements View.OnClickListener {

	private UpdateSysTask updateSysTask;
	private LinearLayout check_version_btn;
	private CheckVersionTask checkVersionTask;

	/**
	 * Installed versionCode read in checkVersionTask; it stays 0 until a check runs, and
	 * updateViews compares against whatever value was read last.
	 */
	int version = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViews();
		setViews();
		setListeners();
		setTopTitle(getString(R.string.about_title));
	}

	@Override
	protected void findViews() {
		check_version_btn = (LinearLayout) findViewById(R.id.check_version_btn);
	}

	@Override
	protected void setViews() {

	}

	@Override
	protected void setListeners() {
		check_version_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.equals(check_version_btn)) {
			checkVersionTask();

		}
	}

	/**
	 * 检查新版本
	 */
	private void checkVersionTask() {
		// The third argument 1 is the update type the task hands back to updateViews, matching
		// case 1 there.
		checkVersionTask = new CheckVersionTask(this, this, 1);
		checkVersionTask.setProgressMessage(R.string.checking_version);
		checkVersionTask.setShowProgressDialog(true);
		
        try {
            // If the package lookup throws, execute is never reached, so no check runs and no
            // dialog appears; only the stack trace is printed.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            System.out.println("version"+ version);
            checkVersionTask.execute(Long.valueOf(version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 1:
			// The result code is not consulted here: any callback that leaves a Clientversion on
			// the task shows one of the two dialogs, and none is shown otherwise.
			if (checkVersionTask != null
					&& checkVersionTask.getClientversion() != null) {
				final Clientversion clientversion = checkVersionTask
						.getClientversion();
				// Only a strictly greater server version offers the update; for example, server 5
				// against installed 5 goes to the no-update dialog.
				if(clientversion.getSversion() > version){
				    // When the server gives no memo, the message falls back to the fixed download
				    // prompt.
				    new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_exist_update_title)
                    .setMessage(
                            clientversion.getMemo() != null ? clientversion
                                    .getMemo() : "点击'是'进行下载!")
                    .setPositiveButton(R.string.prompt_alert_yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // The download starts only if the SD card check passes; it
                                    // runs as update type 14 with the same Clientversion the check
                                    // returned. Otherwise a long toast asks for a card.
                                    if (Constants.checkSDCardExist()) {
                                         updateSysTask = new UpdateSysTask(About.this,About.this,14);
                                        updateSysTask.execute(checkVersionTask.getClientversion());
                                    } else {
                                        Toast.makeText(About.this,
                                                "找不到SD卡，请正确插入SD卡后重试!",
                                                Toast.LENGTH_LONG)
                                                .show();
                                    }
                                }
                            })
                    .setNegativeButton(R.string.prompt_alert_no,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                }
                            }).show();
				}else{
				    new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_alert_title)
                    .setMessage(R.string.no_update)
                    .setNegativeButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                }
                            }).show();
				}
				
			}
			break;

		default:
			break;
		}
	}

	
}
