package com.netflix.cl.model.context.game;

import com.netflix.cl.model.context.CLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The locale the game shows its text in, such as "en_US"; empty when the game cleared it.
 */
public class GameTextLocale extends CLContext {
    private final String locale;

    public GameTextLocale(String locale) {
        super("game.GameTextLocale");
        this.locale = locale;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("locale", locale);
        return json;
    }
}
