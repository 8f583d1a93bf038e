/*
 * Resolves bindings for the feature graph from an upstream provider. Most case ids expect the
 * upstream to yield an ApplicationComponent and read one value from it or its dependencies, while
 * case 5 expects a UserComponent. AppComponent chains cases 4, 6 and 5 to go from
 * ApplicationComponent to UserComponent to ClientSource.
 */
package app.localization;

import javax.inject.Provider;
import app.analytics.CalendarItemStyle;

import app.util.helpers.Utils;

import app.guard.Guard;

import app.core.ApplicationComponent;

import app.user.UserComponent;

import app.network.ClientSource;

import streams.StreamSource;

import logging.Logger;

// Each case id reads one binding from the upstream component.
public final class ComponentSwitchProvider implements Provider {
    public final int caseId;
    public final CalendarItemStyle module;
    /**
     * Its get() result is cast separately in each case, so an upstream of the wrong type fails
     * with ClassCastException when get() runs, not at construction.
     */
    public final Provider upstream;

    public ComponentSwitchProvider(CalendarItemStyle module, Provider upstream, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.upstream = upstream;
    }

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                ApplicationComponent applicationComponent = (ApplicationComponent) upstream.get();
                // module.getClass() throws NullPointerException if the module is null; every case
                // repeats this check.
                module.getClass();
                Guard.check(applicationComponent.dependencies.guardedValueProvider.get());
                // This case exists only for the Guard.check call and always yields null.
                return null;
            case 1:
                ApplicationComponent applicationComponent2 = (ApplicationComponent) upstream.get();
                module.getClass();
                String prefName = (String) applicationComponent2.dependencies.prefNameProvider.get();
                Utils.requireNonNullProvides(prefName);
                return prefName;
            case 2:
                ApplicationComponent applicationComponent3 = (ApplicationComponent) upstream.get();
                module.getClass();
                StreamSource streamSource = (StreamSource) applicationComponent3.dependencies.streamSourceProvider.get();
                Utils.requireNonNullProvides(streamSource);
                return streamSource;
            case 3:
                ApplicationComponent applicationComponent4 = (ApplicationComponent) upstream.get();
                module.getClass();
                Logger diskCache = (Logger) applicationComponent4.dependencies.loggerProvider.get();
                Utils.requireNonNullProvides(diskCache);
                return diskCache;
            case 4:
                ApplicationComponent applicationComponent5 = (ApplicationComponent) upstream.get();
                module.getClass();
                Utils.requireNonNullProvides(applicationComponent5);
                return applicationComponent5;
            case 5:
                UserComponent userComponent = (UserComponent) upstream.get();
                module.getClass();
                ClientSource clientSource = userComponent.clientSource;
                Utils.requireNonNullProvides(clientSource);
                return clientSource;
            // Every id not listed, including the 6 that AppComponent uses, returns the
            // userComponent field.
            default:
                ApplicationComponent applicationComponent6 = (ApplicationComponent) upstream.get();
                module.getClass();
                UserComponent userComponent2 = applicationComponent6.userComponent;
                Utils.requireNonNullProvides(userComponent2);
                return userComponent2;
        }
    }
}
