/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.f;

/**
 * User authentication data of a message.
 */
public abstract class ParseError {
}
