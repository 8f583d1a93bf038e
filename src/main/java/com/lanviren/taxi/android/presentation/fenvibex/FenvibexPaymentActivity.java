package com.lanviren.taxi.android.presentation.fenvibex;

import android.os.Bundle;

import app.fenvibex.FenvibexViewFactory;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import db.FenvibexSheet;

import kotlin.Lazy;
import kotlin.LazyKt;

import uiutils.ActivityUtils;

/**
 * The mobile money payment page (the router opens it for app.orders.OrderScreen): its panel and the payment's external id,
 * which the passenger confirms the payment with on the phone, bound lazily by FenvibexViewFactory, with its amount and time left.
 */
public class FenvibexPaymentActivity extends BaseActivity {
    public final Lazy<Object> panel = LazyKt.lazy(new FenvibexViewFactory(this, 0));
    public final Lazy<Object> code = LazyKt.lazy(new FenvibexViewFactory(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayoutFull(this, R.layout.activity_fenvibex_payment);
        if (hostedScreen instanceof app.orders.OrderScreen screen) {
            ((FenvibexSheet) code.getValue()).setText(screen.externalId);
            // the amount and the time left to confirm the payment, as the screen was given them
            com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.showTerms(findViewById(R.id.fenvibex_payment_amount),
                    findViewById(R.id.fenvibex_payment_timer), screen.amount, screen.deadline);
            screen.start();
        }
    }
}
