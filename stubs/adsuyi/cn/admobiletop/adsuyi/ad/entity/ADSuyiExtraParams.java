// Stand-in for the ADSuyi ad SDK (ads are not served here): the local settings of an ad request.
package cn.admobiletop.adsuyi.ad.entity;

/**
 * Nothing here reads these settings, so size, mute and reward options change nothing, unlike the
 * SDK, which applies them.
 */
public class ADSuyiExtraParams {
    private ADSuyiAdSize adSize;
    private ADSuyiAdSize nativeAdMediaViewSize;
    private boolean nativeAdPlayWithMute;
    private ADSuyiRewardExtra rewardExtra;
    private boolean videoWithMute;

    public static class Builder {
        private final ADSuyiExtraParams params = new ADSuyiExtraParams();

        public Builder adSize(ADSuyiAdSize adSize) {
            params.adSize = adSize;
            return this;
        }

        public Builder nativeAdMediaViewSize(ADSuyiAdSize size) {
            params.nativeAdMediaViewSize = size;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            params.nativeAdPlayWithMute = mute;
            return this;
        }

        public Builder rewardExtra(ADSuyiRewardExtra rewardExtra) {
            params.rewardExtra = rewardExtra;
            return this;
        }

        public Builder setVideoWithMute(boolean mute) {
            params.videoWithMute = mute;
            return this;
        }

        public ADSuyiExtraParams build() {
            return params;
        }
    }
}
