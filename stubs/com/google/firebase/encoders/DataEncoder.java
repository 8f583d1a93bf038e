// Stand-in for Firebase's encoders library (not on the class path): turns an object into its text form.
package com.google.firebase.encoders;

/** Encodes objects as text. */
public interface DataEncoder {
    String encode(Object object);
}
