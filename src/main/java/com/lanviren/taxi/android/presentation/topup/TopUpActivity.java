package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.event.Event;
import app.event.EventType;
import app.format.ValueFormatter;
import app.registration.ResultExtractor;
import app.rx.MainSchedulers;
import app.topup.TopUpPresenter;
import app.topupscreen.TopUpHost;
import app.view.ViewAction;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.Money;

import payment.SavedCard;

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
        // The top-up amount screen the wallet's top-up opened this for: the amount typed (21) goes to it, Continue (24) goes on,
        // its card (25), its refusals of the amount (on their own view) and the account it is paid from (26) show, and so do the
        // balance, the amount's currency and its fee; a tap on the card or the account changes it (CHANGE_PAYMENT_ACCOUNT).
        if (!(hostedScreen instanceof TopUpPresenter)) {
            return;
        }
        TopUpPresenter screen = (TopUpPresenter) hostedScreen;
        TextView next = (TextView) new ResultExtractor(24).apply(this);
        TextView card = (TextView) new ResultExtractor(25).apply(this);
        TextView refusal = findViewById(R.id.top_up_refusal);
        TextView account = (TextView) new ResultExtractor(26).apply(this);
        TextView balance = findViewById(R.id.top_up_balance);
        TextView currency = findViewById(R.id.top_up_currency);
        TextView fee = findViewById(R.id.top_up_fee);
        card.setOnClickListener(view -> screen.onEvent(new Event(EventType.CHANGE_PAYMENT_ACCOUNT, null)));
        account.setOnClickListener(view -> screen.onEvent(new Event(EventType.CHANGE_PAYMENT_ACCOUNT, null)));
        ((EditText) new ResultExtractor(21).apply(this)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // a cleared amount is none: the screen's Continue wants one above zero
                screen.onEvent(new Event(EventType.AMOUNT_CHANGED, text.length() > 0 ? Long.valueOf(text.toString()) : 0L));
            }
        });
        next.setText(R.string.top_up_continue);
        next.setOnClickListener(view -> screen.onEvent(new Event(EventType.CONTINUE, null)));
        screen.subscriptions.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe(command -> {
            if (command[0] == ViewAction.ENABLE_CONTINUE) {
                next.setEnabled((Boolean) command[1]);
            } else if (command[0] == ViewAction.SHOW_CARD) {
                card.setText(command[1] == null ? null : ((SavedCard) command[1]).getBrandLabel());
                card.setVisibility(View.VISIBLE);
            } else if (command[0] == ViewAction.HIDE_CARD) {
                card.setVisibility(View.GONE);
            } else if (command[0] == ViewAction.SHOW_BALANCE) {
                balance.setText(getString(R.string.top_up_balance, ValueFormatter.format((Money) command[1])));
            } else if (command[0] == ViewAction.SET_CURRENCY) {
                currency.setText(command[1] == null ? null : ((app.model.Currency2) command[1]).code);
            } else if (command[0] == ViewAction.SHOW_FEE) {
                fee.setText(command[1] == null ? null : getString(R.string.top_up_fee, ValueFormatter.format((Money) command[1])));
            } else if (command[0] == ViewAction.SHOW_ERROR_MINIMAL_VALUE || command[0] == ViewAction.SHOW_ERROR_TOP_UP_LIMIT) {
                refusal.setText(getString(command[0] == ViewAction.SHOW_ERROR_MINIMAL_VALUE ? R.string.top_up_below_minimum
                        : R.string.top_up_over_limit, ValueFormatter.format((Money) command[1])));
            }
            // the account the top-up is paid from (Pix, Fawry, mobile money: the one the passenger gave), on the account's view (26)
            if (command[0] == ViewAction.SHOW_PIX_ACCOUNT || command[0] == ViewAction.SHOW_FAWRY_ACCOUNT) {
                account.setText((String) command[1]);
            } else if (command[0] == ViewAction.SHOW_FENVIBEX_ACCOUNT) {
                app.view.FlocashAccountView shown = (app.view.FlocashAccountView) command[1];
                account.setText(shown.title == null ? shown.account : shown.title + " " + shown.account);
            }
        }));
        screen.start();
        screen.onAttach();
    }
}
