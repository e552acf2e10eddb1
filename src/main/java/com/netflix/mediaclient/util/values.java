package com.netflix.mediaclient.util;

/**
 * Connectivity helpers. An instance goes to an MSL entity authentication factory
 * (BaseRequestHandler).
 */
public class values {
}
