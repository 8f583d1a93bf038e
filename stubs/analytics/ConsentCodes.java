// Stand-in for Firebase Analytics' consent codes (the measurement SDK is not served).
package analytics;

/** Consent states written as one character: '0' denied, '1' granted, anything else uninitialized. */
public final class ConsentCodes {
    private ConsentCodes() {
    }

    public static ConsentStatus fromChar(char code) {
        switch (code) {
            case '0': return ConsentStatus.DENIED;
            case '1': return ConsentStatus.GRANTED;
            default: return ConsentStatus.UNINITIALIZED;
        }
    }
}
