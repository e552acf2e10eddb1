package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * View binding of layout/achievement_notification_view, a merge layout: the title and the description of a
 * single achievement notification.
 */
public final class AuthFailureError {
    /** The title. */
    public final TextView AuthFailureError;

    /** The description. */
    public final TextView ParseError;

    private AuthFailureError(TextView title, TextView description) {
        this.AuthFailureError = title;
        this.ParseError = description;
    }

    /**
     * Inflates the layout into {@code parent}, which becomes the views' parent.
     */
    public static AuthFailureError inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.achievement_notification_view, parent);
        return new AuthFailureError(
                (TextView) parent.findViewById(R.id.achievement_notification_title),
                (TextView) parent.findViewById(R.id.achievement_notification_desc));
    }
}
