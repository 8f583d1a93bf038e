/*
 * Builds a referral invite text and opens the system share sheet with it. When useCustomText is
 * off, the text comes from messageFormatter. When it is on, the referral state's share text is
 * used, with a formatted reward added through one of two invite messages if a bonus exists. The
 * text is sent as plain text in an ACTION_SEND intent started from the activity passed to accept.
 */
package app.referral;

import android.content.Intent;

import com.lanviren.taxi.passenger.view.CustomerReferralsActivity;

import app.messages.ReferralInfo;

import app.inject.PaymentSelectionPresenter;

import display.Displayable;

import locator.ServiceLocator;
import app.text.MessageFormatter;
import app.strings.FormatStrings;


import java.util.function.Consumer;

public final class ReferralShareConsumer implements Consumer {
    public final Displayable messageFormatter;
    public final ReferralState item;
    public final PaymentSelectionPresenter view;
    public final boolean useCustomText;

    public ReferralShareConsumer(PaymentSelectionPresenter view, boolean useCustomText,
                                 ReferralState item, Displayable messageFormatter) {
        this.view = view;
        this.useCustomText = useCustomText;
        this.item = item;
        this.messageFormatter = messageFormatter;
    }

    @Override
    public final void accept(Object object) {
        String targetLocale;

        if (this.useCustomText) {
            PaymentSelectionPresenter view = this.view;
            ReferralState state = this.item;
            ReferralInfo referral = state.bonus;
            String shareText = state.shareText;
            if (referral != null) {
                ServiceLocator resources = view.resources;
                // The reward is formatted with the resources' locale and currency from both the
                // amount and the percent of the bonus.
                String formattedReward = MessageFormatter.formatAmount(resources.getLocale(), resources.getCurrency(),
                        referral.amount, referral.percent);
                // inviteMessage is used when the bonus has an amount and inviteMessage2 otherwise;
                // both get the same arguments.
                if (referral.amount != null) {
                    targetLocale = ((FormatStrings) view.resources.texts()).inviteMessage(shareText, formattedReward,
                            (String) view.eventSubject, (String) view.state);
                } else {
                    targetLocale = ((FormatStrings) view.resources.texts()).inviteMessage2(shareText, formattedReward,
                            (String) view.eventSubject, (String) view.state);
                }
            } else {
                // Without a bonus there is no reward, and the share text goes last.
                targetLocale = ((FormatStrings) view.resources.texts()).getInviteMessage((String) view.eventSubject,
                        (String) view.state, shareText);
            }
        } else {
            targetLocale = this.messageFormatter.getInviteText((String) this.view.eventSubject, (String) this.view.state);
        }

        // The argument must be a ReferralScreenContext that is also a CustomerReferralsActivity,
        // or the casts throw ClassCastException.
        ReferralScreenContext screen = (ReferralScreenContext) object;
        CustomerReferralsActivity activity = (CustomerReferralsActivity) screen;
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", targetLocale);
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    public final Consumer andThen(Consumer after) {
        // Keeps the default chaining: this consumer runs first, then after.
        return Consumer.super.andThen(after);
    }

}
