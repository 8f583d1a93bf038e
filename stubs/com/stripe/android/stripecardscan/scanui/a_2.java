// Stand-in for Stripe card scan's cancellation reason (stripecardscan is not on the class path):
// a is the user going back.
package com.stripe.android.stripecardscan.scanui;

/** Why a scan was cancelled. */
public final class a_2 {
    /** The user pressed back. */
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
