package app.core;

import app.executor.TaskExecutor;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The part of the session state the connection reads: its executor, its listeners and its event stream. */
public class CoreState {
    public final TaskExecutor executor;
    public final List listeners = new CopyOnWriteArrayList();
    public final PublishSubject<CoreEvent> events = PublishSubject.create();

    public CoreState(TaskExecutor executor) {
        this.executor = executor;
    }

    public void emit(CoreEvent event) {
        events.onNext(event);
    }
}
