/*
 * Callbacks for a SocketSession's lifecycle: start, stop, each text line, a raw input stream,
 * errors, cancellation, completion and timeout, each receiving its session.
 */
package app.log;

import java.io.InputStream;

public interface ProcessListener {
  void onStart(SocketSession session);

  void onStop(SocketSession session);

  void onLine(SocketSession session, String line);

  void onStream(SocketSession session, InputStream stream);

  void onError(SocketSession session, Throwable error);

  void onCancel(SocketSession session);

  void onComplete(SocketSession session);

  void onTimeout(SocketSession session);
}
