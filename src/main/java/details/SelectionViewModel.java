package details;

/** A screen listing choosable values; each row is built with these settings and formatters. */
public interface SelectionViewModel {
    Object currencySettings();

    Object displaySettings();

    SelectionResources resources();
}
