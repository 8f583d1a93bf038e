package formatting;

import java.text.NumberFormat;

import strings.AppStrings;

/** The formats a list row shows values with: money amounts, plain decimals and the screen texts. */
public interface Formatters {
    NumberFormat money();

    NumberFormat decimals();

    AppStrings strings();
}
