/*
 * Small HTTP layer that wraps HttpURLConnection work in RxJava Singles. sendRequest is the shared
 * core: it defers a RequestSupplier, logs success, runs on the subscribe scheduler and delivers on
 * the observe scheduler. fetch and postAndConvert plug in per-request functions from
 * ConnectionProcessor and PostBodyFunction, then map the buffered response to bytes or to a parsed
 * value. RequestSupplier fills the config field lazily on first use.
 */
package app.places;

import app.logging.EventTracker;
import app.parsing.ResponseParser;
import app.perf.PerformanceMonitor;
import app.scheduler.HandlerScheduler;
import app.util.SuccessLogger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleUnsubscribeOn;

import java.util.Objects;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.util.List;

public final class HttpClient {
    public PerformanceMonitor config;
    public final EventTracker logger = EventTracker.forClass(HttpClient.class);
    public final Scheduler observeScheduler;
    public final Scheduler subscribeScheduler;

    public HttpClient(HandlerScheduler handlerScheduler, Scheduler scheduler) {
        this.observeScheduler = handlerScheduler;
        this.subscribeScheduler = scheduler;
    }

    /**
     * Sends str as a JSON body and reports whether the status is 2xx. For example, 204 gives true,
     * while 301 or 404 give false.
     */
    public static boolean postJson(HttpURLConnection connection, String str) {
        try {
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Fixed-length streaming needs the exact byte count up front, and the write below uses
            // the same getBytes encoding, so the two agree.
            connection.setFixedLengthStreamingMode(str.getBytes().length);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.connect();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
            bufferedOutputStream.write(str.getBytes());
            bufferedOutputStream.flush();
            int responseCode = connection.getResponseCode();
            return responseCode >= 200 && responseCode < 300;
        } catch (Throwable throwable) {
            // Checked failures such as IOException escape unchanged rather than wrapped, because
            // sneakyThrow rethrows them unchecked.
            throw sneakyThrow(throwable);
        }
    }

    public final Single fetch(String str, List headers) {
        // The inner processor sets GET on the connection; the outer one turns the response buffer
        // into a byte array.
        return new SingleMap(sendRequest("GET", str, headers, new ConnectionProcessor(this, 0)), new ConnectionProcessor(this, 2));
    }

    /**
     * Here the method argument only labels the request, for logging and metrics in
     * RequestSupplier. The HTTP method itself is set by the parser function; for example,
     * ConnectionProcessor mode 0 sets GET.
     */
    public final Single sendRequest(String method, String url, List headers, Function parser) {
        // Deferring builds a fresh RequestSupplier result, and so a new connection, for each
        // subscription.
        Single singleDefer = new SingleDefer(new RequestSupplier(this, method, url, headers, parser));
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleDefer, new SuccessLogger(this, method, url, 4));
        Scheduler subscribeScheduler = this.subscribeScheduler;
        Single subscribed = singleDoOnSuccess.subscribeOn(subscribeScheduler);
        // Disposal is routed through the subscribe scheduler rather than run on the thread that
        // disposes.
        SingleUnsubscribeOn singleUnsubscribeOn = new SingleUnsubscribeOn(subscribed, subscribeScheduler);
        Scheduler observeScheduler = this.observeScheduler;
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        return new SingleObserveOn(singleUnsubscribeOn, observeScheduler);
    }

    public final Single postAndConvert(String str, String str2, ResponseParser parser) {
        // PostBodyFunction mode 0 writes the POST body, then ConnectionProcessor mode 3 decodes
        // the response buffer as UTF-8 before the parser sees it.
        SingleMap singleMapApply = new SingleMap(sendRequest("POST", str, null, new PostBodyFunction(this, str2, 0)), new ConnectionProcessor(this, 3));
        // A null parser is rejected when the chain is built, not later when a response arrives.
        Objects.requireNonNull(parser);
        return new SingleMap(singleMapApply, new StringConverter(parser, 0));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
