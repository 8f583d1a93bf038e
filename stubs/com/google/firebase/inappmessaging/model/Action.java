// Stand-in for Firebase In-App Messaging's model.Action (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging.model;

/** What a click on a message does: a is the URL opened, b the button shown (may be null). */
public final class Action {
    public final String a;
    public final Button b;

    public Action(String actionUrl, Button button) {
        this.a = actionUrl;
        this.b = button;
    }
}
