// Stand-in for the Pangle ad SDK's start settings: keeps what it is given.
package com.bytedance.sdk.openadsdk;

/**
 * SDK start settings; each build returns the builder's one config, so setters called afterwards
 * still change it.
 */
public final class TTAdConfig {
    String appId;
    String appName;
    boolean debug;
    boolean supportMultiProcess;
    TTCustomController customController;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            config.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
