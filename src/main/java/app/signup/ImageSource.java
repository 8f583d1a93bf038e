package app.signup;

/** Where a profile picture is taken from. */
public enum ImageSource {
    CAMERA,
    GALLERY
}
