package locale;

/** The locale settings texts are chosen for. */
public interface LocaleSettings {
}
