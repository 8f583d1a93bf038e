// Stand-in for Firebase In-App Messaging's model.ImageData (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging.model;

/** An image of a message: a is its URL. */
public final class ImageData {
    public final String a;

    public ImageData(String imageUrl) {
        this.a = imageUrl;
    }
}
