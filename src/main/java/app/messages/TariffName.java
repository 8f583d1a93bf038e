/*
 * Declares a single constant, CUSTOM_TARIFF_NAME, with no code or other data.
 */
package app.messages;

public enum TariffName {
    CUSTOM_TARIFF_NAME;
}
