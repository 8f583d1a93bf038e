package client;

import app.log.ProcessListener;
import app.log.SocketSession;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import websocket.SocketActionTask;

/**
 * Hands every socket callback to socketListener on the executor, so the listener is called in
 * order on the executor's thread and never on OkHttp's reader thread. Once the executor is shut
 * down (the connector shut down), later callbacks are dropped.
 */
public final class SocketClient implements ProcessListener {
  public final ProcessListener socketListener;
  public final Executor executor;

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
    post(new SocketActionTask(this, session, 1));
  }

  @Override
  public void onComplete(SocketSession session) {
    post(new SocketActionTask(this, session, 2));
  }

  @Override
  public void onTimeout(SocketSession session) {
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
