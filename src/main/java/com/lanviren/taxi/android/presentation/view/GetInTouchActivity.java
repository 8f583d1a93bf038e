package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.view.View;

import app.contact.ActivityHost;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import uiutils.ActivityUtils;

/**
 * The get-in-touch screen: two notices and the lists of contact items and social channels. Its
 * presenter (app.cards.CardsPresenter, mode 1) binds to these views through ComponentResolver
 * kinds 1 to 4.
 */
public class GetInTouchActivity extends BaseActivity implements ActivityHost {
    public final Lazy<View> titleText = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_title));
    public final Lazy<View> messageText = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_message));
    public final Lazy<View> primaryAction = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_items));
    public final Lazy<View> secondaryAction = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_social));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_get_in_touch);
        // The get-in-touch screen the settings opened this for.
        if (hostedScreen != null) {
            hostedScreen.start();
        }
    }
}
