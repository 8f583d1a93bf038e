package app.format;

import java.util.regex.Pattern;

import app.model.Location;
import app.model.Reservation;
import app.strings.LocalizedStrings;

import locator.Components;
import locator.ServiceLocator;

/** Writes the support email about an order: one line for each known part. */
public final class EmailFormatter {
    /** What an email address looks like. */
    public static final Pattern PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private EmailFormatter() {
    }

    /** The body: the reservation number, pickup, destination and the passenger's name and contact, each on its own line when known. */
    public static String buildBody(Reservation reservation, Location pickup, Location destination, String contact, String name) {
        // the labels in the app's words where its tables have the device's language, as the rest of the cancel page
        LocalizedStrings texts = (LocalizedStrings) Components.INSTANCE.get(ServiceLocator.class).texts();
        boolean tables = texts.localeIndex != -1;
        StringBuilder body = new StringBuilder();
        line(body, tables ? texts.orderLabel() : "Reservation", reservation != null ? reservation.number : null);
        line(body, tables ? texts.pickUp() : "Pickup", pickup != null ? pickup.address : null);
        line(body, tables ? texts.dropOffLabel() : "Destination", destination != null ? destination.address : null);
        line(body, tables ? texts.getName() : "Name", name);
        line(body, "Contact", contact);
        return body.toString();
    }

    private static void line(StringBuilder body, String label, String value) {
        if (value != null) {
            body.append(label).append(": ").append(value).append('\n');
        }
    }
}
