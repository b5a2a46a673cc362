/*
 * Fetches the system dictionary entries and holds them for the caller through getSysDictionaries.
 * No parameters are read. The result is 0 only when the request throws; a null response or null
 * list still returns 1, and the list stays as it was.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.SysDictionary;
import com.welravia.surfingscene.request.GetDictionaryRequest;
import com.welravia.surfingscene.response.GetDictionaryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取系统字典
 * 
 */
public class GetDictionaryTask extends CommonAsyncTask {
	private List<SysDictionary> sysDictionaries = new ArrayList<SysDictionary>();

	public GetDictionaryTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... arg0) {
		GetDictionaryRequest dictionaryRequest = new GetDictionaryRequest();
		try {
			GetDictionaryResponse response = client.execute(dictionaryRequest);
			if (response != null && response.getSysDictionaries() != null) {
				// Replaces the previous contents instead of appending to them.
				sysDictionaries.clear();
				sysDictionaries.addAll(response.getSysDictionaries());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	public List<SysDictionary> getSysDictionaries() {
		return sysDictionaries;
	}

	public void setSysDictionaries(List<SysDictionary> sysDictionaries) {
		this.sysDictionaries = sysDictionaries;
	}

}
