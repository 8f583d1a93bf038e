// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging;

import F5.h_2;
import r5.s_2;

/** Shows the in-app messages the headless library triggers. */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(h_2 inAppMessage, s_2 callbacks);
}
