package com.netflix.mediaclient.service.user;

/**
 * Hears the user's sign-in state change, on the main thread.
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason logoutReason);

    /** A profile switch finished, successfully or not. */
    void onProfileChange(boolean success);
}
