/*
 * Holds the fixed settings of one client request message and reports them through the
 * NoConnectionError interface it implements. Instances come only from Builder: builder() returns a
 * fresh Builder, its chained setters store values, and build() hands every stored value to the
 * private constructor, which fills defaults for unset flags and the service token map. Most
 * interface methods return a stored value. The callbacks for reading a response, updating service
 * tokens and looking up a user do nothing or return null. getKeyRequestData asks the stored
 * provider again on each call, and equals, hashCode and toString all cover the same twelve fields.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.b.eventAdded;
import com.netflix.msl.client.d.Request;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Every field is final and the class itself is final, so what the interface reports cannot change
 * after build() returns, apart from the shared payload array and map.
 */
public final class ClientRequestMessageContext implements com.netflix.msl.b.NoConnectionError {

    @Override
    public final boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public final boolean isIntegrityProtected() {
        return integrityProtected;
    }

    @Override
    public final boolean isNonReplayable() {
        return nonReplayable;
    }

    @Override
    public final com.netflix.msl.b.ServerError getDebugContext() {
        return debugContext;
    }

    @Override
    public final String getUserId() {
        return userId;
    }

    /**
     * Stored as a primitive because the constructor has already turned a null builder value into
     * its default.
     */
    private final boolean encrypted;

    private final boolean integrityProtected;

    private final boolean nonReplayable;

    private final com.netflix.msl.b.ServerError debugContext;

    private final String userId;

    private final com.netflix.msl.f.ParseError userAuthData;

    /**
     * Bytes sent by write(). When null, write() sends nothing and leaves the output stream as it
     * was.
     */
    private final byte[] payload;

    /**
     * Reported by isEntityAuthDataWithMasterTokenOnRenewal(). The builder keeps it as a primitive,
     * so it is false unless its setter was called.
     */
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;

    private final boolean sendEntityauthdataWithMasterToken;

    private final String remoteEntityIdentity;

    /**
     * The constructor does not check this value, and getKeyRequestData() calls it without a null
     * check.
     */
    private final Request$ResourceLocationType keyRequestDataProvider;

    /**
     * Never null after construction, because the constructor substitutes an empty map.
     */
    private final Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts;

    /**
     * Each call returns a new Builder with all fields unset, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Takes boxed Booleans so that null can mean "not set". In that case encrypted and
     * integrityProtected become true and nonReplayable becomes false. For example, a builder that
     * only sets payload yields a context that is encrypted, integrity protected and replayable.
     * The two entity-auth flags are primitives and arrive as false when unset.
     */
    private ClientRequestMessageContext(final Boolean encrypted, final Boolean integrityProtected, final Boolean nonReplayable, final String userId, final com.netflix.msl.b.ServerError debugContext, final com.netflix.msl.f.ParseError userAuthData, final byte[] payload, final String remoteEntityIdentity, final Request$ResourceLocationType keyRequestDataProvider, final Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts, final boolean sendEntityauthdataWithMasterToken, final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        this.encrypted = (encrypted != null) ? encrypted : true;
        this.integrityProtected = (integrityProtected != null) ? integrityProtected : true;
        this.nonReplayable = (nonReplayable != null) ? nonReplayable : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        // The array is kept by reference, not copied, so changing it after build() changes what
        // write() sends and what equals and hashCode see.
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A null map becomes an immutable empty map, so the field and getServiceTokenCryptoContexts() never
        // hold null, and callers cannot add to that default.
        this.serviceTokenCryptoContexts = ((serviceTokenCryptoContexts == null) ? Collections.<String, com.netflix.msl.a.values>emptyMap() : serviceTokenCryptoContexts);
    }

