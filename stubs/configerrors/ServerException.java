// Stand-in for Firebase Remote Config (Firebase is not on the class path).
package configerrors;

/** The config server answered with an error: its HTTP status, an error code and a message. */
public class ServerException extends Exception {
    public final int httpStatus;
    public final int code;

    public ServerException(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }
}
