package app.payment.panels;

import app.message.MessageBody;
import app.places.IntKey;
import app.texts.TextProvider;
import app.ui.panel.MessagePanel;

import buttons.ButtonStyle;

import dialog.DialogAction;

import icons.IconSet;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.function.Supplier;

import locator.TextDescriber;

import screen.ButtonLabel;

/**
 * Builds the panel that shows a receipt message: its title and text as the server's texts, the
 * time it was sent, and one button that closes it.
 */
public final class ReceiptPresenter {
    private ReceiptPresenter() {
    }

    /**
     * The sending time is shown with timeFormat when it was today (by now), else with the date as
     * well. options gets the icon ("icon", the badge, or the icons' "RECEIPT" when there is none)
     * for the panel's view.
     */
    public static MessagePanel create(MessageBody body, TextDescriber describer, TextProvider texts,
            DateFormat timeFormat, IntKey badge, Map<String, Object> options, IconSet icons,
            Supplier closeHandler, long now) {
        Calendar sent = Calendar.getInstance();
        sent.setTimeInMillis(body.sentAt);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        boolean sameDay = sent.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && sent.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        Date date = new Date(body.sentAt);
        String time = sameDay ? timeFormat.format(date)
                : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) + " " + timeFormat.format(date);
        options.put("icon", badge != null ? badge : icons.get("RECEIPT"));
        options.put("time", time);
        String text = describer.describe(body.text) + "\n" + time;
        DialogAction close = new DialogAction(closeHandler, new ButtonLabel(texts.ok(), ButtonStyle.PRIMARY));
        return new MessagePanel(describer.describe(body.title), text, close);
    }
}
