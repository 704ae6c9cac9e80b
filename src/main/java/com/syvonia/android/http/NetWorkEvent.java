/*
 * Integer network-type codes: 0 means no network, 1 means Wi-Fi, and 2 to 4 mean 2G to 4G mobile.
 */
package com.syvonia.android.http;

public class NetWorkEvent {
    public static final int NETWORK_NONE = 0; // 没有网络
    public static final int NETWORK_WIFI = 1; // wifi
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

}
