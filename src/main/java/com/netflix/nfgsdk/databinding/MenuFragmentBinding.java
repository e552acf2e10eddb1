/*
 * Holds the menu's views, looked up once by id when menu_fragment is inflated, so menu code reads
 * fields instead of searching. Unlike the login binding, these lookups are plain findViewById
 * calls: an id absent from the layout leaves its field null with no error, so callers must allow
 * for that. The achievements row and the version details are grouped in nested holders that search
 * the same root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netflix.mediaclient.ui.menu.MenuProfileView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * View binding of the menu (layout menu_fragment): the game's icon, the current profile, the
 * buttons, the achievements row and the version details.
 */
public final class MenuFragmentBinding {
    /**
     * The inflated layout itself, which getRoot returns for the caller to attach.
     */
    private final View rootView;
    public final View menuContainer;
    public final ImageView gameIdView;
    public final MenuProfileView profileView;
    public final NetflixTextButton gameHandleButton;
    public final NetflixTextButton switchProfileButton;
    public final Achievements achievements;
    public final NetflixTextButton termsOfUse;
    public final NetflixTextButton privacyPolicy;
    public final NetflixTextButton onlineHelp;
    public final NetflixTextButton signOutSetting;
    public final Details details;

    private MenuFragmentBinding(View rootView) {
        this.rootView = rootView;
        menuContainer = rootView.findViewById(R.id.menu_container);
        // Each field's type casts the generic findViewById result, so a view of a different class
        // throws ClassCastException during construction.
        gameIdView = rootView.findViewById(R.id.game_id_view);
        profileView = rootView.findViewById(R.id.profile_view);
        gameHandleButton = rootView.findViewById(R.id.game_handle_button);
        switchProfileButton = rootView.findViewById(R.id.switch_profile_button);
        // Achievements and Details get the whole root, not a sub-view, so their ids may sit
        // anywhere in the layout.
        achievements = new Achievements(rootView);
        termsOfUse = rootView.findViewById(R.id.terms_of_use);
        privacyPolicy = rootView.findViewById(R.id.privacy_policy);
        onlineHelp = rootView.findViewById(R.id.online_help);
        signOutSetting = rootView.findViewById(R.id.sign_out_setting);
        details = new Details(rootView);
    }

    public View getRoot() {
        return rootView;
    }

    public static MenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached to parent, which only supplies layout params; the caller adds
        // getRoot() to its container.
        return new MenuFragmentBinding(inflater.inflate(R.layout.menu_fragment, parent, false));
    }

    /** The achievements row: the whole row and its count. */
    public static final class Achievements {
        public final View achievementsContainer;
        public final TextView achievementsCount;

        Achievements(View rootView) {
            achievementsContainer = rootView.findViewById(R.id.achievements_container);
            achievementsCount = rootView.findViewById(R.id.achievements_count);
        }
    }

    /** The version details; the game version and the ESN show on a long press of the version. */
    public static final class Details {
        public final TextView version;
        public final TextView gameVersion;
        public final TextView currentEsn;

        Details(View rootView) {
            version = rootView.findViewById(R.id.version);
            gameVersion = rootView.findViewById(R.id.game_version);
            currentEsn = rootView.findViewById(R.id.current_esn);
        }
    }
}
