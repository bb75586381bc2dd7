/*
 * A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written for this project: no
 * network and no real ads, only the members the app calls. An ad loads at once (posted to the main
 * looper) and, once shown, reports that it showed and then that it closed.
 */
package com.bytedance.sdk.openadsdk;

/** The settings TTAdSdk.init takes; without a network the stand-in needs none of them. */
public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
