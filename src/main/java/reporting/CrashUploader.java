package reporting;

import io.reactivex.rxjava3.core.Completable;

import okhttp3.Callback;

/** Sends crash reports for the app (its key and bundle id) through its client. */
public final class CrashUploader {
    public final String appKey;
    public final String bundleId;
    public final Client client;

    public CrashUploader(String appKey, String bundleId, Client client) {
        this.appKey = appKey;
        this.bundleId = bundleId;
        this.client = client;
    }

    /** Posts request bodies. */
    public interface Client {
        /** Posts body to url; callback gets the response; completes once it is sent. */
        Completable post(String url, String body, Callback callback);
    }
}
