package app.prompts;

import app.presentation.ViewField;

/** The view of a prompt screen: its title, which can take a click listener. */
public final class PromptView {
    public final ViewField titleView = new ViewField();
}
