package com.netflix.android.api.netflixsdk;

import android.app.Activity;

import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.games.events.InGameEvent;

/**
 * The SDK calls a game makes: sign-in check, the SDK menu, logging and locale.
 */
public interface NetflixSdk {
    String getSdkVersion();

    CrashReporterConfig getCrashReporterConfig();

    /**
     * Starts the platform if needed and makes sure a user is signed in, showing sign-in UI from
     * the given activity when not.
     */
    void checkUserAuth(Activity activity);

    void showNetflixAccessButton(Activity activity);

    void hideNetflixAccessButton(Activity activity);

    void showNetflixMenu(Activity activity, int menuPosition);

    void hideNetflixMenu(Activity activity);

    void leaveBreadcrumb(String message);

    void logHandledException(Throwable throwable);

    void sendCLEvent(String clTypeName, String eventDataJson);

    void logInGameEvent(InGameEvent inGameEvent);

    void setLocale(Locale locale);
}
