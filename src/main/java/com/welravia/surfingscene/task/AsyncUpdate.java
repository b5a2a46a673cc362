/*
 * Callback through which CommonAsyncTask reports which update type finished, along with its
 * integer result code.
 */
package com.welravia.surfingscene.task;

public interface AsyncUpdate {

	public int SUCCESS = 1;
	public int FAIL = 0;
	public int CANCEL = 2;

	public void updateViews(int updateType, int result);
}
