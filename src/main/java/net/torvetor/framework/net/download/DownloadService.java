/*
 * Retrofit endpoints that stream a file from an absolute URL, either whole or starting from a byte
 * range given as a Range header value.
 */
package net.torvetor.framework.net.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    @Streaming
    @GET
    Observable<ResponseBody> rangeDownload(@Header("Range") String range, @Url String url);
}
