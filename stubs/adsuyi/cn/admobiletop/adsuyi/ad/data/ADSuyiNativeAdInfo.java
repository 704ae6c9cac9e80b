// Stand-in for the ADSuyi ad SDK (ads are not served here): one delivered native (feed) ad.
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiNativeAdInfo extends ADSuyiAdInfo {
}
