// Stand-in for the Beizi ad SDK (ads are not served here): what an ad reports.
package com.beizi.fusion;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdTick(long millisUntilFinished) {
    }
}
