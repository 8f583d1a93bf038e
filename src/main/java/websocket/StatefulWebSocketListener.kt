/*
 * Adapts OkHttp WebSocket callbacks to a SocketClient and an Rx CompletableEmitter through a
 * three-state machine: CONNECTING, CONNECTED, DISCONNECTED. onOpen moves CONNECTING to CONNECTED,
 * then calls the connected callback, completes the emitter and reports onComplete. onFailure and
 * onClosed move to DISCONNECTED and report onCancel. onError and onTimeout are reported only for
 * an established connection that was not closed on request. A callback that arrives in a state it
 * cannot follow throws IllegalStateException.
 */
package websocket

import client.SocketClient
import io.reactivex.rxjava3.core.CompletableEmitter
import java.io.ByteArrayInputStream
import java.io.OutputStream
import app.log.SocketSession
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class StatefulWebSocketListener(
  private val completableEmitter: CompletableEmitter,
  private val socketListener: SocketClient,
  private val connectedListener: (WebSocket) -> Unit,
  private val closedListener: (WebSocket?) -> Unit
) : WebSocketListener(), SocketSession {

  /**
   * Never assigned in this class. openOutputStream needs it to be set first, while closeSocket
   * checks isInitialized and passes null to closedListener when it is not set.
   */
  lateinit var socket: WebSocket

  var state = ConnectionState.CONNECTING

  /**
   * Once set by close(), it stays true. A later onOpen then closes at once, and onFailure skips
   * onError and onTimeout.
   */
  var closeRequested = false

  override fun openOutputStream(): OutputStream {
    return WebSocketOutputStream(socket)
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    when (state) {
      ConnectionState.CONNECTING -> disconnect()
      ConnectionState.CONNECTED -> disconnect()
      ConnectionState.DISCONNECTED -> throw IllegalStateException("Socket cannot be closed if already closed.")
    }
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    when (state) {
      // Should not happen unless close() was requested while connecting
      ConnectionState.CONNECTING -> if (!closeRequested) throw IllegalStateException("Socket cannot be closed by server before connection established.")
      // State is left as CONNECTED here. The following onClosed runs disconnect, which moves it to
      // DISCONNECTED.
      ConnectionState.CONNECTED -> closeSocket()
      ConnectionState.DISCONNECTED -> throw IllegalStateException("Socket cannot be closed by server if already closed.")
    }
  }

  override fun close() {
    closeRequested = true
    closeSocket()
  }

  private fun closeSocket() {
    if (this::socket.isInitialized) {
      socket.close(1000, null)
      closedListener(socket)
    } else {
      closedListener(null)
    }
  }

  private fun disconnect() {
    // Reads the previous state and sets DISCONNECTED in one step. Only a connection that was
    // CONNECTED reports onTimeout, and onCancel follows in both cases.
    when (val state = this.state.also { this.state = ConnectionState.DISCONNECTED }) {
      ConnectionState.CONNECTING -> {
      }
      ConnectionState.CONNECTED -> socketListener.onTimeout(this)
      ConnectionState.DISCONNECTED -> throw IllegalStateException("Socket cannot be closed if disconnected.")
    }
    socketListener.onCancel(this)
  }

  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    when (state) {
      ConnectionState.CONNECTING -> {
        state = ConnectionState.DISCONNECTED
        // A disposed emitter gets no error signal, so a subscriber that has gone away is not
        // called.
        completableEmitter.takeUnless { it.isDisposed }?.onError(t)
        closeSocket()
        socketListener.onCancel(this)
      }
      ConnectionState.CONNECTED -> {
        state = ConnectionState.DISCONNECTED
        if (!closeRequested) {
          socketListener.onError(this, t)
          socketListener.onTimeout(this)
        }
        closeSocket()
        socketListener.onCancel(this)
      }
      ConnectionState.DISCONNECTED -> throw IllegalStateException(
        "Impossible failure state on disconnected socket.",
        t
      )
    }
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    socketListener.onLine(this, text)
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    socketListener.onStream(this, ByteArrayInputStream(bytes.toByteArray()))
  }

  override fun onOpen(webSocket: WebSocket, response: Response) {
    // Checked before the state, so an open that races a close() ends with the socket closed and
    // the state still CONNECTING.
    if (closeRequested) {
      closeSocket()
      return
    }
    when (state) {
      ConnectionState.CONNECTING -> {
        state = ConnectionState.CONNECTED
        connectedListener(webSocket)
        completableEmitter.takeUnless { it.isDisposed }?.onComplete()
        socketListener.onComplete(this)
      }
      ConnectionState.CONNECTED -> throw IllegalStateException("Socket twice opened.")
      ConnectionState.DISCONNECTED -> throw IllegalStateException("Socket should not try to reconnect using platform methods after disconnect.")
    }
  }
}
