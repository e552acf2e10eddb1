/*
 * Obtains, stores and clears the Firebase Cloud Messaging device token. The constructor reuses the
 * default FirebaseApp or creates one. register fetches the token asynchronously and saves it
 * through RegistrationUtils under DEVICE_KEY. unregister deletes it on a background thread.
 * getDeviceToken serves the cached value or falls back to the saved one, so it works across
 * instances once a token has been stored.
 */
package com.belbeza.notifications.firebase;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belbeza.notifications.INotificationTokenManager;
import com.belbeza.notifications.Utils.RegistrationUtils;
import com.belbeza.utils.LoggingUtils;

import java.util.List;

public class FirebaseNotificationTokenManager implements INotificationTokenManager {
    /**
     * Storage key shared by register, unregister and getDeviceToken; changing it orphans tokens
     * already saved under the old key.
     */
    private static final String DEVICE_KEY = "Firebase.Device.Id";

    private final Context context;
    /**
     * Written from the getToken completion listener and from the unregister thread, and lazily
     * filled by getDeviceToken.
     */
    private String deviceToken;
    private FirebaseApp app;

    public FirebaseNotificationTokenManager(Context context) {
        this(context, null);
    }

    public FirebaseNotificationTokenManager(Context context, FirebaseOptionsValues options) {
        this.context = context;
        initFirebase(context, options);
    }

    private void initFirebase(Context context, FirebaseOptionsValues options) {
        if (app == null) {
            List<FirebaseApp> apps = FirebaseApp.getApps(context);
            LoggingUtils.debug("Looking for an existing Firebase app");
            // The loop variable shadows the field; if a default app exists it is adopted and any
            // options passed in are ignored.
            for (FirebaseApp app : apps) {
                if (app.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) {
                    LoggingUtils.debug("Firebase app found. Skipping init and using it.");
                    this.app = app;
                    return;
                }
            }
            // Options come from the caller first, then from google-services.json in assets; if
            // both are absent, initializeApp(context) falls back to the app's string resources.
            if (options == null) {
                options = new GoogleServiceJsonParser().serviceInAssets(context);
                if (options != null) {
                    LoggingUtils.debug("Found a google-services.json file. Using it to initialize");
                }
            } else {
                LoggingUtils.debug("Using forced credentials");
            }
            LoggingUtils.debug("Initializing Firebase app");
            if (options != null) {
                // No app name is given, so this creates the default app that
                // FirebaseMessaging.getInstance() later uses.
                app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                        .setApiKey(options.ApiKey)
                        .setApplicationId(options.AppId)
                        .setGcmSenderId(options.GcmSenderId)
                        .setDatabaseUrl(options.DatabaseUrl)
                        .setProjectId(options.ProjectId)
                        .setStorageBucket(options.StorageBucket)
                        .build());
            } else {
                app = FirebaseApp.initializeApp(context);
            }
            // Fails the constructor here rather than leaving app null for later calls.
            if (app == null) {
                throw new ExceptionInInitializerError("Couldn't initialize Firebase app");
            }
            LoggingUtils.debug("Firebase app initialized successfully");
        }
    }

    @Override
    public void register(final IRegisteredCallback callback) {
        // The callback fires only on success; a failed fetch is logged and the caller gets no
        // notification.
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        if (firebaseMessaging != null) {
            firebaseMessaging.getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                LoggingUtils.warn("Fetching FCM registration token failed", task.getException(), new Object[0]);
                                return;
                            }

                            // Get new FCM registration token
                            deviceToken = task.getResult();
                            // The token is saved before the callback runs, so code in onRegistered
                            // or a later instance can read it back.
                            RegistrationUtils.setRegistrationId(context, deviceToken, DEVICE_KEY);
                            callback.onRegistered();
                        }
                    });
        } else {
            LoggingUtils.error("Firebase Instance Id is null. Check your implementation!");
        }
    }

    @Override
    public void unregister() {
        // Tasks.await blocks until deletion finishes and may not run on the main thread, hence the
        // separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tasks.await(FirebaseMessaging.getInstance().deleteToken());
                    // Cleared only after deletion succeeds; on an exception both the cached and
                    // the saved token remain.
                    deviceToken = null;
                    RegistrationUtils.setRegistrationId(context, null, DEVICE_KEY);
                } catch (Exception e) {
                    LoggingUtils.error("Error unregistering device", e, new Object[0]);
                }
            }
        }).start();
    }

    @Override
    public String getDeviceToken() {
        // Returns null if register has never completed and nothing was saved.
        if (deviceToken == null) {
            deviceToken = RegistrationUtils.getRegistrationId(context, DEVICE_KEY);
        }

        return deviceToken;
    }
}
