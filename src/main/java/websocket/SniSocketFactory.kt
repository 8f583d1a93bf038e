/*
 * Wraps another SSLSocketFactory and overrides the SNI server name on each socket it creates.
 * Cipher-suite queries and all five createSocket variants go straight to the delegate, and every
 * created socket passes through applySni before being returned.
 */
package websocket

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class SniSocketFactory(
  private val delegate: SSLSocketFactory,
  private val serverName: String?
) : SSLSocketFactory() {
  override fun getDefaultCipherSuites(): Array<String> {
    return delegate.defaultCipherSuites
  }

  override fun getSupportedCipherSuites(): Array<String> {
    return delegate.supportedCipherSuites
  }

  override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
    return delegate.createSocket(s, host, port, autoClose).also { applySni(it) }
  }

  override fun createSocket(host: String, port: Int): Socket {
    return delegate.createSocket(host, port).also { applySni(it) }
  }

  override fun createSocket(
    host: String,
    port: Int,
    localHost: InetAddress?,
    localPort: Int
  ): Socket {
    return delegate.createSocket(host, port, localHost, localPort).also { applySni(it) }
  }

  override fun createSocket(host: InetAddress, port: Int): Socket {
    return delegate.createSocket(host, port).also { applySni(it) }
  }

  override fun createSocket(
    address: InetAddress,
    port: Int,
    localAddress: InetAddress,
    localPort: Int
  ): Socket {
    return delegate.createSocket(address, port, localAddress, localPort).also { applySni(it) }
  }

  private fun applySni(socket: Socket) {
    // The cast throws ClassCastException if the delegate returns a plain Socket, and it lets the
    // SSL parameters below be read.
    socket as SSLSocket
    // A null serverName leaves the delegate's SNI untouched; a blank one sets serverNames to null,
    // and any other value becomes the single SNIHostName.
    if (serverName != null) {
      // Any failure here, such as SNIHostName rejecting the name, is swallowed and the socket is
      // still returned with its previous parameters.
      kotlin.runCatching {
        val sslParameters = socket.sslParameters
        sslParameters.serverNames = if (serverName.isBlank()) {
          null
        } else {
          listOf(SNIHostName(serverName))
        }
        socket.sslParameters = sslParameters
      }
    }
  }
}
