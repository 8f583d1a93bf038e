package app.upload;

import app.model.Option;

/** A document image to send for an option: its content (null to delete it) and where it stands. */
public final class UploadRequest {
    public final Option option;
    /** The image data; null asks to remove the stored one. */
    public String content;
    /** Changed on the device and not yet sent. */
    public boolean changed;
    /** The server has the current content. */
    public boolean uploaded;

    public UploadRequest(Option option) {
        this.option = option;
    }
}
