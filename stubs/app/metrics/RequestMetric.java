package app.metrics;

import app.timing.ElapsedTimer;
import app.transport.MetricTransport;

/** Stand-in for Firebase Performance's NetworkRequestMetricBuilder: times one HTTP request and hands it to the transport. */
public final class RequestMetric {
    /** The recorded fields of the request. */
    public static final class Record {
        public long startTime;
        public int responseCode;
        public long payloadBytes;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public final String url;
    public final String method;
    public final MetricTransport transport;
    public final ElapsedTimer timer;
    public final Record record = new Record();

    public RequestMetric(String url, String method, MetricTransport transport, ElapsedTimer timer) {
        this.url = url;
        this.method = method;
        this.transport = transport;
        this.timer = timer;
    }

    /** Records the outcome and sends the metric. */
    public void finish(int responseCode, long payloadBytes) {
        record.responseCode = responseCode;
        record.payloadBytes = payloadBytes;
        transport.send(method + " " + url + " -> " + responseCode + ", " + payloadBytes + " bytes in "
                + timer.elapsedMicros() + " us");
    }
}