    /**
     * Compares all twelve fields. The payload is compared by content through Arrays.equals, so
     * contexts built from two distinct arrays holding the same bytes are equal. Because hashCode
     * hashes exactly these fields in matching ways, equal contexts give equal hashes.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ClientRequestMessageContext)) return false;
        final ClientRequestMessageContext other = (ClientRequestMessageContext) o;
        if (isEncrypted() != other.isEncrypted()) return false;
        if (isIntegrityProtected() != other.isIntegrityProtected()) return false;
        if (isNonReplayable() != other.isNonReplayable()) return false;
        if (sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken) return false;
        if (restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal) return false;
        final String thisRemoteEntityIdentity = getRemoteEntityIdentity();
        final String otherRemoteEntityIdentity = other.getRemoteEntityIdentity();
        if (thisRemoteEntityIdentity == null ? otherRemoteEntityIdentity != null : !thisRemoteEntityIdentity.equals(otherRemoteEntityIdentity)) return false;
        final com.netflix.msl.b.ServerError thisDebugContext = getDebugContext();
        final com.netflix.msl.b.ServerError otherDebugContext = other.getDebugContext();
        if (thisDebugContext == null ? otherDebugContext != null : !thisDebugContext.equals(otherDebugContext)) return false;
        final String thisUserId = getUserId();
        final String otherUserId = other.getUserId();
        if (thisUserId == null ? otherUserId != null : !thisUserId.equals(otherUserId)) return false;
        if (userAuthData == null ? other.userAuthData != null : !userAuthData.equals(other.userAuthData)) return false;
        if (!Arrays.equals(payload, other.payload)) return false;
        if (keyRequestDataProvider == null ? other.keyRequestDataProvider != null : !keyRequestDataProvider.equals(other.keyRequestDataProvider)) return false;
        if (serviceTokenCryptoContexts == null ? other.serviceTokenCryptoContexts != null : !serviceTokenCryptoContexts.equals(other.serviceTokenCryptoContexts)) return false;
        return true;
    }

    /**
     * Mixes each field in turn as result*59 plus a term. A boolean adds 79 for true and 97 for
     * false, and a null reference adds 43. With default flags the first three steps give
     * 1*59+79=138, then 138*59+79=8221, then 8221*59+97=485136. Later steps wrap silently on int
     * overflow, which still gives a stable result.
     */
    @Override
    public final int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + (isEncrypted() ? 79 : 97);
        result = result * prime + (isIntegrityProtected() ? 79 : 97);
        result = result * prime + (isNonReplayable() ? 79 : 97);
        result = result * prime + (sendEntityauthdataWithMasterToken ? 79 : 97);
        result = result * prime + (restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        final String remoteEntityIdentity = getRemoteEntityIdentity();
        result = result * prime + (remoteEntityIdentity == null ? 43 : remoteEntityIdentity.hashCode());
        final com.netflix.msl.b.ServerError debugContext = getDebugContext();
        result = result * prime + (debugContext == null ? 43 : debugContext.hashCode());
        final String userId = getUserId();
        result = result * prime + (userId == null ? 43 : userId.hashCode());
        result = result * prime + (userAuthData == null ? 43 : userAuthData.hashCode());
        // Arrays.hashCode works on content and returns 0 for null, which keeps it consistent with
        // the Arrays.equals check.
        result = result * prime + Arrays.hashCode(payload);
        result = result * prime + (keyRequestDataProvider == null ? 43 : keyRequestDataProvider.hashCode());
        result = result * prime + (serviceTokenCryptoContexts == null ? 43 : serviceTokenCryptoContexts.hashCode());
        return result;
    }

    /**
     * Arrays.toString prints the payload byte by byte as signed decimals, so the string grows with
     * the payload size.
     */
    @Override
    public final String toString() {
        return "ClientRequestMessageContext(encrypted=" + isEncrypted()
                + ", integrityProtected=" + isIntegrityProtected() + ", nonReplayable=" + isNonReplayable()
                + ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
                + ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal
                + ", remoteEntityIdentity=" + getRemoteEntityIdentity() + ", debugContext=" + getDebugContext()
                + ", userId=" + getUserId() + ", userAuthData=" + userAuthData
                + ", payload=" + Arrays.toString(payload)
                + ", keyRequestDataProvider=" + keyRequestDataProvider
                + ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts + ")";
    }

    @Override
    public final Map<String, com.netflix.msl.a.values> getServiceTokenCryptoContexts() {
        return serviceTokenCryptoContexts;
    }

    @Override
    @Nullable
    public final String getRemoteEntityIdentity() {
        return remoteEntityIdentity;
    }

    // User authentication data is only supplied when no re-authentication code is given and it is
    // required.
    @Override
    public final com.netflix.msl.f.ParseError getUserAuthData(final com.netflix.msl.b.NoConnectionError.ParseError reauthCode, final boolean renewable, final boolean required) {
        // Any non-null code returns null, and renewable has no effect on the result.
        if (reauthCode == null && required) return userAuthData;
        return null;
    }

