/*
 * Collects written bytes in memory and sends them as one binary WebSocket message on each flush,
 * then clears the buffer. Nothing is sent before flush, and a refused send throws IOException.
 */
package websocket

import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

internal class WebSocketOutputStream(private val webSocket: WebSocket) : OutputStream() {
  private val buffer = ByteArrayOutputStream()

  override fun write(b: Int) {
    buffer.write(b)
  }

  override fun flush() {
    if (!webSocket.send(
        buffer.toByteArray().toByteString()
      )
    ) {
      throw IOException("WebSocket send failed")
    }
    buffer.reset()
  }

}
