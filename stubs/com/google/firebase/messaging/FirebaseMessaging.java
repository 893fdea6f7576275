package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging (not served here): the container only names the type.
 */
public class FirebaseMessaging {
}
