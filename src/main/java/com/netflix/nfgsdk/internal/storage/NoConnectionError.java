package com.netflix.nfgsdk.internal.storage;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * What a store operation works with: the SDK context, the executor it runs on and the providers
 * it targets, which are found anew on each call: every content provider on the device that
 * answers the NGP store action.
 */
public final class NoConnectionError {
    public static final String ACTION_NGP_STORE = "com.netflix.nfgsdk.intent.action.NGP_STORE";

    public final PlatformClientContext context;
    public final ExecutorService executor;

    public NoConnectionError(PlatformClientContext context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    public List<Uri> providerUris() {
        List<Uri> uris = new ArrayList<>();
        for (ResolveInfo info : context.context().getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_NGP_STORE), 0)) {
            uris.add(new Uri.Builder().scheme("content").authority(info.providerInfo.authority).build());
        }
        return uris;
    }
}
