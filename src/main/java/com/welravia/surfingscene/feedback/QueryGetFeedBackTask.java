/*
 * Refreshes locally saved feedback with server replies. The constructor loads every stored row at
 * creation time, and doInBackground then queries the "opinion_resp" endpoint once for each row
 * still marked "0" (pending). The first reply that has a non-empty prod_manager is copied into the
 * row, the row is marked "1" and written back to the database. The same list objects are updated
 * in place, so a caller reading getList after the task finishes sees the new replies.
 */
package com.welravia.surfingscene.feedback;

import android.content.Context;

import com.welravia.android.api.FFCSClient;
import com.welravia.android.api.RestClient;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.task.CommonAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title：针对本地保存的
 */

public class QueryGetFeedBackTask extends CommonAsyncTask {

	private OpinionDb myDb;
	private List<OpinionEntity> list = new ArrayList<OpinionEntity>();

	public QueryGetFeedBackTask(AsyncUpdate asyncUpdate, Context mContext,
			int asyncUpdateType) {
		super(asyncUpdate, mContext, asyncUpdateType);
		myDb = new OpinionDb(mContext);
		// The query runs in the constructor, on the caller's thread.
		list = myDb.queryAllOpinion();
	}

	@Override
	protected Integer doInBackground(Object... params) {
		List<JsonEntity> jsonList = new ArrayList<JsonEntity>();
		if (list != null && list.size() > 0) {// 保存在本地的需要请求的
			for (int i = 0; i < list.size(); i++) {
				// 已经回复了，就不需要重新请求
				if (! list.get(i).getStatu().equals("0")) {
					continue;
				}

				String appkey = "YOUR_APP_KEY";
				String appSecret = "YOUR_APP_SECRET";
				String REQ_SERIAL = list.get(i).getAsk_req_serial();
				String REQ_TYPE = "0";
				// The serial and type go into the URL query as well as into the request object.
				String url = context.getString(R.string.feedback_url) + "opinion_resp?req_serial="
						+ REQ_SERIAL + "&req_type=" + REQ_TYPE;
				FFCSClient client = new RestClient(url, appkey, appSecret,context);
				FeedBackRequest req = new FeedBackRequest();// 向服务器请求
				try {
					req.setREQ_SERIAL(REQ_SERIAL);
					req.setREQ_TYPE(REQ_TYPE);
					FeedBackResponse response = client.executeGet(req);
					if (response != null) {
						if (response.getDatas() != null) {
							// Cleared for each row so replies from the previous row are not
							// scanned again.
							jsonList.clear();
							jsonList.addAll(response.getDatas());
							if (jsonList != null && jsonList.size() > 0) {
								for (int j = 0; j < jsonList.size(); j++) {
									// 只取第一条有回复人的回复
									if (jsonList.get(j).getProd_manager() != null && !jsonList.get(j).getProd_manager().equals("")) {
										list.get(i).setStatu("1");
										list.get(i).setReply_opinion_content(
												jsonList.get(j)
														.getOpinion_content());
										list.get(i).setReply_opinion_date(
												jsonList.get(j)
														.getSubmit_time());
										list.get(i).setReply_opinion_title(
												jsonList.get(j)
														.getOpinion_title());
										list.get(i).setReply_author(
												jsonList.get(j)
														.getProd_manager());
										myDb.updateFullOpinion(list.get(i));
										break;
									}
								}
							}
						}
					} 
				} catch (Exception e) {
					// A failure for one row is printed and the loop moves on to the next row.
					e.printStackTrace();

				}
			}
		}
		// Closed here after the loop, so this task's database cannot be used afterwards. The
		// result is always 1, even if some requests failed.
		myDb.closeDB();
		return 1;
	}

	public List<OpinionEntity> getList() {
		return list;
	}

	public void setList(List<OpinionEntity> list) {
		this.list = list;
	}

}
