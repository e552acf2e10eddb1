package com.belbeza.notifications.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belbeza.notifications.Utils.RegistrationUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Firebase runs here without Google Play services and without network (see README). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationTokenManagerTest {
    private static final String DEVICE_KEY = "Firebase.Device.Id";
    private static final String SENDER_ID = "100000000001";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearFirebaseMessagingStore() throws Exception {
        // Firebase Messaging keeps its token store in a static field, which would otherwise still
        // read the files of an earlier test's application.
        Method clear = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    @After
    public void clearApps() {
        FirebaseApp.clearInstancesForTest();
    }

    // Firebase Installations checks the forms of the API key and the app id.
    private static FirebaseOptionsValues options(String suffix) {
        FirebaseOptionsValues values = new FirebaseOptionsValues();
        values.ApiKey = "AIzaTestKey-0000000000000000000000000" + suffix;
        values.AppId = "1:" + SENDER_ID + ":android:0000" + suffix;
        values.GcmSenderId = SENDER_ID;
        values.ProjectId = "project-" + suffix;
        return values;
    }

    @Test
    public void initialisesTheDefaultAppFromGivenOptions() {
        new FirebaseNotificationTokenManager(context, options("aa"));

        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertEquals("AIzaTestKey-0000000000000000000000000aa", options.getApiKey());
        assertEquals("1:100000000001:android:0000aa", options.getApplicationId());
        assertEquals(SENDER_ID, options.getGcmSenderId());
        assertEquals("project-aa", options.getProjectId());
    }

    @Test
    public void reusesAnExistingDefaultApp() {
        new FirebaseNotificationTokenManager(context, options("f1"));
        new FirebaseNotificationTokenManager(context, options("f2"));

        assertEquals("project-f1", FirebaseApp.getInstance().getOptions().getProjectId());
    }

    @Test
    public void initialisesFromTheClientForThisPackageInGoogleServicesJson() {
        new FirebaseNotificationTokenManager(context);

        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertEquals("AIzaTestKey-000000000000000000000assets", options.getApiKey());
        assertEquals("1:520000000001:android:0000000000000001", options.getApplicationId());
        assertEquals("520000000001", options.getGcmSenderId());
        assertEquals("https://assets-project.firebaseio.example", options.getDatabaseUrl());
        assertEquals("assets-project", options.getProjectId());
        assertEquals("assets-project.appspot.example", options.getStorageBucket());
    }

    @Test
    public void getDeviceTokenReturnsTheStoredTokenAfterARestart() {
        RegistrationUtils.setRegistrationId(context, "stored-token", DEVICE_KEY);

        assertEquals("stored-token", new FirebaseNotificationTokenManager(context, options("a1")).getDeviceToken());
    }

    @Test
    public void registerStopsAtTheMissingPlayServicesWithoutCallingBack() {
        FirebaseNotificationTokenManager manager = new FirebaseNotificationTokenManager(context, options("a1"));
        AtomicBoolean registered = new AtomicBoolean();

        manager.register(() -> registered.set(true));
        ShadowLog.LogItem failure = awaitLog("Fetching FCM registration token failed");

        assertTrue(String.valueOf(failure.throwable), failure.throwable.getMessage().endsWith("MISSING_INSTANCEID_SERVICE"));
        assertFalse(registered.get());
        assertNull(manager.getDeviceToken());
    }

    @Test
    public void unregisterClearsTheStoredTokenWhenFirebaseHoldsNone() {
        RegistrationUtils.setRegistrationId(context, "stored-token", DEVICE_KEY);
        FirebaseNotificationTokenManager manager = new FirebaseNotificationTokenManager(context, options("a1"));

        manager.unregister();

        await(() -> RegistrationUtils.getRegistrationId(context, DEVICE_KEY) == null, "stored token cleared");
        assertNull(manager.getDeviceToken());
    }

    @Test
    public void unregisterKeepsTheTokenWhenFirebaseCannotDeleteIt() throws Exception {
        // Firebase's own store (as firebase-messaging 24.1.0 keeps it) holds the token, so deleting
        // it needs Google Play services.
        assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile());
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + SENDER_ID + "|*", "{\"token\":\"fcm-token\",\"appVersion\":\"0\",\"timestamp\":"
                        + System.currentTimeMillis() + "}")
                .commit();
        RegistrationUtils.setRegistrationId(context, "fcm-token", DEVICE_KEY);
        FirebaseNotificationTokenManager manager = new FirebaseNotificationTokenManager(context, options("a1"));

        manager.unregister();
        awaitLog("Error unregistering device");

        assertEquals("fcm-token", manager.getDeviceToken());
        assertEquals("fcm-token", RegistrationUtils.getRegistrationId(context, DEVICE_KEY));
    }

    private static ShadowLog.LogItem awaitLog(String message) {
        ShadowLog.LogItem[] found = new ShadowLog.LogItem[1];
        await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Notifications")) {
                if (item.msg.equals(message)) {
                    found[0] = item;
                }
            }
            return found[0] != null;
        }, message);
        return found[0];
    }

    /** Runs the main looper (where Firebase calls back) until the condition holds. */
    private static void await(BooleanSupplier condition, String what) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
