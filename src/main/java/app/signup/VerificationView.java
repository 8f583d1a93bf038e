package app.signup;

/** The view of a verification screen, with the presenter it shows. */
public class VerificationView {
    public final Object presenter;

    public VerificationView(Object presenter) {
        this.presenter = presenter;
    }
}
