package app.startup;

/** The startup flow; finish(success) ends it. */
public interface StartupFlow {
    void finish(boolean success);
}
