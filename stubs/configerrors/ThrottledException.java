// Stand-in for Firebase Remote Config (Firebase is not on the class path).
package configerrors;

/** A fetch was refused because the app fetched too often. */
public class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
