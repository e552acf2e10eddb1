package com.netflix.nfgsdk.internal.storage;

/**
 * The NGP store that the games on a device share through their content providers: the single
 * sign-on token, the last logout and the device id. Reads answer on the main thread.
 */
public interface NgpStoreApi {
    /**
     * Gets a read's result: the first blob the providers hold that isResponseValid accepts, or
     * null when none does.
     */
    interface NoConnectionError<T> {
        boolean isResponseValid(T blob);

        void onNgpStoreReadDone(T blob);
    }

    /** A logout, so the other games sign out as well. */
    final class LogoutStoreBlob {
        public final String writer;
        public final long timestamp;

        public LogoutStoreBlob(String writer, long timestamp) {
            this.writer = writer;
            this.timestamp = timestamp;
        }
    }

    /** A single sign-on token, or none after a logout. */
    final class NgpSsoStoreBlob {
        public final String ssoToken;
        public final String writer;
        public final long timestamp;

        public NgpSsoStoreBlob(String ssoToken, String writer, long timestamp) {
            this.ssoToken = ssoToken;
            this.writer = writer;
            this.timestamp = timestamp;
        }
    }

    /** The device id that the games on the device share. */
    final class NgpDeviceIdStoreBlob {
        public final String deviceId;
        public final String writer;

        public NgpDeviceIdStoreBlob(String deviceId, String writer) {
            this.deviceId = deviceId;
            this.writer = writer;
        }
    }

    void readLogoutStore(NoConnectionError<LogoutStoreBlob> callback);

    void readSsoStore(NoConnectionError<NgpSsoStoreBlob> callback);

    void writeLogoutStore(LogoutStoreBlob blob);

    void writeSsoStore(NgpSsoStoreBlob blob);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);
}
