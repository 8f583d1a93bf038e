package tariffs;

import format.TextFormatters;

import model.PriceUnit;

import pricing.TariffTextSource;

/** Binds tariff rows: their texts, formatters and unit names. */
public interface TariffItemBinder {
    TariffTextSource getTariffTexts();

    TextFormatters getFormatters();

    /** The unit's name as shown after a price. */
    UnitInfo unitInfo(PriceUnit unit);

    Strings strings();

    Resources resources();

    /** A unit's shown name. */
    final class UnitInfo {
        public final String symbol;

        public UnitInfo(String symbol) {
            this.symbol = symbol;
        }
    }

    /** The screen's resources. */
    final class Resources {
        public final Strings strings;

        public Resources(Strings strings) {
            this.strings = strings;
        }
    }

    /** Texts of tariff rows. */
    interface Strings {
        String hourlyLabel();

        String maximumLabel();

        String dailyLabel();

        String minuteLabel();

        String reservationLabel();

        String noteLabel();

        /** Hint shown under a transactional fee. */
        String transactionFeeHint();

        /** The per-minute price, then the per-session price. */
        String minuteThenSessionPrice(String minutePrice, String sessionPrice);

        /** The per-session price, then the per-minute price. */
        String sessionThenMinutePrice(String minutePrice, String sessionPrice);

        /** Opening hours from one time to another. */
        String openingHoursRange(String from, String to);
    }
}
