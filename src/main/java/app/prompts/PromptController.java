package app.prompts;

/** The controller of a prompt screen: the screen's view (a PromptView). */
public final class PromptController {
    public final Object view;

    public PromptController(Object view) {
        this.view = view;
    }
}
