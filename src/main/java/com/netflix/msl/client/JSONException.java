package com.netflix.msl.client;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * The MSL agent the re-authentication handlers and error handlers act on: its store, its ESN
 * provider, its context and configuration. Its implementation is the class ServerError.create
 * instantiates by a name the code keeps hidden.
 */
public interface JSONException {
    /** The store of the agent's tokens. */
    com.netflix.msl.client.a.AuthFailureError store();

    /** Replaces the store, after a re-authentication went through. */
    void setStore(com.netflix.msl.client.a.AuthFailureError store);

    EsnProvider esnProvider();

    /** Reports that a re-authentication could not start (a token or the ESN prefix is missing). */
    void reportReauthNotStarted();

    /** The library context of the agent. */
    com.netflix.msl.i.AuthFailureError mslContext();

    /** Where the agent keeps its state. */
    Storage storage();

    /** The Android context the agent runs in. */
    Context context();

    /** The configuration of the device entity. */
    com.netflix.msl.client.b.ParseError entityConfig();

    /** Checks the entities a factory is asked about. */
    com.netflix.msl.c.ParseError entityValidator();

    /** The channel messages of the agent go through. */
    JSONException_2 channel();

    /**
     * The device's ESN and the reports about it.
     */
    interface EsnProvider {
        /** The ESN prefix of this device, or null. */
        String esnPrefix();

        /** The ESN the given identity had, or null. */
        String previousEsn(String identity);

        /** Records an error for the ESN's diagnostics. */
        void recordError(String message);

        /** Drops the ESN so that the next message sets up the entity again. */
        void dropEsn();
    }

    /**
     * The agent's persisted state.
     */
    interface Storage {
        /** Drops the persisted state. */
        void clear();
    }

    /**
     * A channel and the URL it sends to.
     */
    final class JSONException_2 {
        @Nullable
        public volatile com.netflix.msl.client.d.MslUrl url;
    }
}
