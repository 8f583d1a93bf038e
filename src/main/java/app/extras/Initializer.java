package app.extras;

import java.io.Serializable;

/** Told of the result code of an install step, with its data (a Throwable for failures). */
public interface Initializer {
    void onResult(int code, Serializable data);
}
