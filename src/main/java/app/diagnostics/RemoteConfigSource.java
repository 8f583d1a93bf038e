/*
 * Remote key-value source whose last fetch time is compared in milliseconds against
 * System.currentTimeMillis.
 */
package app.diagnostics;

import io.reactivex.rxjava3.core.Single;

public interface RemoteConfigSource {
    Single fetchAsync();

    long getLastFetchTime();

    String getString(String key);
}
