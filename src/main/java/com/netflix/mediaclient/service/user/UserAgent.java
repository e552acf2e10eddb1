package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * The signed-in user: sign-in, profile selection, sign-out and the account's profiles.
 * Callbacks and listeners are called on the main thread.
 */
public interface UserAgent {
    /** Why the user was signed out. */
    enum LogoutReason {
        /** The service ended the user's credentials. */
        MSL("msl"),
        /** Another game on the device signed out. */
        SharedLogout("sharedLogout"),
        /** The user signed out. */
        UserInitiated("userInitiated");

        private final String code;

        LogoutReason(String code) {
            this.code = code;
        }

        /** The reason as it is recorded. */
        public String getCode() {
            return code;
        }
    }

    enum UserState {
        NotSignedIn,
        /** Signed in to an account, no profile chosen yet. */
        NoProfileSelected,
        ProfileSelected
    }

    interface SharedLogoutCheckCallback {
        /** True when another game signed out since this one signed in. */
        void onSharedLogoutCheckDone(boolean loggedOutElsewhere);
    }

    interface NgpLoginConfigCallback {
        /** The sign-in configuration, or null with the failure status. */
        void onNgpLoginConfig(com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data config, Status status);
    }

    void startSsoFlow();

    void performSharedLogoutCheck(SharedLogoutCheckCallback callback);

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    boolean oneTimeDeleteUserData();

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    void setPreferredLanguage(String language);

    String getCurrentAppLanguage();

    UserProfile getCurrentProfile();

    String getCurrentProfileGuid();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    boolean isCurrentProfileActivated();

    UserState getUserState();

    UserProfile[] getAllProfiles();

    void selectProfile(String profileId, String pin, UserAgentCallback selectProfileCallback);

    void refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback callback);

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void requestSharedLogout();

    void logoutUser(UserAgentCallback callback);

    boolean isUserLoggedIn();

    /** The GraphQL repository; its requests go out as the current profile. */
    com.netflix.nfgsdk.internal.graphql.d.NoConnectionError graphQLRepository();
}
