// Stand-in for Firebase In-App Messaging's model.Button (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging.model;

/** A button of a message action: a is its text, b its hex colour. */
public final class Button {
    public final Text a;
    public final String b;

    public Button(Text text, String buttonHexColor) {
        this.a = text;
        this.b = buttonHexColor;
    }
}
