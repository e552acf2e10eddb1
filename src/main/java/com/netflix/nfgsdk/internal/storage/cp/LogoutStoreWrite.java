package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.StoreWriteTask;

/**
 * Writes a LogoutStoreBlob, turned to JSON by context.gson(), under the "logoutstore"
 * key to every target URI.
 */
final class LogoutStoreWrite extends StoreWriteTask<NgpStoreApi.LogoutStoreBlob> {
  public LogoutStoreWrite(NoConnectionError params, NgpStoreApi.LogoutStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String storeName() {
    return "logoutstore";
  }

  @Override
  public final String serialize(NgpStoreApi.LogoutStoreBlob blob) {
    return context.gson().toJson(blob);
  }
}
