/*
 * Builds the display data for one trip event in a list. From the event type it picks an icon name,
 * a title from the Displayable strings and a severity. For a coupon change it formats a message
 * from the coupon value and type, adding the optional secondary amount. Items are matched by type
 * and compared for content by message.
 */
package trip;

import formatting.FormatContext;
import formatting.MoneyFormatter;

import tripevents.TripEventType;

import java.util.Objects;

import model.Money;

import listitems.Key;

public final class TripEventItemData extends Key {

    public final TripEventType type;

    public final String title;

    public final String message;

    public final style.Severity severity;

    public final String iconName;

    public TripEventItemData(
            TripEventType type,
            Object secondary,
            strings.Displayable displayable,
            FormatContext formatContext,
            MoneyFormatter formatter
    ) {
        this.type = type;
        // Icon and title depend on the position of the event type.
        this.iconName = switch (type.ordinal()) {
            case 0, 1 -> "IC_COUPON_SMALL";
            case 2 -> "IC_INFO";
            case 3 -> "IC_ROUTE";
            case 4 -> "CROSS";
            default -> null;
        };

        this.title = switch (type.ordinal()) {
            case 0 -> displayable.couponTitle();
            case 1 -> displayable.secondCouponTitle();
            case 2 -> displayable.infoTitle();
            case 3 -> displayable.routeTitle();
            case 4 -> displayable.cancelTitle();
            default -> null;
        };

        // Only CANCEL_TRIP is shown as an error; every other type is NORMAL.
        this.severity = type == TripEventType.CANCEL_TRIP
                ? style.Severity.ERROR : style.Severity.NORMAL;

        // message stays null unless the type is CHANGE_COUPON and secondary is a CouponChange; any
        // other secondary is ignored.
        String message = null;
        if (type == TripEventType.CHANGE_COUPON && secondary instanceof coupon.CouponChange) {
            coupon.CouponChange changeCouponData = (coupon.CouponChange) secondary;
            message = couponformat.CouponFormatter.format(formatter, formatContext, changeCouponData.couponValue, changeCouponData.couponType);
            Money secondaryAmount = changeCouponData.secondaryAmount;
            if (secondaryAmount != null) {
                // When a secondary amount exists, Displayable combines the coupon text with that
                // amount as formatted by the MoneyFormatter.
                message = displayable.withAmount(message, formatter.format(secondaryAmount, false));
            }
        }
        this.message = message;
    }

    @Override
    public final boolean hasSameItem(Key key) {
        return this.type == ((TripEventItemData)key).type;
    }

    @Override
    public final boolean hasSameContent(Key key) {
        // Objects.equals treats two null messages as equal content.
        return Objects.equals(this.message, ((TripEventItemData)key).message);
    }
}
