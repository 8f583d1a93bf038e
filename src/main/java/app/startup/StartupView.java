package app.startup;

/** The view of a startup screen. */
public interface StartupView {
    void setLoading(boolean loading);
}
