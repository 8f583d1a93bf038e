// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** The measurement config of one app: its entries by name; p() is how many there are. */
public final class S0_2 {
    public final Map<String, w_2> entries = new LinkedHashMap<>();

    public int p() {
        return entries.size();
    }
}
