// Stand-in for Firebase Messaging's event encoder (Firebase is not on the class path): writes an
// event's text form.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class m_2 {
    public static final m_2 a = new m_2();

    public void encode(Object event, OutputStream stream) throws IOException {
        stream.write(String.valueOf(event).getBytes(StandardCharsets.UTF_8));
    }
}
