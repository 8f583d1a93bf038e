/*
 * Passes the fade color straight to the styled transition base.
 */
package transition;

import app.ui.styles.StyledTransition;

public final class DefaultTransition extends StyledTransition {
	public DefaultTransition(int fadeColor) {super(fadeColor);}
}
