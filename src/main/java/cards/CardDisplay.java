package cards;

/** How cards are displayed: where the current localization comes from. */
public final class CardDisplay {
    public final LocaleSource localeSource;

    public CardDisplay(LocaleSource localeSource) {
        this.localeSource = localeSource;
    }
}
