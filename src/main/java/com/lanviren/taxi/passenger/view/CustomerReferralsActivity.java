package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions.ReferralAction;
import app.actions.ReferralActionType;
import app.inject.PaymentSelectionPresenter;
import app.messages.ReferralRecord;
import app.messages.ReferralsResponse;
import app.referral.ReferralFooterItem;
import app.referral.ReferralScreenContext;
import app.referral.ReferralShareConsumer;
import app.referral.ReferralState;
import app.referral.ReferralViewModel;
import app.referral.ReferralsPresenter;
import app.referral.mapping.ReferralFunction;
import app.rx.MainSchedulers;
import app.strings.LocalizedStrings;

import com.lanviren.taxi.android.R;

import entries.ReferralEntry;

import java.util.ArrayList;
import java.util.List;

import ride.TripRoute;

import uiutils.ActivityUtils;

import view.ControllerView;

/** The passenger's referrals screen: the referral code, its rules and status, and sharing the invite. */
public class CustomerReferralsActivity extends TripRoute implements ReferralScreenContext, ControllerView {
    /**
     * The referrals screen the side menu opened: its referral view (PaymentSelectionPresenter's referral variant) is bound
     * to this screen's rules and status list (ReferralFunction 26, 27); the server's answer reaches the view as its
     * referral actions (the app's name, the link, the referral entries), whose rows show here: each code, and the
     * footer with the link and Share, which hands the invite to the share intent (ReferralShareConsumer).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_customer_referrals);
        if (!(hostedScreen instanceof ReferralsPresenter)) {
            return;
        }
        ReferralsPresenter screen = (ReferralsPresenter) hostedScreen;
        PaymentSelectionPresenter view = screen.view;
        view.bindView(this);
        screen.disposables.add(screen.commands().observeOn(MainSchedulers.mainThread).subscribe(sent -> {
            Object[] command = (Object[]) sent;
            if (command[0] != ReferralsPresenter.Command.SHOW_REFERRALS) {
                return;
            }
            ReferralsResponse referrals = (ReferralsResponse) command[1];
            List<ReferralEntry> entries = new ArrayList<>();
            for (ReferralRecord record : referrals.records) {
                entries.add(new ReferralEntry(record));
            }
            view.initialize(new ReferralAction(ReferralActionType.SET_TEXT, getString(R.string.app_name)));
            view.initialize(new ReferralAction(ReferralActionType.OPEN_URL, referrals.link));
            view.initialize(new ReferralAction(ReferralActionType.SHOW_ENTRIES, entries));
            showRows(view);
        }));
        screen.start();
    }

    /** The referral status list's rows: a referral's code (with the invitations left, where limited); the footer's link and Share. */
    private void showRows(PaymentSelectionPresenter view) {
        LocalizedStrings texts = (LocalizedStrings) view.resources.texts();
        LinearLayout list = (LinearLayout) new ReferralFunction(27).apply(this);
        list.removeAllViews();
        ReferralState shared = new ReferralState();
        for (Object row : (List<?>) ((ReferralViewModel) view.model).referralStatus.getValue()) {
            TextView line = new TextView(this);
            if (row instanceof ReferralEntry) {
                ReferralState state = new ReferralState((ReferralEntry) row);
                shared = shared.hasData ? shared : state;
                line.setText(state.remainingUses == null ? state.code
                        : state.code + " " + texts.getInvitationsLeftText(String.valueOf(state.remainingUses)));
            } else if (row instanceof ReferralFooterItem) {
                line.setText((String) view.state);
                list.addView(line);
                line = new TextView(this);
                line.setText(texts.getShareLabel());
                ReferralState sharing = shared;
                line.setOnClickListener(button -> new ReferralShareConsumer(view, sharing.hasData, sharing, texts).accept(this));
            }
            list.addView(line);
        }
    }
}
