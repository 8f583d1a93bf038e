package app.presentation;

import app.strings.CommonStrings;
import app.text.ScreenTexts;

/** The texts screen bindings show: shared strings, screen texts, and the labels and titles below. */
public interface ScreenStrings extends CommonStrings, ScreenTexts {
    String backLabel();

    /** The label of a button that leaves a screen without saving. */
    String cancelLabel();

    /** Rating screen: the label over the driver's name. */
    String driverLabel();

    /** Preorder screen: the button that books without a time. */
    String preorderSkip();

    /** Tips screen: its title. */
    String getTipsTitle();

    /** Pickup details form: its title. */
    String getPickupDetailsTitle();

    /** About screen: its title. */
    String getAboutTitle();

    /** Trips screen: its title. */
    String tripsTitle();

    /** Driver-bonus screen: its main button. */
    String bonusButtonLabel();
}
