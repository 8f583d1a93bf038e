package cards;

/** Gives the localization in use now. */
public interface LocaleSource {
    Localization current();
}
