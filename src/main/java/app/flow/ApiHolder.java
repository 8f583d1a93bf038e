/*
 * Holds one ApiService reference in a final field set by the constructor.
 */
package app.flow;

public final class ApiHolder {
    public final app.connection.ApiService api;

    public ApiHolder(app.connection.ApiService api) {
        this.api = api;
    }
}
