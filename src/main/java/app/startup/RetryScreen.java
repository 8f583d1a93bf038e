package app.startup;

/** A screen a launch step opened to offer a retry; released with the step. */
public interface RetryScreen {
    void release();
}
