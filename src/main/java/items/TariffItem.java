package items;

import java.util.List;

import model.FeeComponent;
import model.FeeType;
import model.Money;

/**
 * One row of a tariff description: its kind (the row's kind code), and the prices, deposit,
 * opening hours and fee it shows.
 */
public final class TariffItem {
    public int kind;
    public Deposit deposit;
    public Hours hours;
    public Prices prices;
    /** ISO 4217 code of all amounts. */
    public String currency;
    public Fee fee;
    /** Which of the minute and session prices is shown first. */
    public Order order;
    public Boolean highlighted;

    /** A deposit: its text and amount. */
    public static final class Deposit {
        public String description;
        public Money amount;
    }

    /** Opening hours: the text, the times from and to, and the days they apply (MON ... SUN). */
    public static final class Hours {
        public String text;
        public String from;
        public String to;
        public List<String> days;
    }

    /** Amounts in minor units. */
    public static final class Prices {
        public long baseAmount;
        public long hourlyAmount;
        public long maximumAmount;
        public long dailyAmount;
        public long minimumAmount;
    }

    /** A fee: its type, its parts and its label. */
    public static final class Fee {
        public FeeType type;
        public List<FeeComponent> components;
        public String label;
    }

    /** The order of the per-minute and per-session prices. */
    public enum Order {
        MINUTE_FIRST,
        SESSION_FIRST
    }
}
