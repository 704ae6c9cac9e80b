// Stand-in for the ADSuyi ad SDK (ads are not served here): outcome of init.
package cn.admobiletop.adsuyi.listener;

public interface ADSuyiInitListener {
    void onSuccess();

    void onFailed(String error);
}
