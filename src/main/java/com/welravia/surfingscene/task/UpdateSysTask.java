/*
 * Downloads the upgrade package named by a Clientversion to the root of external storage, with a
 * horizontal progress dialog tracking it, then offers to install it. The constructor shows the
 * dialog at once. doInBackground streams the file and publishes percentages, and onPostExecute or
 * onCancelled dismisses the dialog. The saved file name is kept in a field so the install button
 * can pass the same name to Constants.installUpdateApkFile, which rebuilds the same path.
 */
package com.welravia.surfingscene.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.entity.Clientversion;
import com.welravia.surfingscene.net.HttpConnectionWraper;
import com.welravia.surfingscene.util.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class UpdateSysTask extends CommonAsyncTask {

	private ProgressDialog progressDialog;
	/**
	 * Set during the download and read later by the install button; it stays empty until
	 * doInBackground reaches that step.
	 */
	private String downLoadFileName = "";

	public UpdateSysTask(AsyncUpdate asyncUpdate, Context mContext,
			int asyncUpdateType) {
		super(asyncUpdate, mContext, asyncUpdateType);
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle("升级文件下载");
		progressDialog.setMessage("文件下载中，请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.setCancelable(true);
		// Cancelling the dialog, for example with the back key, cancels the task with
		// interruption, so onCancelled runs instead of onPostExecute.
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancel(true);
			}
		});
		progressDialog.show();
	}

	@Override
	protected Integer doInBackground(Object... params) {

		if (params[0] != null) {
			Clientversion versionResponse = (Clientversion) params[0];
			InputStream input = null;
			OutputStream output = null;
			try {
				HttpConnectionWraper connectionWraper = new HttpConnectionWraper(
						context, versionResponse.getFilePath());
				URLConnection conexion = connectionWraper.getConnection();
				conexion.connect();

				// This is -1 when the server sends no length; progress is then never published,
				// but the download still runs.
				int lenghtOfFile = conexion.getContentLength();

				input = new BufferedInputStream(
						conexion.getInputStream());
				downLoadFileName = versionResponse.getClientName();
				String sdPath = Constants.getSDPath();
				File targetFile = new File(sdPath + "/" + downLoadFileName);
				// Rejects names whose canonical path leaves the storage root, such as "../x.apk".
				// The IOException is caught below and the task returns 0.
				if (!isInsideDir(new File(sdPath + "/"), targetFile)) {
					input.close();
					throw new IOException("Invalid file name: "
							+ downLoadFileName);
				}
				output = new FileOutputStream(targetFile);
				byte data[] = new byte[20480];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					if (lenghtOfFile > 0) {
						// total is a long, so multiplying by 100 cannot overflow. For example,
						// 524,288 of 1,048,576 bytes gives 50.
						int value = (int) (total * 100 / lenghtOfFile);
						publishProgress(value);
					}
					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("error", String.valueOf(e.getMessage()));
				return 0;
			} finally {
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException ignored) {
				}
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException ignored) {
				}
			}
			return 1;
		}
		// A null first parameter counts as failure.
		return 0;
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
	 * stops a sibling such as "/sdcard2/a" from matching "/sdcard".
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

	@Override
	protected void onCancelled() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		asyncUpdate.updateViews(14, 2);// 下载升级文件取消
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A result of 1 means the whole file was written; 0 covers a null parameter or any
		// exception.
		if (result == 1) {
			new AlertDialog.Builder(context)
					.setTitle(R.string.prompt_alert_title)
					.setMessage("升级文件下载完成，是否现在进行安装?")
					.setPositiveButton(R.string.prompt_alert_intall,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Constants.installUpdateApkFile(context,
											downLoadFileName);
									// The process ends right after the package is handed to the
									// installer.
									System.exit(0);
								}
							}).show();
		} else {
			new AlertDialog.Builder(context).setTitle("提示")
					.setMessage("文件下载出错，请稍后重试！")
					.setPositiveButton(R.string.prompt_alert_no, null).show();
		}
		super.onPostExecute(result);
	}

}
