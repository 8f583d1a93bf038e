package app.module;

import app.di.AppComponent;

/** Provides what the app component holds to the graph parts built from it. */
public final class ComponentModule {
    public final AppComponent component;

    public ComponentModule(AppComponent component) {
        this.component = component;
    }
}
