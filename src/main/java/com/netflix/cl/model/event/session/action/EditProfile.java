/*
 * Session recording a profile edit, tagged Action and EditProfile after the Session tag its
 * superclass adds. It holds the screen, the profile guid, the settings before and after, a
 * tracking id and an optional parent session id. toJSONObject starts from Session's JSON, which
 * carries sessionId, and appends each field through ExtCLUtils.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.ProfileSettings;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user editing a profile's settings: it starts when the edit is sent and ends when the service
 * took it (SessionEnded) or not (ActionFailed). Null fields are left out.
 */
public class EditProfile extends Session {
    private final AppView view;
    private final String profileGuid;
    private final ProfileSettings oldSettings;
    private final ProfileSettings newSettings;
    private final String trackingId;
    private final Long parentSessionId;

    public EditProfile(AppView view, String profileGuid, ProfileSettings oldSettings, ProfileSettings newSettings,
                       String trackingId, Long parentSessionId) {
        super();
        // Runs after Session's constructor, so the tags are added in the order Session, Action,
        // EditProfile.
        addContextType("Action");
        addContextType("EditProfile");
        this.view = view;
        this.profileGuid = profileGuid;
        this.oldSettings = oldSettings;
        this.newSettings = newSettings;
        this.trackingId = trackingId;
        this.parentSessionId = parentSessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
        ExtCLUtils.addObjectToJson(json, "oldSettings", oldSettings);
        ExtCLUtils.addObjectToJson(json, "newSettings", newSettings);
        ExtCLUtils.addStringToJson(json, "trackingId", trackingId);
        // A Long is written as the number itself, so 42 becomes "parentSessionId": 42; a null
        // parent leaves the key out.
        ExtCLUtils.addObjectToJson(json, "parentSessionId", parentSessionId);
        return json;
    }
}
