package app.gallery;

/** The arguments the image screen is opened with. */
public enum GalleryKey {
    /** The image to show (an app.image.ImageUrl). */
    SHOW_IMAGE,
}
