/*
 * Lets the game hand the SDK its push token, push notification lifecycle events with their JSON
 * payload, and received deep links; processedByGame says whether the game already acted on the
 * link.
 */
package com.netflix.android.api.msg;

/**
 * Push and deep-link input the game forwards to the SDK.
 */
public interface NetflixMessaging {
    void onPushToken(String pushDeviceToken);

    void onMessagingEvent(MessagingEventType eventType, String jsonData);

    void onDeeplinkReceived(String deepLinkURL, boolean processedByGame);

    enum MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled
    }
}
