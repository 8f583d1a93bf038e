package app.protocol;

import java.io.IOException;

/** Bytes that can't be decoded as a message. */
public class MessageException extends IOException {
    public MessageException(String message) {
        super(message);
    }
}
