package app.signup;

/** A view of the sign-up flow. */
public interface SignupView {
}
