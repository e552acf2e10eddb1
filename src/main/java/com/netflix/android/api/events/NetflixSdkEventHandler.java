/*
 * Callbacks the SDK makes on user state changes and when its own UI is shown or hidden.
 */
package com.netflix.android.api.events;

import com.netflix.android.api.netflixsdk.NetflixSdkState;

/**
 * Receives SDK events registered through NetflixSdkComponents.registerEventReceiver.
 */
public interface NetflixSdkEventHandler {
    void onUserStateChange(NetflixSdkState sdkState);

    void onNetflixUiVisible();

    void onNetflixUiHidden();
}
