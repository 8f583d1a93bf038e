package client;

import app.log.ProcessListener;
import app.log.SocketSession;

import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import websocket.SocketActionTask;

/**
 * Hands every socket callback to socketListener on the executor, so the listener is called in
 * order on the executor's thread and never on OkHttp's reader thread. Once the executor is shut
 * down (the connector shut down), later callbacks are dropped. A session's cancel from CONNECTED always follows its
 * timeout, as SocketConnection's lifecycle needs.
 */
public final class SocketClient implements ProcessListener {
  public final ProcessListener socketListener;
  public final Executor executor;
  /** The sessions opened (onComplete) and not timed out since: their cancel follows their timeout. */
  private final Set<SocketSession> connected = ConcurrentHashMap.newKeySet();

  public SocketClient(ProcessListener socketListener, Executor executor) {
    this.socketListener = socketListener;
    this.executor = executor;
  }

  @Override
  public void onStart(SocketSession session) {
    post(new SocketActionTask(this, session, 0));
  }

  @Override
  public void onCancel(SocketSession session) {
    // a failure after a close asked for skips the timeout (StatefulWebSocketListener.onFailure): it is given first here
    if (connected.contains(session)) onTimeout(session);
    post(new SocketActionTask(this, session, 1));
  }

  @Override
  public void onComplete(SocketSession session) {
    connected.add(session);
    post(new SocketActionTask(this, session, 2));
  }

  @Override
  public void onTimeout(SocketSession session) {
    connected.remove(session);
    post(new SocketActionTask(this, session, 3));
  }

  @Override
  public void onStop(SocketSession session) {
    post(new SocketActionTask(this, session, 4));
  }

  @Override
  public void onLine(SocketSession session, String line) {
    post(() -> socketListener.onLine(session, line));
  }

  @Override
  public void onStream(SocketSession session, InputStream stream) {
    post(() -> socketListener.onStream(session, stream));
  }

  @Override
  public void onError(SocketSession session, Throwable error) {
    post(() -> socketListener.onError(session, error));
  }

  private void post(Runnable task) {
    try {
      executor.execute(task);
    } catch (RejectedExecutionException stopped) {
      // The connector was shut down; nobody listens any more.
    }
  }
}
