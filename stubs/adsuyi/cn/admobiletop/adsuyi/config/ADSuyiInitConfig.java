// Stand-in for the ADSuyi ad SDK (ads are not served here): the init settings.
package cn.admobiletop.adsuyi.config;

/**
 * Nothing in this stub reads these settings, so debug and privacy choices have no effect, unlike
 * the SDK, which applies them at init.
 */
public class ADSuyiInitConfig {
    private String appId;
    private boolean debug;
    private boolean agreePrivacyStrategy;
    private boolean canUseOaid;
    private boolean canUseWifiState;
    private boolean canUseLocation;
    private boolean canUsePhoneState;
    private boolean filterThirdQuestion;

    public static class Builder {
        private final ADSuyiInitConfig config = new ADSuyiInitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agree) {
            config.agreePrivacyStrategy = agree;
            return this;
        }

        public Builder isCanUseOaid(boolean can) {
            config.canUseOaid = can;
            return this;
        }

        public Builder isCanUseWifiState(boolean can) {
            config.canUseWifiState = can;
            return this;
        }

        public Builder isCanUseLocation(boolean can) {
            config.canUseLocation = can;
            return this;
        }

        public Builder isCanUsePhoneState(boolean can) {
            config.canUsePhoneState = can;
            return this;
        }

        public Builder filterThirdQuestion(boolean filter) {
            config.filterThirdQuestion = filter;
            return this;
        }

        public ADSuyiInitConfig build() {
            return config;
        }
    }
}
