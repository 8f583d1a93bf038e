/*
 * Prepares an HTTP connection or turns a finished byte buffer into a result, as one RxJava
 * Function whose behaviour is picked by the mode fixed at construction. Modes 0 and 1 set the GET
 * method, and 1 first installs a DefaultHostnameVerifier on HTTPS connections. Modes 2 and 3 read
 * a ByteArrayOutputStream out as bytes or as UTF-8 text, and any other mode sets HEAD. Connection
 * modes return Boolean.TRUE, so the caller learns only that setup finished.
 */
package app.places;

import app.socket.SocketConfig;

import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionProcessor implements Function {
    public final int mode;
    public final HttpClient owner;

    public ConnectionProcessor(HttpClient httpClient, int mode) {
        this.mode = mode;
        this.owner = httpClient;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // The input must match the mode: a ByteArrayOutputStream passed to a connection mode, or
        // the reverse, fails with ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
                // Throws NullPointerException when the owning client is null, before the
                // connection or buffer is touched.
                this.owner.getClass();
                httpURLConnection.setRequestMethod("GET");
                return Boolean.TRUE;
            case 1:
                HttpURLConnection httpURLConnection2 = (HttpURLConnection) obj;
                this.owner.getClass();
                if (httpURLConnection2 instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection2;
                    SocketConfig.shared.getClass();
                    httpsURLConnection.setHostnameVerifier(new DefaultHostnameVerifier());
                }
                httpURLConnection2.setRequestMethod("GET");
                return Boolean.TRUE;
            case 2:
                ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) obj;
                this.owner.getClass();
                return byteArrayOutputStream.toByteArray();
            case 3:
                ByteArrayOutputStream byteArrayOutputStream2 = (ByteArrayOutputStream) obj;
                this.owner.getClass();
                return byteArrayOutputStream2.toString("UTF-8");
            default:
                HttpURLConnection httpURLConnection3 = (HttpURLConnection) obj;
                this.owner.getClass();
                httpURLConnection3.setRequestMethod("HEAD");
                return Boolean.TRUE;
        }
    }
}
