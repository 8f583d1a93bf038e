package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.registration.ResultExtractor;
import app.registry.PaymentType2;
import app.strings.LocalizedStrings;
import app.topup.TopUpScreen;
import app.topupscreen.ScreenHost;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import locator.Components;
import locator.ServiceLocator;

import uiutils.ActivityUtils;

/** The screen choosing how to top up: the payment card and the methods list (ResultExtractor kinds 15 and 16). */
public class SelectTopUpMethodActivity extends BaseActivity implements ScreenHost {
    public final Lazy<View> paymentCard = LazyKt.lazy(() -> findViewById(R.id.top_up_method_card));
    public final Lazy<View> settingsHolder = LazyKt.lazy(() -> findViewById(R.id.top_up_methods));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_select_top_up_method);
        // The wallet top-up's types offered (the top-up screen, TopUpScreen, the top-up's flow opened this for): a row each in
        // the methods list (16); the one tapped is the screen's pick, and the screen ends with it.
        if (!(hostedScreen instanceof TopUpScreen)) {
            return;
        }
        TopUpScreen screen = (TopUpScreen) hostedScreen;
        // Each type named in the app's texts: the coupon by its top-up label, the others as the payment selection names them.
        LocalizedStrings texts = (LocalizedStrings) Components.INSTANCE.get(ServiceLocator.class).texts();
        for (Object type : screen.items) {
            TextView row = new TextView(this);
            row.setText(type == PaymentType2.BY_COUPON
                    ? texts.topUpWithCouponLabel() : texts.getPaymentName(((Enum<?>) type).name()));
            row.setOnClickListener(view -> {
                screen.selectedCard = type;
                screen.finish(screen);
            });
            ((LinearLayout) new ResultExtractor(16).apply(this)).addView(row);
        }
        screen.start();
    }
}
