// Stand-in for Play services ProviderInstaller: Play services are not present, so the platform's
// security provider stays in use.
package security;

import android.content.Context;
import playservices.RepairableException;
import playservices.ServicesUnavailableException;

/** Brings the security provider up to date where Play services can. */
public final class SecurityProviders {
    private SecurityProviders() {
    }

    /** Nothing to install without Play services; the platform provider is kept. */
    public static void installIfNeeded(Context context) throws RepairableException, ServicesUnavailableException {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }
}
