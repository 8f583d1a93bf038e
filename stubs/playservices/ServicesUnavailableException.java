// Stand-in for Play services: Play services are missing.
package playservices;

/** Play services are not available on this device. */
public class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(String message) {
        super(message);
    }
}
