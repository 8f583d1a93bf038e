// Stand-in for Play services measurement: the measurement SDK is not served here.
package com.google.android.gms.internal.measurement;

/** The interface of one flag group. */
public interface i3 {
}
