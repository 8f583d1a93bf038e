package app.ext;

import java.util.function.Consumer;

import app.order.RootFlow;
import app.signup.ScreenController;

/** Helpers the order screens share. */
public final class ScreenExtensions {
    private ScreenExtensions() {
    }

    /**
     * The flow of the profile restriction prompt opened over a screen: factory gets the flow's
     * bottom node and opens the prompt's first screen from it when the flow is shown. The flow is
     * finished when the screen (or the host screen it is opened for) ends.
     */
    public static RootFlow restrictionPrompt(ScreenController host, ScreenController screen, Consumer factory) {
        RootFlow flow = new RootFlow(factory);
        bindToEnd(flow, screen);
        if (host != screen) {
            bindToEnd(flow, host);
        }
        return flow;
    }

    private static void bindToEnd(RootFlow flow, ScreenController screen) {
        screen.resultSubject.subscribe(result -> flow.finish(), error -> flow.finish(), flow::finish);
    }
}
