package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's base exception (Firebase is not served).
 */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
