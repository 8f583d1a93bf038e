package com.stripe.android.stripecardscan

/**
 * Stand-in for the resource ids (R) of Stripe's card scan library, which is not on the class path:
 * the ids its scan layout is looked up by. No such resources are packaged, so inflating the layout
 * fails. Written in Kotlin so that no second R.java joins the generated R classes.
 */
object R {
    object layout {
        const val fragment_scan_card = 0x7f5e0001
    }

    object id {
        const val cameraAdapter = 0x7f5f0001
        const val cardScanIcon = 0x7f5f0002
        const val cardScanText = 0x7f5f0003
        const val deboucingBack = 0x7f5f0004
        const val flipView = 0x7f5f0005
    }
}
