// Stand-in access to Play services maps: CameraUpdate's constructor is package-private there.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Wraps a camera update that a CameraUpdateFactory delegate returned. */
public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate of(IObjectWrapper wrapper) {
        return new CameraUpdate(wrapper);
    }
}
