package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * View binding of layout/achievement_notification_batch_view, a merge layout: the title of a notification
 * for several achievements.
 */
public final class NoConnectionError {
    /** The title. */
    public final TextView NoConnectionError;

    private NoConnectionError(TextView title) {
        this.NoConnectionError = title;
    }

    /**
     * Inflates the layout into {@code parent}, which becomes the view's parent.
     */
    public static NoConnectionError inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.achievement_notification_batch_view, parent);
        return new NoConnectionError((TextView) parent.findViewById(R.id.achievement_notification_batch_title));
    }
}
