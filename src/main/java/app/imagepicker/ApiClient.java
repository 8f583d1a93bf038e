package app.imagepicker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.repository.CityRoutes;
import app.upload.UploadRequest;

/**
 * Sends document images to the server. The uploads waiting to be sent are kept in routes; the
 * sends running are held in subscriptions.
 */
public abstract class ApiClient {
    public final CityRoutes routes;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    protected ApiClient(CityRoutes routes) {
        this.routes = routes;
    }

    /**
     * Sends the request's image (a null content removes the stored one); completes when the server
     * has it, after the kept upload was marked uploaded.
     */
    public abstract Completable send(UploadRequest request);
}
