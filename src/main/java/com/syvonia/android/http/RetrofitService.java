/*
 * Retrofit GET to a caller-supplied full URL; @Streaming returns the body without buffering it in
 * memory.
 */
package com.syvonia.android.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;

public interface RetrofitService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@retrofit2.http.Url String url);

}
