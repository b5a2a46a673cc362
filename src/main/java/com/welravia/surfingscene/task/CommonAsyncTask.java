/*
 * Base for the app's background requests: subclasses build a request in doInBackground, send it
 * through the shared static client, and return SUCCESS or FAIL. onPreExecute can show a progress
 * dialog, and onPostExecute passes the update type and the result to the AsyncUpdate listener,
 * then dismisses the dialog. Set the dialog flag and message before execute(), because
 * onPreExecute reads them on the UI thread.
 */
package com.welravia.surfingscene.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welravia.android.api.FFCSClient;
import com.welravia.android.api.RestClient;
import com.welravia.surfingscene.R;

/**
 * 基于<code>AsyncTask</code>的抽象Task。
 * 
 */
public abstract class CommonAsyncTask extends
		AsyncTask<Object, Integer, Integer> {

	/**
	 * 异步任务执行成功
	 */
	public static final int SUCCESS = 1;

	/**
	 * Return codes arrive as strings, so subclasses compare them with SUCCESS_STRING and
	 * FAIL_STRING rather than with the int results.
	 */
	public static final String SUCCESS_STRING = "1";

	/**
	 * 异步任务执行失败
	 */
	public static final int FAIL = 0;

	public static final String FAIL_STRING = "0";

	/**
	 * 异步任务执行取消
	 */
	public static final int CANCEL = 2;

	/**
	 * Static and reassigned by every constructor, so all tasks share whichever RestClient was
	 * built most recently; subclasses call client.execute from the background thread.
	 */
	public static FFCSClient client;
	/**
	 * 用于更新UI界面
	 */
	protected AsyncUpdate asyncUpdate;
	protected Context context;
	private static String appkey;
	private static String appSecret;
	private static String url;

	private int asyncUpdateType = AsyncUpdateType.NONE;

	private boolean isShowProgressDialog = false;

	private ProgressDialog mDialog;

	private int progressMessage = R.string.loading;

	public CommonAsyncTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		this.asyncUpdate = asyncUpdate;
		this.context = context;
		this.asyncUpdateType = asyncUpdateType;
		appkey = "YOUR_APP_KEY";
		appSecret = "YOUR_APP_SECRET";
		// The URL comes from a string resource, so context must be non-null here or the
		// constructor throws.
		url = this.context.getString(R.string.surfing_url);
		client = new RestClient(url, appkey, appSecret, context);

	}

	public int getProgressMessage() {
		return progressMessage;
	}

	public void setProgressMessage(int progressMessage) {
		this.progressMessage = progressMessage;
	}

	// 更改UI界面
	@Override
	protected void onPostExecute(Integer result) {
		// A null listener is allowed, and the result is then dropped. AsyncTask skips
		// onPostExecute after cancel, so a cancelled task reports nothing here.
		if (asyncUpdate != null) {
			asyncUpdate.updateViews(asyncUpdateType, result);
		}
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		if (isShowProgressDialog) {
			mDialog = new ProgressDialog(context);
			// 设置显示文本
			mDialog.setMessage(context.getText(progressMessage));
			// Back presses cannot dismiss the dialog; the listener below still cancels the task if
			// the dialog is cancelled in code.
			mDialog.setCancelable(false);
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					CommonAsyncTask.this.cancel(true);
				}
			});
			mDialog.show();
		}
		super.onPreExecute();
	}

	public boolean isShowProgressDialog() {
		return isShowProgressDialog;
	}

	/**
	 * Has effect only when called before execute(), since the flag is read once in onPreExecute.
	 */
	public void setShowProgressDialog(boolean isShowProgressDialog) {
		this.isShowProgressDialog = isShowProgressDialog;
	}
}
