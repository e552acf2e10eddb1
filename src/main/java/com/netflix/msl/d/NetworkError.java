/*
 * Provides an abstract base for one message-exchange scheme and holds the scheme given to its
 * constructor for the object's whole life. Subclasses create requests and results, build messages
 * from a context, master token and header, create responses, and turn a response together with its
 * request into a header value. buildResponse is a final wrapper that passes only the header on to
 * createResponse.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.MslMasterTokenException;
import com.netflix.msl.a.values;
import com.netflix.msl.io.eventAdded;

/**
 * Subclasses build requests, responses and results, while the scheme is fixed at construction.
 */
public abstract class NetworkError {
    /**
     * Plain holder pairing a header with an error; both fields are public and mutable, and they
     * stay null until a subclass fills them.
     */
    public static class Result {
        public values header;
        public JSONException error;
    }
    
    public NetworkError(final ParseError scheme) {
        this.scheme = scheme;
    }
    
    public final ParseError getScheme() {
        return scheme;
    }
    
    /**
     * Declared final, so subclasses shape responses only through createResponse; the context and
     * errorHeader arguments do not affect the result.
     */
    protected final NoConnectionError buildResponse(final com.netflix.msl.i.AuthFailureError ctx, final eventAdded header, String errorHeader)
        throws MslEncodingException, MslKeyExchangeException, MslCryptoException
    {
        final NoConnectionError response = createResponse(header);
        return response;
    }
    
    public abstract Result createRequest() throws MslKeyExchangeException, MslCryptoException, MslEncodingException, MslMasterTokenException, MslEntityAuthException, MslException;
    protected abstract NoConnectionError createResponse(final eventAdded header)
        throws MslEncodingException, MslKeyExchangeException, MslCryptoException;
    protected abstract JSONException buildMessage(final com.netflix.msl.i.AuthFailureError ctx, final com.netflix.msl.g.NetworkError masterToken, final eventAdded header)
        throws MslEncodingException, MslKeyExchangeException;
    public abstract values process(final com.netflix.msl.i.AuthFailureError ctx, final NoConnectionError response, final JSONException request)
        throws MslKeyExchangeException, MslCryptoException, MslEncodingException, MslMasterTokenException, MslEntityAuthException;
    public abstract Result createResult() throws MslKeyExchangeException, MslCryptoException, MslEncodingException, MslEntityAuthException, MslException;
    
    /**
     * Assigned once in the constructor, so getScheme always returns that same reference.
     */
    private final ParseError scheme;
}
