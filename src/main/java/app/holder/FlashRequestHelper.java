/*
 * Answers flash questions for camera capture. The constructor fixes flashSupported once, from
 * whether a registry lookup chosen by kind returns non-null. Both list checks scan only when
 * flashSupported and the caller's enabled flag are both true, and return true at the first
 * matching request. The static applyFlashOff builds a copy of a capture configuration with the
 * flash mode forced off.
 */
package app.holder;

import D.A_2;
import D.Q_2;
import D.T_2;
import D.t_2;
import D.u_2;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import z.B_2;
import z.z_2;

public final class FlashRequestHelper {
    public final boolean flashSupported;

    /**
     * Kind 1 checks for B_2 in z.j_2.a, kind 2 checks for J.c_2 in J.a_2.a, and any other value
     * checks for z_2 in z.j_2.a.
     */
    public FlashRequestHelper(final int kind) {
        switch (kind) {
            case 1:
                this.flashSupported = (z.j_2.a.d(B_2.class) != null);
                break;
            case 2:
                this.flashSupported = (J.a_2.a.d(J.c_2.class) != null);
                break;
            default:
                this.flashSupported = (z.j_2.a.d(z_2.class) != null);
                break;
        }
    }

    /**
     * Copies field c, each surface and option set b into a new builder, then adds a further option
     * set that carries only FLASH_MODE, after the copied options.
     */
    public static u_2 applyFlashOff(u_2 copyOptionsInto) {
        final t_2 builder = new t_2();
        builder.c = copyOptionsInto.c;
        for (final Object surface : Collections.unmodifiableList(copyOptionsInto.a)) {
            builder.a.add((A_2) surface);
        }
        builder.c(copyOptionsInto.b);
        final Q_2 options = Q_2.b();
        // FLASH_MODE 0 is FLASH_MODE_OFF
        options.j(v.a_2.d0(CaptureRequest.FLASH_MODE), 0);
        builder.c(new v.a_2(T_2.a(options), 4));
        return builder.d();
    }

    /**
     * Requests that lack FLASH_MODE are skipped; an empty list yields false.
     */
    public boolean hasTorchRequest(final ArrayList list, final boolean enabled) {
        if (this.flashSupported && enabled) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Integer flashMode = ((CaptureRequest) iterator.next()).get(CaptureRequest.FLASH_MODE);
                // 2 is FLASH_MODE_TORCH
                if (flashMode != null && flashMode.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAutoFlashRequest(final ArrayList list, final boolean enabled) {
        if (this.flashSupported && enabled) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // The AE mode is unboxed directly, so every scanned request must carry
                // CONTROL_AE_MODE or a NullPointerException is thrown.
                final int intValue = ((CaptureRequest) iterator.next()).get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // 2 is ON_AUTO_FLASH, 3 is ON_ALWAYS_FLASH
                if (intValue == 2 || intValue == 3) {
                    return true;
                }
            }
        }
        return false;
    }
}
