/*
 * Keeps the stored error-log keys in order and connects the manager to update and event streams.
 * The constructor loads the comma-separated "ErrorLogKeys" preference, logs and discards entries
 * that fail the key pattern, and indexes the rest in keyIndex. It then subscribes one
 * ErrorLogConsumer to source, a replay of AppContainer updates, and another to the filtered event
 * subject. processErrorLog works from the latest value of source, and start repeatedly runs a
 * chain built from three ErrorLogOperators until its stop condition holds.
 */
package app.diagnostics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRepeatUntil;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSingle;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.container.AppContainer;
import app.events.EventSource;
import app.filters.EventFilter;
import app.functions.KeyedFunction;
import app.logsinks.LogSink;
import app.logging.LogSinkRegistry;
import app.logs.LoggerHolder;
import app.places.HttpClient;
import errors.ErrorLogger;
import app.signals.Trigger;
import app.storage.PreferenceStore;
import app.tracking.TaskAction;
import app.text.MessageFormatter;
import app.util.StringUtils;

public final class ErrorLogManager {
    public final ErrorLogger action = new ErrorLogger(14);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final String consoleLoggerKey;
    public Boolean enabled;
    public final HttpClient httpClient;
    public final EventSource eventSource;
    public final PreferenceStore preferences;
    public final String currentSessionId;
    public final LinkedList errorLogKeys;
    public final ErrorLogKeyIndex keyIndex;
    public final Observable source;

    public ErrorLogManager(HttpClient context, EventSource eventSource, PreferenceStore storage, String currentSessionId, String errorLogDateTemplate, LogSink consoleLogSink) {
        this.consoleLoggerKey = "key_console_logger_key";
        this.enabled = Boolean.FALSE;
        this.httpClient = context;
        this.eventSource = eventSource;
        this.preferences = storage;
        this.currentSessionId = currentSessionId;
        new TaskAction(11);
        // The keys are stored as one comma-separated preference string; when it has no text, the
        // manager starts with an empty list and nothing is validated.
        String storedKeys = storage.getString("ErrorLogKeys");
        LinkedList keys;
        if (StringUtils.hasText(storedKeys)) {
            keys = new LinkedList<>(Arrays.asList(storedKeys.split(",")));
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Valid keys contain "ErrorLog_" and consist of four "_"-separated parts
                boolean matches = key != null && key.contains("ErrorLog_") && key.split("_").length == 4;
                if (!matches) {
                    String message = MessageFormatter.concat("LogManagementUtils isMatchToKeyPattern(", key,
                            "): doesn't match to key log pattern.");
                    LoggerHolder.logger.logWarning(message);
                }
                // A rejected key is removed in three places: its own preference entry, this list
                // through the iterator (removing through the list itself while iterating would
                // throw ConcurrentModificationException), and the stored "ErrorLogKeys" string.
                if (!matches) {
                    storage.remove(key);
                    it.remove();
                    removeErrorLogKey(key);
                }
            }
        } else {
            keys = new LinkedList<>();
        }
        this.errorLogKeys = keys;
        // The index is built after filtering, so it sees only keys that passed the pattern check.
        ErrorLogKeyIndex index = new ErrorLogKeyIndex();
        index.entries = new HashMap<>();
        Iterator iterator = this.errorLogKeys.iterator();
        while (iterator.hasNext()) {
            index.add((String) iterator.next());
        }
        this.keyIndex = index;
        // distinctUntilChanged drops consecutive equal updates; replay(1).autoConnect() connects
        // at the first subscription on the next line and then gives each later subscriber, such as
        // processErrorLog, the latest value at once.
        this.source = AppContainer.getInstance().updates.distinctUntilChanged().replay(1).autoConnect();
        Disposable disposable = this.source.subscribe(new ErrorLogConsumer(this, 0));
        BehaviorSubject subject = eventSource.subject;
        EventFilter filter = new EventFilter(2);
        this.disposables.addAll(disposable, new ObservableFilter<>(subject, filter).subscribe(new ErrorLogConsumer(this, 1)));
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing or
        // different preference value leaves the console sink unregistered.
        if (consoleLogSink != null && Boolean.parseBoolean(this.preferences.getString(this.consoleLoggerKey))) {
            LogSinkRegistry.instance.sinks.add(consoleLogSink);
        }
    }

    /**
     * Reads the stored string fresh on each call, so repeated removals build on one another.
     * ArrayList.remove(Object) drops only the first match, so removing "a" from "a,a" keeps one
     * "a". An emptied list deletes the preference; a null preference is left untouched.
     */
    public final void removeErrorLogKey(String key) {
        PreferenceStore preferences = this.preferences;
        String storedKeys = preferences.getString("ErrorLogKeys");
        if (storedKeys != null) {
            ArrayList list = new ArrayList<>(Arrays.asList(storedKeys.split(",")));
            list.remove(key);
            if (!list.isEmpty()) {
                preferences.putString("ErrorLogKeys", StringUtils.join(list));
            } else {
                preferences.remove("ErrorLogKeys");
            }
        }
    }

    public final Completable processErrorLog(String key) {
        Completable completable;
        // A key without text completes at once. Otherwise only the first value of source is used,
        // which with replay(1) is the latest update; if source completes without a value, the
        // keyed work never runs.
        if (StringUtils.hasText(key)) {
            Observable source = this.source;
            ObservableElementAtMaybe first = new ObservableElementAtMaybe<>(source, 0);
            KeyedFunction mapper = new KeyedFunction(12, this, key);
            completable = new MaybeFlatMapCompletable<>(first, mapper);
        } else {
            completable = CompletableEmpty.INSTANCE;
        }
        return completable;
    }

    public final void start() {
        Observable observable = Observable.just(Trigger.INSTANCE).flatMap(new ErrorLogOperators(this, 0), Integer.MAX_VALUE);
        ErrorLogOperators toCompletable = new ErrorLogOperators(this, 1);
        ObservableFlatMapCompletableCompletable completable = new ObservableFlatMapCompletableCompletable<>(observable,
                toCompletable, false);
        ErrorLogOperators stopCondition = new ErrorLogOperators(this, 2);
        Flowable flowable;
        // Convert to a Flowable, using the fused form where available
        if ((Object) completable instanceof FuseToFlowable) {
            flowable = ((FuseToFlowable) (Object) completable).fuseToFlowable();
        } else {
            flowable = new CompletableToFlowable<>(completable);
        }
        // After each completion stopCondition is checked, and until it returns true the whole
        // chain is resubscribed from the Trigger. onErrorComplete turns an error into a completion
        // that ends the loop; the returned Disposable is not kept.
        FlowableRepeatUntil until = new FlowableRepeatUntil<>(flowable, stopCondition);
        new CompletableFromPublisher<>(until).onErrorComplete().subscribe();
    }
}
