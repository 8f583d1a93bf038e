// Stand-in for the Facebook SDK's data-processing check: without the SDK no data processing options are set.
package app.features;

/** SDK data-processing checks. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** Whether data processing is restricted for this user. */
    public static boolean isRestricted() {
        return false;
    }

    /** The hex digest of data by the named algorithm; null when the algorithm is not there. */
    public static String hashWith(String algorithm, byte[] data) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The signed-in SDK access token; there is none without the SDK. */
    public static Object currentToken() {
        return null;
    }
}
