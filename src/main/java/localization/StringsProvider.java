package localization;

import strings.Strings;

/** Gives the texts screens show. */
public interface StringsProvider {
    Strings strings();
}
