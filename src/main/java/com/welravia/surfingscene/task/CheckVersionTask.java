/*
 * Asks the server for client version information, passing the current version as a Long in
 * params[0]. Any Clientversion returned is kept for the caller to read after updateViews. The
 * result is FAIL only when the return code is "0" or something throws; any other code, including
 * an unknown one, gives SUCCESS.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.Clientversion;
import com.welravia.surfingscene.request.ClientversionGetRequest;
import com.welravia.surfingscene.response.ClientversionGetResponse;

/**
 * 检查客户端新版本
 * 
*/
public class CheckVersionTask extends CommonAsyncTask {

    /**
     * May still be null after SUCCESS, when the server sent none or the code was neither "1" nor
     * "0", so callers must check it before use.
     */
    private Clientversion clientversion;

    public CheckVersionTask(AsyncUpdate asyncUpdate, Context mContext, int asyncUpdateType) {
        super(asyncUpdate, mContext, asyncUpdateType);
    }

    @Override
    protected Integer doInBackground(Object... params) {
        // The cast runs outside the try, so a non-Long param throws instead of returning FAIL.
        Long version = (Long) params[0];
        ClientversionGetRequest verRequest = new ClientversionGetRequest();
        verRequest.setNversion(version);
        try {
            ClientversionGetResponse response = client.execute(verRequest);
            // A null response or a null return code throws NullPointerException here, and the
            // catch below turns it into FAIL.
            if (response.getReturnCode().equals(SUCCESS_STRING)) {
                if (response.getClientversion() != null) {
                    clientversion = response.getClientversion();
                }
            } else if (response.getReturnCode().equals(FAIL_STRING)) {
                return CommonAsyncTask.FAIL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CommonAsyncTask.FAIL;
        }

        return CommonAsyncTask.SUCCESS;
    }

    public Clientversion getClientversion() {
        return clientversion;
    }

    public void setClientversion(Clientversion clientversion) {
        this.clientversion = clientversion;
    }
}
