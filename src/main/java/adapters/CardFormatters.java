package adapters;

import moneyformat.MoneyFormatter;

import timeformat.TimeFormatter;

/** The money and time formatters a service card uses. */
public interface CardFormatters {
    MoneyFormatter money();

    TimeFormatter time();
}
