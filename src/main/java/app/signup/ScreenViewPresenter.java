package app.signup;

/** Presents data on a screen's view while active. */
public interface ScreenViewPresenter {
    /** Starts or stops presenting. */
    void setActive(boolean active);

    /** The data to present; null clears it. */
    void setData(Object data);
}
