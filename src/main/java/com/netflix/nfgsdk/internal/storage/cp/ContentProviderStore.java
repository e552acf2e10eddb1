package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The NGP store over the games' content providers. Writes go to every provider; a read asks them
 * in turn.
 */
public final class ContentProviderStore implements NgpStoreApi {
    // The store parameters, named in full: the callback type inherited from NgpStoreApi has the
    // same simple name.
    private final com.netflix.nfgsdk.internal.storage.NoConnectionError params;

    public ContentProviderStore(PlatformClientContext context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        this.params = new com.netflix.nfgsdk.internal.storage.NoConnectionError(context, executor);
    }

    @Override
    public void readLogoutStore(NoConnectionError<LogoutStoreBlob> callback) {
        new StoreRead<>(params, "logoutstore", LogoutStoreBlob.class, callback).readAsync();
    }

    @Override
    public void readSsoStore(NoConnectionError<NgpSsoStoreBlob> callback) {
        new StoreRead<>(params, "ngpssostore", NgpSsoStoreBlob.class, callback).readAsync();
    }

    @Override
    public void writeLogoutStore(LogoutStoreBlob blob) {
        new LogoutStoreWrite(params, blob).writeAsync();
    }

    @Override
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        new SsoStoreWrite(params, blob).writeAsync();
    }

    @Override
    public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) {
        new DeviceIdStoreWrite(params, blob).writeAsync();
    }
}
