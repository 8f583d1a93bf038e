package app.signup;

/** A request for a photo: what it is for (purpose) and whether the camera may be used. */
public final class ImageRequest {
    public final String purpose;
    public final boolean cameraAllowed;

    public ImageRequest(String purpose, boolean cameraAllowed) {
        this.purpose = purpose;
        this.cameraAllowed = cameraAllowed;
    }
}
