/*
 * Turns a coupon's value into display text. Percentage coupons go through the locale's percent
 * format, and any other type, null included, becomes a Money in the context's currency that the
 * MoneyFormatter renders.
 */
package couponformat;

import java.text.NumberFormat;

import coupon.CouponType;
import formatting.FormatContext;
import formatting.MoneyFormatter;
import model.Money;

/** Formats a coupon's value: a percentage such as "10%", or an amount in the context's currency. */
public final class CouponFormatter {
    private CouponFormatter() {
    }

    public static String format(MoneyFormatter formatter, FormatContext context, double value, CouponType type) {
        if (type == CouponType.PERCENT) {
            NumberFormat percent = NumberFormat.getPercentInstance(context.locale);
            percent.setMaximumFractionDigits(2);
            // The value is a percentage, so 12.5 is passed as 0.125 and the percent format shows
            // it as about 12.5%, keeping at most two fraction digits.
            return percent.format(value / 100.0);
        }
        Money money = new Money();
        // Rounds to whole minor units, so 199.6 becomes 200.
        money.amount = Math.round(value);
        money.currency = context.currency;
        return formatter.format(money, false);
    }
}
