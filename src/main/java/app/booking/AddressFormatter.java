/*
 * Produces display text for addresses. formatAddress returns the card's own text when it is
 * usable; otherwise it renders the card details' address through the injected formatting engine
 * into a TextBuilder. A NullPointerException raised during rendering is logged with the address
 * and turns into a null result. format renders a PlaceAddress from its formatted text, or else
 * from its coordinates.
 */
package app.booking;

import app.cards.CardFields;
import app.logging.EventTracker;
import app.model.Address3;
import app.model.AddressType;
import app.util.CollectionUtils;
import app.util.LocationUtils;
import app.text.TextBuilder;

import model.PlaceAddress;

public final class AddressFormatter {
    public static final EventTracker LOG = EventTracker.forClass(AddressFormatter.class);
    public final AddressFormatting formatter;

    public AddressFormatter(AddressFormatting addressFormatter) {
        this.formatter = addressFormatter;
    }

    /**
     * The address is rendered only when CollectionUtils.isUsable rejects the card text. It goes in
     * as an ADDRESS_POINT, with its location from LocationUtils.toLocation(address3, 0.0F) and the
     * engine's trailing flags false and true.
     */
    public final String formatAddress(CardFields cardFields) {
        String destination = cardFields.getText();
        if (CollectionUtils.isUsable(destination))
            return destination;
        try {
            Address3 address3 = cardFields.details.address;
            destination = cardFields.getText();
            TextBuilder builder = new TextBuilder();
            formatter.engine.format(builder, 
                    AddressType.ADDRESS_POINT, 
                    address3, 
                    destination, 
                    LocationUtils.toLocation(address3, 0.0F), 
                    false, true);
            return builder.asText();
        } catch (NullPointerException e) {
            LOG.logFailure("Error on format address. Address = "
                    + (cardFields.details != null ? cardFields.details.address : null), e);
            return null;
        }
    }

    /** A listed order's end as display text: its address as found or booked, else its point; nothing for none. */
    public final TextBuilder format(PlaceAddress address) {
        TextBuilder builder = new TextBuilder();
        if (address != null) {
            // A missing formatted address falls back to the raw pair. For example, latitude 55.7
            // and longitude 37.6 give "55.7, 37.6".
            builder.append(address.formattedAddress != null ? address.formattedAddress
                    : address.coordinates.latitude + ", " + address.coordinates.longitude);
        }
        return builder;
    }
}
