package com.belbeza.notifications.firebase;

/**
 * The values a Firebase app is set up with, as given by the game or read from
 * google-services.json. DatabaseUrl and StorageBucket may be null.
 */
public class FirebaseOptionsValues {
    public String ApiKey;
    public String AppId;
    public String GcmSenderId;
    public String DatabaseUrl;
    public String ProjectId;
    public String StorageBucket;
}
