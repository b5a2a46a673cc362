// Replacement for okhttputils' Callback (com.zhy:okhttputils), written from the app's calls:
// turns an OkHttp response into a value, then reports it or the failure.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called on the network thread to turn the response into the value given to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
