package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;
import android.view.View;

import app.topupscreen.TopUpHost;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import uiutils.ActivityUtils;

/**
 * The top-up screen: the amount sheet, the payment account picker, the time picker, the top-up
 * summary, the payment card and the account source, bound through ResultExtractor kinds 21 to 26.
 */
public class TopUpActivity extends BaseActivity implements TopUpHost {
    public final Lazy<View> fenvibexSheet = LazyKt.lazy(() -> findViewById(R.id.top_up_amount));
    public final Lazy<View> pickerSheet = LazyKt.lazy(() -> findViewById(R.id.top_up_account_picker));
    public final Lazy<View> timePicker = LazyKt.lazy(() -> findViewById(R.id.top_up_time_picker));
    public final Lazy<View> topUpSheet = LazyKt.lazy(() -> findViewById(R.id.top_up_summary));
    public final Lazy<View> paymentCard = LazyKt.lazy(() -> findViewById(R.id.top_up_card));
    public final Lazy<View> fenvibexSheetSource = LazyKt.lazy(() -> findViewById(R.id.top_up_account));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_top_up);
    }
}
