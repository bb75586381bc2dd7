/*
 * A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written for this project: no
 * network and no real ads, only the members the app calls. An ad loads at once (posted to the main
 * looper) and, once shown, reports that it showed and then that it closed.
 */
package com.bytedance.sdk.openadsdk;

/** The request for one ad placement; the stand-in serves the same ad for every placement that has an id. */
public class AdSlot {
    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
