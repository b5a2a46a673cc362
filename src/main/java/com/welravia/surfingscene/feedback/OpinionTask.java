/*
 * Background task that sends one RequestFkEntity, passed as params[0], to the "opinion_sumbit"
 * endpoint. It returns 1 only when the response has resp_code "0" and returns 0 in every other
 * case.
 */
package com.welravia.surfingscene.feedback;

import android.content.Context;

import com.welravia.android.api.FFCSClient;
import com.welravia.android.api.RestClient;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.task.CommonAsyncTask;

public class OpinionTask extends CommonAsyncTask {

	public OpinionTask(AsyncUpdate asyncUpdate, Context mContext,
			int asyncUpdateType) {
		super(asyncUpdate, mContext, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String appkey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		// The endpoint is the feedback_url string resource plus the method name.
		String url = context.getString(R.string.feedback_url) + "opinion_sumbit";
		FFCSClient client = new RestClient(url, appkey, appSecret,context);
		RequestFkEntity entity = (RequestFkEntity) params[0];
		OpinionRequest req = new OpinionRequest();
		try {
			// If the entity is null, the request is sent with all fields unset.
			if (entity != null) {
				req.setCLIENT_TYPE(entity.getCLIENT_TYPE());
				req.setEXT_FIELD(entity.getEXT_FIELD());
				req.setOPINION_CONTENT(entity.getOPINION_CONTENT());
				req.setOPINION_TITLE(entity.getOPINION_TITLE());
				req.setOPINION_TYPE(entity.getOPINION_TYPE());
				req.setREQ_SERIAL(entity.getREQ_SERIAL());
				req.setREQ_TYPE(entity.getREQ_TYPE());
				req.setSUBMIT_TIME(entity.getSUBMIT_TIME());
			}
			// A null response, a missing or non-"0" code, or any exception all yield 0, which
			// OpinionMain reports as a network problem.
			OpinionResponse response = client.execute(req);
			if (response != null) {
				if (response.getResp_code() != null
						&& response.getResp_code().equals("0")) {
					return 1;
				}
			} else {
				return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		return 0;
	}

}
