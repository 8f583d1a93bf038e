/*
 * Runnable that reports one session event to the owner's socketListener, cast to ProcessListener.
 * Action 0 to 3 selects onStart, onCancel, onComplete or onTimeout, and any other value calls
 * onStop. The cast throws ClassCastException for other listener types.
 */
package websocket

import client.SocketClient
import app.log.ProcessListener
import app.log.SocketSession

class SocketActionTask(
  private val owner: SocketClient,
  private val socket: SocketSession,
  private val action: Int
) :
  Runnable {
  override fun run() {
    when (action) {
      ACTION_START -> (owner.socketListener as ProcessListener).onStart(socket)
      ACTION_CANCEL -> (owner.socketListener as ProcessListener).onCancel(socket)
      ACTION_COMPLETE -> (owner.socketListener as ProcessListener).onComplete(socket)
      ACTION_TIMEOUT -> (owner.socketListener as ProcessListener).onTimeout(socket)
      else -> (owner.socketListener as ProcessListener).onStop(socket)
    }
  }

  companion object {
    private const val ACTION_START = 0
    private const val ACTION_CANCEL = 1
    private const val ACTION_COMPLETE = 2
    private const val ACTION_TIMEOUT = 3
  }
}
