// Stand-in for Firebase Analytics' event stream (the measurement SDK is not served).
package publishers;

/** Hands received event strings on to subscribers. */
public interface EventPublisher {
    void onNext(String events);
}
