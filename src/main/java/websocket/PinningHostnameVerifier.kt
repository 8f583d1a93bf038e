/*
 * Checks a TLS session against the candidate's optional pinning config. When certificate pins are
 * set, at least one peer X.509 certificate's ResourceHolder(12)-transformed public key must equal
 * a pin. A configured serverName then replaces the connection hostname in OkHttp's standard
 * hostname check.
 */
package websocket

import holder.ResourceHolder
import okhttp3.internal.tls.OkHostnameVerifier
import app.urls.Candidate
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

internal class PinningHostnameVerifier(
  private val serverUrlDescription: Candidate
) : HostnameVerifier {

  override fun verify(hostname: String, session: SSLSession): Boolean {
    serverUrlDescription.pinningConfig?.also { pinning ->
      pinning.certificatePins?.also { certificatePins ->
        val certificates = session.peerCertificates.filterIsInstance<X509Certificate>()
        if (certificates.isEmpty()) {
          return false
        } else {
          val found = certificates.any { certificate ->
            val encodedPublicKey = ResourceHolder(12).transform(certificate.publicKey.encoded)
            return@any certificatePins.any { certificatePin ->
              certificatePin.contentEquals(encodedPublicKey)
            }
          }
          if (!found) {
            return false
          }
        }
      }

      pinning.serverName?.also { serverName ->
        return OkHostnameVerifier.verify(
          serverName,
          session
        )
      }
    }

    // This is reached only when no serverName applied; here a pin check that already passed
    // accepts the session by itself, otherwise the usual hostname check decides.
    return serverUrlDescription.pinningConfig?.certificatePins != null ||
      OkHostnameVerifier.verify(hostname, session)
  }
}
