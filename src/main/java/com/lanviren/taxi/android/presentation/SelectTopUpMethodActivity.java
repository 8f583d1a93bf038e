package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.View;

import app.topupscreen.ScreenHost;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import uiutils.ActivityUtils;

/** The screen choosing how to top up: the payment card and the methods list (ResultExtractor kinds 15 and 16). */
public class SelectTopUpMethodActivity extends BaseActivity implements ScreenHost {
    public final Lazy<View> paymentCard = LazyKt.lazy(() -> findViewById(R.id.top_up_method_card));
    public final Lazy<View> settingsHolder = LazyKt.lazy(() -> findViewById(R.id.top_up_methods));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_select_top_up_method);
    }
}
