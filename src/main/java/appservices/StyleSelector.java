package appservices;

import style.TextStyle;

/** The text style screens show their content in, chosen once for the app's services. */
public final class StyleSelector {
    /** The style in force; NORMAL until someone picks another. */
    public TextStyle current = TextStyle.NORMAL;

    /** The style a screen should show its content in now. */
    public TextStyle resolve() {
        return current;
    }
}
