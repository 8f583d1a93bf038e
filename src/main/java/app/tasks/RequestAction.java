package app.tasks;

import io.reactivex.rxjava3.functions.Action;

import app.repository.CityRoutes;
import app.upload.UploadRequest;

/** Records a document upload before it is sent. Kind 2 (and any other): keeps the request in the routes. */
public final class RequestAction implements Action {
    public final int kind;
    public final CityRoutes routes;
    public final UploadRequest request;

    public RequestAction(int kind, CityRoutes routes, UploadRequest request) {
        this.kind = kind;
        this.routes = routes;
        this.request = request;
    }

    @Override
    public final void run() {
        this.routes.save(this.request);
    }
}
