/*
 * Runs when the deferred Single from HttpClient.sendRequest is subscribed, and returns the Single
 * that performs one HTTP request. get logs the label and URL, decides whether to record a timing
 * metric, and opens the connection. It then wraps the connection in a created Single with a
 * dispose logger and a final action. Setup failures are logged, and an unknown host becomes
 * NoConnectionException.
 */
package app.places;

import app.background.ConnectionSubscriber;
import app.core.AppRegistry;
import app.booking.DispatchAction;
import app.errors.NoConnectionException;
import app.logging.EventTracker;
import app.metrics.RequestMetric;
import app.net.DisposeLogger;
import app.perf.PerformanceMonitor;
import app.timing.ElapsedTimer;
import app.transport.MetricTransport;
import app.util.CollectionUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose;

import java.util.Objects;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

public final class RequestSupplier implements Supplier {
    public final HttpClient client;
    public final String label;
    public final String url;
    public final List headers;
    public final Function parser;

    public RequestSupplier(HttpClient httpClient, String label, String url, List headers, Function parser) {
        this.client = httpClient;
        this.label = label;
        this.url = url;
        this.headers = headers;
        this.parser = parser;
    }

    @Override
    public final Object get() throws Throwable {
        List headers = this.headers;
        Function parser = this.parser;
        HttpClient httpClient = this.client;
        httpClient.getClass();
        String label = this.label;
        String url = this.url;
        String message = label + " url: " + url;
        EventTracker eventTracker = httpClient.logger;
        eventTracker.info(message);
        try {
            // The client's monitor is fetched from the registry through ConstantSupplier kind 0
            // only while the field is still null. The result is stored back, so later requests
            // reuse it.
            Boolean collectionEnabled = (httpClient.config = (PerformanceMonitor) CollectionUtils.orElseGet(httpClient.config, new ConstantSupplier(0))).collectionEnabled;
            RequestMetric requestMetric;
            // An explicit flag on the monitor wins; only when it is null does the app-wide data
            // collection setting decide.
            if (collectionEnabled != null ? collectionEnabled.booleanValue() : AppRegistry.getInstance().isDataCollectionEnabled()) {
                httpClient.config = (PerformanceMonitor) CollectionUtils.orElseGet(httpClient.config, new ConstantSupplier(0));
                requestMetric = new RequestMetric(url, label, MetricTransport.shared, new ElapsedTimer());
                ElapsedTimer timer = requestMetric.timer;
                // The record's start time is taken from the freshly reset timer, so timing begins
                // before the connection is opened.
                timer.reset();
                long startTime = timer.startTime;
                requestMetric.record.setStartTime(startTime);
            } else {
                requestMetric = null;
            }
            // openConnection creates the connection object without connecting it.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionSubscriber connectionSubscriber = new ConnectionSubscriber(httpClient, httpURLConnection, headers, parser, requestMetric, 1);
            SingleCreate singleCreate = new SingleCreate(connectionSubscriber);
            DisposeLogger disposeLogger = new DisposeLogger(httpClient, label, url, 2);
            SingleDoOnDispose singleDoOnDispose = new SingleDoOnDispose(singleCreate, disposeLogger);
            Objects.requireNonNull(httpURLConnection);
            // The doFinally action receives the connection and runs whether the request succeeds,
            // fails or is disposed.
            DispatchAction dispatchAction = new DispatchAction(httpURLConnection, 27);
            return new SingleDoFinally(singleDoOnDispose, dispatchAction);
        } catch (UnknownHostException e) {
            eventTracker.info("UnknownHostException: " + e.getMessage());
            throw new NoConnectionException(e);
        } catch (Throwable throwable) {
            eventTracker.error(throwable);
            throw throwable;
        }
    }
}
