package com.netflix.msl.c;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.EventSender;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.ServerError;
import com.netflix.msl.io.eventAdded;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * <p>Authentication data for application authentication.</p>
 * 
 */
public final class AppAuthData extends NoConnectionError {
	/**
	 * Create new application authentication data using the application key.
	 * 
	 * @param identity MSL identity.
	 * @param deviceUniqId device unique identifier. May be {@code null}.
	 * @param appKey application key.
	 * @param ctx crypto context used to compute the HMAC.
	 * @param devToken device-specific token. May be {@code null}.
	 * @throws MslCryptoException if there is an error computing the HMAC.
	 */
	public AppAuthData(final String identity, final String deviceUniqId, final com.netflix.msl.g.ParseError appKey, final com.netflix.msl.client.c.ParseError ctx, final byte[] devToken)
		throws MslEntityAuthException, MslCryptoException
	{
		super(valueOf.APP_AUTH);
		this.identity = identity;
		this.deviceUniqId = deviceUniqId;
		this.appKey = appKey;
		this.devToken = devToken;

		// Format the data to be protected and compute the HMAC.
		try {
			// Every field the HMAC input reads is assigned above, so these assignments must stay
			// before this call.
			final byte[] authdata = buildAuthData();
			// The HMAC is computed once here; all fields are final, so it keeps matching the data
			// it covers.
			this.appHmac = ctx.update(authdata).doFinal();
		} catch (final MslCryptoException e) {
			// Only crypto failures are wrapped; a MslEntityAuthException from building the data
			// passes through as is.
			throw new MslCryptoException(com.netflix.msl.AuthFailureError.HMAC_ERROR, e);
		}
	}

	/**
	 * Construct a new application authentication entity authentication
	 * data instance from the provided MSL object.
	 * 
	 * @param mo MSL object.
	 * @throws MslEncodingException if there is an error parsing the
	 *         data.
	 */
	AppAuthData(final eventAdded mo) throws MslEncodingException {
		super(valueOf.APP_AUTH);
		try {
			identity = mo.getString("identity");
			deviceUniqId = mo.optString("devuniq", null);
			final String appIdentity = mo.getString("appid");
			final int appKeyVer = mo.getInt("appkeyversion");
			appKey = new com.netflix.msl.g.ParseError(appIdentity, appKeyVer);
			devToken = mo.optBytes("devicetoken", null);
			appHmac = mo.getBytes("apphmac");
		} catch (final MslEncoderException e) {
			throw new MslEncodingException(com.netflix.msl.ParseError.ENTITY_AUTH_PARSE_ERROR,
					"unauthenticated authdata " + mo, e);
		}

	}

	/**
	 * @return the identity.
	 */
	@Override
	public final String getIdentity() {
		return identity;
	}


	/**
	 * @return the authdata data.
	 */
	@Override
	public final eventAdded getAuthData(final ServerError encoder, final EventSender sender) {
		// Writes the same keys the parsing constructor reads, so the result can be parsed back
		// into an equal instance. The stored HMAC is written as is, not recomputed.
		final eventAdded mo = encoder.createObject();
		mo.put("identity", identity);
		mo.put("devuniq", deviceUniqId);
		mo.put("appid", appKey.appId());
		mo.put("appkeyversion", appKey.version());
		mo.put("devicetoken", devToken);
		mo.put("apphmac", appHmac);
		return mo;
	}

	/**
	 * Build the authdata data that the HMAC is computed over.
	 * 
	 * @return the byte array.
	 */
	private byte[] buildAuthData() throws MslEntityAuthException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// The parts are joined with no separator; a null device identifier or token adds no
			// bytes.
			baos.write(identity.getBytes(StandardCharsets.UTF_8));
			if (deviceUniqId != null) {
				baos.write(deviceUniqId.getBytes(StandardCharsets.UTF_8));
			}
			baos.write(appKey.appId().getBytes(StandardCharsets.UTF_8));
			// The key version enters as its decimal text, so version 12 adds the two bytes "1" and
			// "2".
			baos.write(String.valueOf(appKey.version()).getBytes(StandardCharsets.UTF_8));
			if (devToken != null) {
				baos.write(devToken);
			}
		} catch (final IOException e) {
			// ByteArrayOutputStream writes to memory and does not throw IOException, so this is
			// not expected to run.
			throw new MslInternalException("Failed to serialize authdata for appid  hmac");
		}
		return baos.toByteArray();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof AppAuthData)) return false;
		final AppAuthData that = (AppAuthData)obj;
		// Arrays are compared by content, not by reference.
		return super.equals(obj) &&
			identity.equals(that.identity) &&
			Objects.equals(deviceUniqId, that.deviceUniqId) &&
			Arrays.equals(devToken, that.devToken) &&
			Arrays.equals(appHmac, that.appHmac) &&
			appKey.equals(that.appKey);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		// Combines the same fields equals compares, so equal instances get equal hash codes.
		return super.hashCode() ^
			identity.hashCode() ^
			Objects.hashCode(deviceUniqId) ^
			appKey.hashCode() ^
			Arrays.hashCode(appHmac) ^
			Arrays.hashCode(devToken);
	}

	/** MSL identity. */
	private final String identity;
	/** Device unique identifier. */
	private final String deviceUniqId;
	/** Application key. */
	private final com.netflix.msl.g.ParseError appKey;
	/** Device-specific token. */
	private final byte[] devToken;
	/** HMAC. */
	private final byte[] appHmac;
}
