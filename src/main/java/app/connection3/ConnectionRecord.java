package app.connection3;

import app.stream.StreamHolder;

/** What is known about one connection: state holds its latest state (null before the first). */
public final class ConnectionRecord {
    public final StreamHolder state = new StreamHolder();
}
