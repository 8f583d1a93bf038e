package paymentui;

import android.view.View;

import inputs.InputField;

import payments.CardRowView;

import widgets.ActionLabel;
import widgets.FlocashSheet;
import widgets.PaymentCard;

/** A payment card row: logo, title, input, check mark, and the actions area with its button. */
public final class CardRow implements CardRowView {
    public final FlocashSheet logoImage;
    public final PaymentCard titleText;
    public final InputField input;
    public final Part checkMark;
    public final Part actions;
    public final ActionLabel actionButton;

    public CardRow(FlocashSheet logoImage, PaymentCard titleText, InputField input, Part checkMark, Part actions,
            ActionLabel actionButton) {
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.input = input;
        this.checkMark = checkMark;
        this.actions = actions;
        this.actionButton = actionButton;
    }

    /** A part of the row that shows or hides. */
    public static final class Part {
        public final View view;

        public Part(View view) {
            this.view = view;
        }

        public void setVisible(boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
