package app.imagepicker;

import java.util.Map;

import app.upload.UploadRequest;

/**
 * The document images part of an onboarding step: root is the documents asked for
 * (app.interactor.ImageInteractor), holder the client that sends their images
 * (ApiClient), component the tracker failures are logged to.
 */
public final class ImagePicker {
    public Object root;
    public Object holder;
    public Object component;

    /**
     * Sends again the kept uploads that changed and are not on the server yet. With restart, the
     * sends still running are dropped first.
     */
    public void refreshSubscriptions(boolean restart) {
        ApiClient client = (ApiClient) this.holder;
        if (restart) {
            client.subscriptions.clear();
        }
        Map uploads = client.routes.uploads();
        for (UploadRequest request : (Iterable<UploadRequest>) uploads.values()) {
            if (request.changed && !request.uploaded) {
                client.subscriptions.add(client.send(request).subscribe());
            }
        }
    }
}
