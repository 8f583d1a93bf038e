package app.functions;

import app.diagnostics.ErrorLogManager;
import app.places.HttpClient;
import app.places.PostBodyFunction;
import app.tracking.TaskAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A function bound to a target and a key, chosen by kind. Kind 12 (target an ErrorLogManager, key
 * an error log key): given the upload url, posts the log stored under the key there, and once the
 * server accepted it drops the key (TaskAction 15).
 */
public final class KeyedFunction implements Function<Object, CompletableSource> {
    public final int kind;
    public final Object target;
    public final Object key;

    public KeyedFunction(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public CompletableSource apply(Object url) {
        switch (kind) {
            case 12:
                ErrorLogManager manager = (ErrorLogManager) target;
                String errorKey = (String) key;
                Completable removal = Completable.fromAction(new TaskAction(15, manager, errorKey));
                String log = manager.preferences.getString(errorKey);
                // A key with no stored log has nothing to send: it is only dropped.
                if (log == null) {
                    return removal;
                }
                HttpClient client = manager.httpClient;
                // The request emits the answer's body only for a 2xx response and fails otherwise,
                // so a rejected log stays stored.
                return client.sendRequest("POST", (String) url, null, new PostBodyFunction(client, log, 0))
                        .ignoreElement().andThen(removal);
            default:
                throw new IllegalStateException("Unknown KeyedFunction kind " + kind);
        }
    }
}
