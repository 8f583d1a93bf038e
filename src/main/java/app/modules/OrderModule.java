package app.modules;

import app.di.AppComponent;

import javax.inject.Provider;

/** The order screens' module: the provider of the order data source and the component it belongs to. */
public final class OrderModule {
    public final Provider dataSource;
    public final AppComponent component;

    public OrderModule(Provider dataSource, AppComponent component) {
        this.dataSource = dataSource;
        this.component = component;
    }
}
