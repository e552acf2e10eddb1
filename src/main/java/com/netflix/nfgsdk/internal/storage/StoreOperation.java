package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Base class for store operations that operate on a list of provider URIs. Each operation
 * iterates that list of URIs, making sync calls to each URI.
 */
public abstract class StoreOperation {
  // The internal SDK context for the current operation.
  protected final PlatformClientContext context;

  // The executor used for this operation.
  protected final ExecutorService executor;

  /**
   * Context and executor are taken from params once, here; getUris instead asks params on every
   * call.
   */
  public StoreOperation(NoConnectionError params) {
    this.context = params.context;
    this.executor = params.executor;
    this.params = params;
  }

  private final NoConnectionError params;

  /**
   * Returns the context used for this operation.
   */
  protected final Context getContext() {
    return context.context();
  }

  /**
   * Returns the packagename of the caller who invoked this operation.
   */
  protected final String getPackageName() {
    // The package name comes from the Context returned by context.context(), not from the
    // target URIs.
    return context.context().getPackageName();
  }

  /**
   * Returns the list of URIs targeted by this operation.
   */
  protected final List<Uri> getUris() {
    return params.providerUris();
  }
}
