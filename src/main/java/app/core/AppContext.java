package app.core;

import component.ViewListener;

/** The context a screen model is built with: the controller that owns it and tells it when its view comes and goes. */
public interface AppContext {
    void addViewListener(ViewListener listener);
}
