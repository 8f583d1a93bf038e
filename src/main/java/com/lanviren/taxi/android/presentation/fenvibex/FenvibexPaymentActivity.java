package com.lanviren.taxi.android.presentation.fenvibex;

import androidx.appcompat.app.AppCompatActivity;

/** Screen for paying through a Fenvibex account; its views are bound lazily by FenvibexViewFactory. */
public class FenvibexPaymentActivity extends AppCompatActivity {
}
