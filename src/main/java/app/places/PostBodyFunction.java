/*
 * Writes a JSON body onto an HTTP connection through HttpClient.postJson and returns what that
 * call returns, as an RxJava Function. Mode 0 posts directly. Any other mode first gives HTTPS
 * connections a DefaultHostnameVerifier.
 */
package app.places;

import app.socket.SocketConfig;

import io.reactivex.rxjava3.functions.Function;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class PostBodyFunction implements Function {
    public final int mode;
    public final HttpClient client;
    public final String body;

    public PostBodyFunction(HttpClient httpClient, String body, int mode) {
        this.mode = mode;
        this.client = httpClient;
        this.body = body;
    }

    @Override
    public final Object apply(Object obj) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
        switch (this.mode) {
            case 0:
                this.client.getClass();
                return HttpClient.postJson(httpURLConnection, this.body);
            default:
                // Throws NullPointerException if the client is null. The verifier is set before
                // postJson because an HttpsURLConnection uses it only when it connects.
                this.client.getClass();
                if (httpURLConnection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
                    SocketConfig.shared.getClass();
                    httpsURLConnection.setHostnameVerifier(new DefaultHostnameVerifier());
                }
                return HttpClient.postJson(httpURLConnection, this.body);
        }
    }
}