    /**
     * Writes the whole payload in one call and then closes the output. IOException from either
     * call reaches the caller. Output is closed only on the non-null path.
     */
    @Override
    public final void write(final com.netflix.msl.b.Request$ResourceLocationType output) throws IOException {
        if (payload != null) {
            output.write(payload);
            output.close();
        }
    }

    /**
     * Reflects the builder's sendEntityauthdataWithMasterToken value, false by default.
     */
    @Override
    public final boolean isEntityAuthDataWithMasterToken() {
        return sendEntityauthdataWithMasterToken;
    }

    @Override
    public final boolean isEntityAuthDataWithMasterTokenOnRenewal() {
        return restrictEntityauthdataWithMasterTokenToRenewal;
    }

    /**
     * Always false, so this context never asks for tokens on its own.
     */
    @Override
    public final boolean isRequestingTokens() {
        return false;
    }

    /**
     * Ignores the response header and does not read payloadData, so any unread data stays in the
     * stream.
     */
    @Override
    public final void read(final init url, final InputStream payloadData) {}

    /**
     * Always null, whatever was passed as userId.
     */
    @Override
    public final Request getUser() {
        return null;
    }

    /**
     * Leaves the builder untouched whether or not the message is a handshake, and never throws.
     */
    @Override
    public final void updateServiceTokens(final eventAdded builder, final boolean handshake) throws MslException {}

    /**
     * Calls the provider on each invocation, so its answer may differ between calls. A null result
     * gives an empty set and any other result a one-element set. Both come from Collections and
     * are immutable. Needs keyRequestDataProvider to have been set on the builder before build().
     */
    @Override
    public final Set<com.netflix.msl.d.NoConnectionError> getKeyRequestData() throws MslKeyExchangeException {
        final com.netflix.msl.d.NoConnectionError event = keyRequestDataProvider.keyRequestData();
        if (event != null) return Collections.singleton(event);
        return Collections.emptySet();
    }

    /**
     * Keeps values in plain mutable fields. build() can run more than once, and each call makes a
     * new context that shares the same payload array and map references.
     */
    public static class Builder {

        private boolean sendEntityauthdataWithMasterToken;

        private boolean restrictEntityauthdataWithMasterTokenToRenewal;

        /**
         * The three boxed flags stay null unless set, letting the constructor apply its defaults.
         * No setter in this Builder assigns encrypted, integrityProtected, remoteEntityIdentity or
         * serviceTokenCryptoContexts, so build() passes null for each of them.
         */
        private Boolean encrypted;

        private Boolean integrityProtected;

        private Boolean nonReplayable;

        private com.netflix.msl.b.ServerError debugContext;

        private String userId;

        private com.netflix.msl.f.ParseError userAuthData;

        private byte[] payload;

        private Request$ResourceLocationType keyRequestDataProvider;

        private Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts;

        private String remoteEntityIdentity;

        /**
         * Package-private, so code outside this package gets a Builder only through builder().
         */
        Builder() {}

        public Builder restrictEntityauthdataWithMasterTokenToRenewal(final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }

        /**
         * Stores the array reference itself, so later changes to the caller's array show up in
         * every context built from this Builder.
         */
        public Builder payload(final byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder sendEntityauthdataWithMasterToken(final boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        public Builder keyRequestDataProvider(final Request$ResourceLocationType keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        public Builder userId(final String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userAuthData(final com.netflix.msl.f.ParseError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        public Builder debugContext(final com.netflix.msl.b.ServerError debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        /**
         * Passing null here restores the default of false at build time.
         */
        public Builder nonReplayable(final Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }

        /**
         * Argument order must match the constructor parameters exactly. Several share a type
         * (three Booleans, two Strings, two booleans), so a swap would still compile.
         */
        public ClientRequestMessageContext build() {
            return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData, payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
        }

        /**
         * Prints the raw builder values, so unset flags appear as null rather than as the defaults
         * build() would apply.
         */
        @Override
        public String toString() {
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + encrypted
                    + ", integrityProtected=" + integrityProtected + ", nonReplayable=" + nonReplayable + ", userId="
                    + userId + ", debugContext=" + debugContext + ", userAuthData=" + userAuthData + ", payload="
                    + Arrays.toString(payload) + ", remoteEntityIdentity=" + remoteEntityIdentity + ", keyRequestDataProvider="
                    + keyRequestDataProvider + ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
                    + ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
                    + ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }
    }

}
