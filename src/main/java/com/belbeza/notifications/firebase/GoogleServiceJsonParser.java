/*
 * Turns the app's bundled google-services.json into a FirebaseOptionsValues: serviceInAssets reads
 * the asset as UTF-8 text, clientFor picks the client entry for this package, and project and
 * client fields are copied across. A missing file, a read error, malformed JSON, a missing
 * required key or no matching client all give null, and only the missing file goes unlogged.
 */
package com.belbeza.notifications.firebase;

import android.content.Context;

import com.belbeza.utils.LoggingUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the Firebase settings from a google-services.json file in the app's assets: the project
 * values from "project_info" and the app id and API key of the "client" entry whose package name
 * is the app's own.
 */
public class GoogleServiceJsonParser {
    private static final String FILE_NAME = "google-services.json";

    /** The settings for this app, or null if there is no usable file in assets. */
    public FirebaseOptionsValues serviceInAssets(Context context) {
        String json;
        try {
            json = read(context.getAssets().open(FILE_NAME));
        } catch (FileNotFoundException e) {
            // A missing asset is an expected case, so nothing is logged; this catch must come
            // before the IOException one because FileNotFoundException is its subclass.
            return null;
        } catch (IOException e) {
            LoggingUtils.error("Couldn't read " + FILE_NAME, e, new Object[0]);
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject client = clientFor(root.getJSONArray("client"), context.getPackageName());
            if (client == null) {
                LoggingUtils.error(FILE_NAME + " has no client for " + context.getPackageName());
                return null;
            }
            JSONObject project = root.getJSONObject("project_info");
            FirebaseOptionsValues values = new FirebaseOptionsValues();
            // Only the first api_key entry is read; an empty array throws JSONException and the
            // method returns null.
            values.ApiKey = client.getJSONArray("api_key").getJSONObject(0).getString("current_key");
            values.AppId = client.getJSONObject("client_info").getString("mobilesdk_app_id");
            values.GcmSenderId = project.getString("project_number");
            // optString with a null fallback leaves the field null when the key is absent.
            values.DatabaseUrl = project.optString("firebase_url", null);
            values.ProjectId = project.getString("project_id");
            values.StorageBucket = project.optString("storage_bucket", null);
            return values;
        } catch (JSONException e) {
            LoggingUtils.error("Couldn't parse " + FILE_NAME, e, new Object[0]);
            return null;
        }
    }

    /**
     * Returns the first entry whose package name matches, or null when none does, including for an
     * empty array. An entry without client_info or android_client_info throws and aborts the whole
     * parse rather than being skipped.
     */
    private static JSONObject clientFor(JSONArray clients, String packageName) throws JSONException {
        for (int i = 0; i < clients.length(); i++) {
            JSONObject client = clients.getJSONObject(i);
            JSONObject info = client.getJSONObject("client_info").getJSONObject("android_client_info");
            if (packageName.equals(info.getString("package_name"))) {
                return client;
            }
        }
        return null;
    }

    /**
     * Decodes only once the whole stream is collected, so a multibyte character split across
     * 4096-byte chunks still decodes; try-with-resources closes the stream even when a read fails.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
