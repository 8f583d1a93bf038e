package app.startup;

/** A startup task that can be run again and that holds something until released. */
public interface StartupTask {
    void refresh();

    void release();
}
