package com.belbeza.notifications;

/**
 * Obtains, keeps and gives up the device's push notification token.
 */
public interface INotificationTokenManager {

    /** Called once a new token has been obtained and stored. */
    interface IRegisteredCallback {
        void onRegistered();
    }

    void register(IRegisteredCallback callback);

    void unregister();

    String getDeviceToken();
}
