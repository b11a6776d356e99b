package com.onesignal;

/** Stand-in for the OneSignal push SDK (not served): its log levels. */
public enum v3_2 {
    NONE, VERBOSE
}
