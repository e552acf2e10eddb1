package com.netflix.msl.client.d;

/**
 * The URL a channel sends to: the library's Url over the SDK's HTTP stack.
 */
public final class MslUrl {
    private final UrlConnectionImpl url;

    public MslUrl(final UrlConnectionImpl url) {
        this.url = url;
    }

    public UrlConnectionImpl url() {
        return url;
    }

    /** Drops every connection opened on the URL. */
    public void disconnectAll() {
        url.processRequests();
    }
}
