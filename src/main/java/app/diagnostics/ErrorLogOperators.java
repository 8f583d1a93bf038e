package app.diagnostics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BooleanSupplier;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of ErrorLogManager.start, by kind. Kind 0 gives the keys to send this round: the logs
 * of earlier sessions (the current session's log is still being written), none while sending is
 * disabled. Kind 1 sends one of them. Kind 2 says when to stop repeating: sending is disabled or
 * no earlier session's log is left.
 */
public final class ErrorLogOperators implements Function, BooleanSupplier {
    public final ErrorLogManager manager;
    public final int kind;

    public ErrorLogOperators(ErrorLogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                if (!Boolean.TRUE.equals(manager.enabled)) {
                    return Observable.empty();
                }
                return Observable.fromIterable(earlierSessionKeys());
            case 1:
                return manager.processErrorLog((String) value);
            default:
                throw new IllegalStateException("ErrorLogOperators kind " + kind + " is not a function");
        }
    }

    @Override
    public boolean getAsBoolean() {
        if (kind != 2) {
            throw new IllegalStateException("ErrorLogOperators kind " + kind + " is not a condition");
        }
        return !Boolean.TRUE.equals(manager.enabled) || earlierSessionKeys().isEmpty();
    }

    /** A copy of the stored keys whose session (the second "_" part) is not the current one. */
    private List<String> earlierSessionKeys() {
        List<String> keys = new ArrayList<>();
        for (Object item : new ArrayList<Object>(manager.errorLogKeys)) {
            String key = (String) item;
            String[] parts = key.split("_");
            if (parts.length < 2 || !parts[1].equals(manager.currentSessionId)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
