/*
 * Supplies the "ngpssostore" key and Gson JSON form of an NgpSsoStoreBlob to the base write task,
 * which sends that string to each provider URI.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.StoreWriteTask;

/**
 * Implements write operation for the NGP SSO store.
 */
final class SsoStoreWrite extends StoreWriteTask<NgpStoreApi.NgpSsoStoreBlob> {

  public SsoStoreWrite(NoConnectionError params, NgpStoreApi.NgpSsoStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String storeName() {
    // Used as the ContentValues column name in each provider update.
    return "ngpssostore";
  }

  @Override
  public final String serialize(NgpStoreApi.NgpSsoStoreBlob blob) {
    return context.gson().toJson(blob);
  }
}
