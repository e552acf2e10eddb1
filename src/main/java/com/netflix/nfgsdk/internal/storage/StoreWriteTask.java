package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

/**
 * Performs write operations via cross process content provider interfaces.
 * @param <T> Type of data item to be written to the store.
 */
public abstract class StoreWriteTask<T> extends StoreOperation {
  public StoreWriteTask(NoConnectionError params, T blob) {
    super(params);
    this.blob = blob;
  }

  /**
   * Starts an async operation for this store write in the executor.
   */
  public final void writeAsync() {
    // writeStore queues one more task per URI on this same executor, so with a single thread the
    // URI writes start only after writeStore returns.
    executor.execute(this::writeStore);
  }

  private void writeStore() {
    // serialize blob for transmission.
    String storeName = storeName();
    // Serialized once, so every URI receives the identical string.
    String data = serialize(blob);
    // writes to each provider, firing each off in separate worker threads.
    for (Uri uri : getUris()) {
      executor.execute(() -> writeToUri(uri, storeName, data));
    }
  }

  private void writeToUri(Uri uri, String storeName, String data) {
    final ContentValues values = new ContentValues();
    values.put(storeName, data);
    // Stays -1 in the log if the client cannot be acquired or the update throws; such failures are
    // swallowed and not retried.
    int result = -1;
    try (
        ContentProviderClient client =
        getContext().getContentResolver().acquireUnstableContentProviderClient(uri);
    ){
      // Single synchronous update.
      result = client.update(uri, values, null, null);
    } catch (Exception failure) {
      // Ignored.
    }
    if (Log.isEnabled()) {
      Log.w("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s data=%s result=%d",
          Thread.currentThread().getName(), storeName(), getPackageName(), uri, data, result);
    }
  }

  private T blob;
  /**
   * Defines the store to target with this write.
   */
  protected abstract String storeName();
  /**
   * Serialization step from blob type to string data.
   */
  protected abstract String serialize(T blob);
}
