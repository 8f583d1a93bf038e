/*
 * Shared constants: one reusable cipher-support exception instance and the connect timeout built
 * from SocketConfig milliseconds.
 */
package websocket

import app.socket.SocketConfig
import java.time.Duration

object WebSocketDefaults {
  val UNSUPPORTED_CIPHERS_ERROR = IllegalArgumentException("Not all ciphers are supported.")

  val CONNECT_TIMEOUT: Duration =
    Duration.ofMillis(SocketConfig.connectTimeoutInMillis)
}
