/*
 * Looks up the login dialog's views once, by id, into final fields so callers need not search
 * again. bind takes the root of login_dialog, which must be a FrameLayout, and resolves the
 * loading overlay, the status text and the nested form; Views then resolves each field of the form
 * under the form's own ConstraintLayout. Every lookup goes through require, so a layout that lacks
 * any of these ids fails at bind time with the id's resource name, not later with a null field.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * View binding of the login dialog (layout login_dialog): the loading overlay and, in views, the
 * sign-in form of layout login_dialog_views.
 */
public final class EventSender {
    private final FrameLayout rootView;
    public final View loadingContainer;
    public final TextView statusText;
    public final Views views;

    private EventSender(FrameLayout rootView, View loadingContainer, TextView statusText, Views views) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.statusText = statusText;
        this.views = views;
    }

    public FrameLayout root() {
        return rootView;
    }

    /**
     * With attachToRoot false the inflated view is not added to parent, which only supplies layout
     * params; the caller adds root() itself.
     */
    public static EventSender inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.login_dialog, parent, false));
    }

    public static EventSender bind(View root) {
        // The cast needs the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new EventSender((FrameLayout) root,
                require(root, R.id.loading_container),
                require(root, R.id.status_text),
                Views.bind(require(root, R.id.views)));
    }

    /**
     * The generic return lets each field take its own view type. The cast is unchecked, so a view
     * of the wrong class fails with ClassCastException at the caller's assignment, not inside this
     * method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the package:type/name form of the id, so the message names the
            // missing layout id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The sign-in form. */
    public static final class Views {
        private final ConstraintLayout rootView;
        public final View emailContainer;
        public final CountryFlagPicker countryFlagPicker;
        public final EditText emailInput;
        public final TextView emailError;
        public final View passwordContainer;
        public final EditText passwordInput;
        public final NetflixTextButton passwordToggleButton;
        public final TextView passwordError;
        public final NetflixTextButton loginButton;
        public final NetflixTextButton forgotPasswordButton;
        public final NetflixTextButton passwordLoginButton;
        public final RecaptchaDisclaimer recaptchaDisclaimer;
        public final NetflixTextButton helpButton;

        /**
         * Lookups run under the form's root, so these ids are searched only within the nested
         * layout.
         */
        private Views(ConstraintLayout rootView) {
            this.rootView = rootView;
            emailContainer = require(rootView, R.id.email_container);
            countryFlagPicker = require(rootView, R.id.country_flag_picker);
            emailInput = require(rootView, R.id.email_input);
            emailError = require(rootView, R.id.email_error);
            passwordContainer = require(rootView, R.id.password_container);
            passwordInput = require(rootView, R.id.password_input);
            passwordToggleButton = require(rootView, R.id.password_toggle_button);
            passwordError = require(rootView, R.id.password_error);
            loginButton = require(rootView, R.id.login_button);
            forgotPasswordButton = require(rootView, R.id.forgot_password_button);
            passwordLoginButton = require(rootView, R.id.password_login_button);
            recaptchaDisclaimer = require(rootView, R.id.recaptcha_disclaimer);
            helpButton = require(rootView, R.id.help_button);
        }

        public ConstraintLayout dialogLayout() {
            return rootView;
        }

        public static Views bind(View root) {
            return new Views((ConstraintLayout) root);
        }
    }
}
