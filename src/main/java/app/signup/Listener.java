package app.signup;

/** Takes the image source the user chose for a new profile picture (the image picker's view). */
public interface Listener {
    void deliver(ImageSource source);
}
