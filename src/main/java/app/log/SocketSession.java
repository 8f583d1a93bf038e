package app.log;

import java.io.OutputStream;

/**
 * One open link to the server, as its listener sees it: a stream to write a message to, and close.
 */
public interface SocketSession {
  /** A stream whose every flush sends what was written as one message. */
  OutputStream openOutputStream();

  /** Asks the link to close; the listener hears of it through its callbacks. */
  void close();
}
