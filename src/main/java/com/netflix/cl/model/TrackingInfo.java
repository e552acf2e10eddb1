package com.netflix.cl.model;

/**
 * What identifies a message for client logging, such as the ids a push notification carries.
 */
public interface TrackingInfo extends JsonSerializer {
}
