/*
 * Resolves one of four objects from a delegate provider, chosen by the fixed kind given at
 * construction. Each get call asks the delegate afresh and casts its result to a component type.
 * It then picks the core service, the component itself, its app config or its app component. That
 * value goes to Utils.requireNonNullProvides before it is returned.
 */
package di;

import screens.AppConfig;

import app.core.ApplicationComponent;

import app.strings.LocalizedStrings;

import app.inject.InstanceProvider;

import app.di.AppComponent;

import service.CoreService;

import app.util.helpers.Utils;

public final class SwitchingProvider implements InstanceProvider {
    public final int kind;
    public final InstanceProvider delegate;
    public final LocalizedStrings module;

    public SwitchingProvider(LocalizedStrings module, InstanceProvider delegate, int kind) {
        this.kind = kind;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ApplicationComponent applicationComponent = (ApplicationComponent) delegate.get();
                // Calling getClass makes the method throw a NullPointerException when module is
                // null; its result is unused.
                module.getClass();
                CoreService coreService = (CoreService) applicationComponent.serviceModule.coreServiceProvider.get();
                Utils.requireNonNullProvides(coreService);
                return coreService;
            }
            case 1: {
                ApplicationComponent applicationComponent = (ApplicationComponent) delegate.get();
                module.getClass();
                Utils.requireNonNullProvides(applicationComponent);
                return applicationComponent;
            }
            case 2: {
                // Only kind 2 expects the delegate to yield an AppComponent; the other kinds cast
                // to ApplicationComponent, so a mismatched delegate throws ClassCastException.
                AppComponent appComponent = (AppComponent) delegate.get();
                module.getClass();
                AppConfig appConfig = appComponent.appConfig;
                Utils.requireNonNullProvides(appConfig);
                return appConfig;
            }
            // Any kind other than 0, 1 or 2, negative values included, lands here.
            default: {
                ApplicationComponent applicationComponent = (ApplicationComponent) delegate.get();
                module.getClass();
                AppComponent appComponent2 = applicationComponent.appComponent;
                Utils.requireNonNullProvides(appComponent2);
                return appComponent2;
            }
        }
    }
}
