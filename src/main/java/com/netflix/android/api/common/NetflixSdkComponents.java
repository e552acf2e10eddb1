package com.netflix.android.api.common;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

/**
 * Entry point the game holds: hands out the SDK and each of its components.
 */
public interface NetflixSdkComponents {
    NetflixSdk getNetflixSdk();

    /**
     * Registers a handler for user state and UI visibility changes.
     */
    void registerEventReceiver(NetflixSdkEventHandler handler);

    NetflixMessaging getNetflixMessaging();

    CloudSave getCloudSave();

    NetflixPlayerIdentity getNetflixPlayerIdentity();

    Stats getStats();

    Leaderboards getLeaderboards();
}
