package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import uiutils.ActivityUtils;

/** The trips screen: the list of past trips, bound through ComponentResolver kind 0. */
public class PassengerTripsActivity extends BaseActivity {
    public final Lazy<View> tripList = LazyKt.lazy(() -> findViewById(R.id.passenger_trips_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.passenger_trips);
    }
}
