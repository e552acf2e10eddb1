/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.g;

/**
 * Names an application key: the application identity and the key version.
 */
public final class ParseError {
    private final String appId;
    private final int version;

    public ParseError(final String appId, final int version) {
        this.appId = appId;
        this.version = version;
    }

    public String appId() {
        return appId;
    }

    public int version() {
        return version;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ParseError)) return false;
        final ParseError that = (ParseError) obj;
        return appId.equals(that.appId) && version == that.version;
    }

    @Override
    public int hashCode() {
        return appId.hashCode() ^ version;
    }

    @Override
    public String toString() {
        return appId + ":" + version;
    }
}
