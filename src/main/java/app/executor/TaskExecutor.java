package app.executor;

import java.util.concurrent.Executor;

/** Runs the session's tasks (e.g. the connection callbacks) on the thread it stands for. */
public interface TaskExecutor extends Executor {
}
