/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * Checks the entities a factory is asked about; the SDK supplies it.
 */
public interface ParseError {
}
