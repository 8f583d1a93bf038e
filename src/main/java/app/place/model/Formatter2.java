package app.place.model;

import app.texts.TextProvider;
import app.ticket.Ticket;

import i18n.LocalizedStrings;

/** The title and text of the dialog that confirms a support ticket was sent. */
public final class Formatter2 {
    private Formatter2() {
    }

    public static String title(Ticket ticket, TextProvider texts, LocalizedStrings strings) {
        return texts.ticketSentTitle(ticket.number);
    }

    /** The ticket's subject, or the general confirmation when it has none. */
    public static String subtitle(Ticket ticket, TextProvider texts, LocalizedStrings strings) {
        return ticket.subject != null ? ticket.subject : texts.ticketSentMessage();
    }
}
