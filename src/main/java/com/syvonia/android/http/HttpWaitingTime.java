/*
 * Sets the connect timeout in seconds that HttpManager passes to OkHttpClient.
 */
package com.syvonia.android.http;

public class HttpWaitingTime {
    public static final long timeOut = 10;//seconds
}
