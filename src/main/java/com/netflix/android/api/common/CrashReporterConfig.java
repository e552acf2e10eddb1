package com.netflix.android.api.common;

/**
 * Crash reporter settings the SDK hands to the game. The crash reporter builds it; no caller in
 * the SDK reads a member of it.
 */
public class CrashReporterConfig {
}
