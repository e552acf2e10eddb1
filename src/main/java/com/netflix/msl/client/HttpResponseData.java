/*
 * Carries an HTTP response's version, header map, status code and body bytes exactly as given,
 * with equality, hashing and text over all four; getters hand back the same map and array objects
 * the constructor received.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class HttpResponseData {
    private final String version;
    private final Map<String, String> headers;
    private final int status;
    private final byte[] data;


    public HttpResponseData(String version, Map<String, String> headers, int status, byte[] data) {
        this.version = version;
        this.headers = headers;
        this.status = status;
        this.data = data;
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HttpResponseData)) return false;
        HttpResponseData other = (HttpResponseData) o;
        // Version and headers count two nulls as equal, and the body is compared by content
        // through Arrays.equals.
        if (status != other.status) return false;
        String thisVersion = this.version;
        String otherVersion = other.version;
        if (thisVersion == null ? otherVersion != null : !thisVersion.equals(otherVersion)) return false;
        Map thisHeaders = this.headers;
        Map otherHeaders = other.headers;
        if (thisHeaders == null ? otherHeaders != null : !thisHeaders.equals(otherHeaders)) return false;
        return Arrays.equals(this.data, other.data);
    }
    @Override
    public final int hashCode() {
        // Uses multiplier 59 and 43 for a null field: status 200 with null version and headers
        // reaches 904159 before the body hash is folded in.
        int result = 1;
        result = result * 59 + this.status;
        String version = this.version;
        result = result * 59 + (version == null ? 43 : version.hashCode());
        Map headers = this.headers;
        result = result * 59 + (headers == null ? 43 : headers.hashCode());
        return result * 59 + Arrays.hashCode(this.data);
    }
    @Override
    public final String toString() {
        return  "ApiHttpWrapper(version=" +  this.version  +  ", headers=" +  this.headers
                +  ", status=" +  this.status  +  ", data=" +  Arrays.toString( this.data)  +  ")";
    }

    public final int getStatus() {
        return status;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final byte[] getData() {
        return data;
    }

    public final String getDataAsString() {
        // Malformed UTF-8 becomes replacement characters; a null body throws NullPointerException.
        return new String( this.data, Charset.forName("UTF-8"));
    }
}
