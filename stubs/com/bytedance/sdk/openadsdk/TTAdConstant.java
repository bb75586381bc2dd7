/*
 * A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written for this project: no
 * network and no real ads, only the members the app calls. An ad loads at once (posted to the main
 * looper) and, once shown, reports that it showed and then that it closed.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Where in the app a reward video is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
