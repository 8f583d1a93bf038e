/*
 * Runnable that forwards an image request to the VerificationPresenter as a photo event: kind 0
 * asks for the image to be obtained, and every other kind reports that the permission was
 * declined.
 */
package app.signup;

import app.payment.VerificationPresenter;
import app.ui.PhotoEvent;

public final class EventRunnable implements Runnable {

    public final int kind;
    public final VerificationPresenter target;
    /**
     * Sent unchanged as the payload of either event.
     */
    public final ImageRequest payload;

    public EventRunnable(VerificationPresenter callback, ImageRequest arg, int state) {
        this.kind = state;
        this.target = callback;
        this.payload = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                target.sendPayload(
                        PhotoEvent.OBTAIN_IMAGE,
                        payload
                );
                break;
            }
            default: {
                target.sendPayload(
                        PhotoEvent.SHOW_PERMISSION_DECLINED,
                        payload
                );
                break;
            }
        }
    }
}
