package com.netflix.nfgsdk.internal.storage.cp;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.StoreOperation;

/**
 * Reads one store from the providers in turn: each provider answers a query for the store's
 * column with the blob's JSON. The first blob the callback accepts is the result.
 */
final class StoreRead<T> extends StoreOperation {
    private final String storeName;
    private final Class<T> type;
    private final NgpStoreApi.NoConnectionError<T> callback;

    StoreRead(NoConnectionError params, String storeName, Class<T> type, NgpStoreApi.NoConnectionError<T> callback) {
        super(params);
        this.storeName = storeName;
        this.type = type;
        this.callback = callback;
    }

    void readAsync() {
        executor.execute(() -> {
            T found = null;
            for (Uri uri : getUris()) {
                T blob = readFrom(uri);
                if (blob != null && callback.isResponseValid(blob)) {
                    found = blob;
                    break;
                }
            }
            final T result = found;
            new Handler(Looper.getMainLooper()).post(() -> callback.onNgpStoreReadDone(result));
        });
    }

    private T readFrom(Uri uri) {
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[] {storeName}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String json = cursor.getString(0);
            return json == null ? null : context.gson().fromJson(json, type);
        } catch (Exception failure) {
            Log.d("nf_ngpStoreRead", failure, "read " + storeName + " from " + uri + " failed");
            return null;
        }
    }
}
