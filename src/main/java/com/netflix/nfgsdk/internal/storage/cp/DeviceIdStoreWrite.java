package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.StoreWriteTask;

/**
 * Writes an NgpDeviceIdStoreBlob, turned to JSON by context.gson(), under the
 * "ngpdeviceidstore" key to every target URI.
 */
final class DeviceIdStoreWrite extends StoreWriteTask<NgpStoreApi.NgpDeviceIdStoreBlob> {
  public DeviceIdStoreWrite(NoConnectionError params, NgpStoreApi.NgpDeviceIdStoreBlob blob) {
    super(params, blob);
  }

  @Override
  public final String storeName() {
    return "ngpdeviceidstore";
  }

  @Override
  public final String serialize(NgpStoreApi.NgpDeviceIdStoreBlob blob) {
    return context.gson().toJson(blob);
  }
}
