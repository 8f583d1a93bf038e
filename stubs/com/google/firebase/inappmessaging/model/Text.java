// Stand-in for Firebase In-App Messaging's model.Text (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging.model;

/** A text of a message: a is the text, b its hex colour. */
public final class Text {
    public final String a;
    public final String b;

    public Text(String text, String hexColor) {
        this.a = text;
        this.b = hexColor;
    }
}
