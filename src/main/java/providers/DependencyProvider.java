/*
 * Provider whose returned object depends on the id given at construction. Ids 0, 4 and 5 return
 * library singletons from their getInstance methods; ids 1, 2, 3 and any other id cast and return
 * one field of the held component. Every branch checks its value and throws rather than return
 * null, so a field still unset when get runs fails at that call. The provider holds no cache of
 * its own, so each call reads the singleton or field again.
 */
package providers;

import app.callback.DeferredProvider;

import installations.InstallationIdSource;

import core.AppInstance;

import app.util.helpers.Utils;

import com.google.firebase.messaging.q_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.inject.InstanceProvider;

import perfconfig.PerfConfigResolver;

public final class DependencyProvider implements InstanceProvider {
    public final int providerId;
    public final q_2 component;

    public DependencyProvider(q_2 component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                // Calling getClass makes a null component fail here even though this branch does
                // not otherwise use it.
                component.getClass();
                PerfConfigResolver value = PerfConfigResolver.getInstance();
                // A null value is rejected with the given message instead of being returned.
                Utils.requireNonNull(value,
                        "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            case 1: {
                // The cast throws ClassCastException if the field holds some other type.
                AppInstance value = (AppInstance) component.a;
                Utils.requireNonNull(value,
                        "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            case 2: {
                InstallationIdSource value = (InstallationIdSource) component.b;
                Utils.requireNonNull(value,
                        "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            case 3: {
                DeferredProvider value = (DeferredProvider) component.c;
                Utils.requireNonNull(value,
                        "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            case 4: {
                component.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                Utils.requireNonNull(instance,
                        "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
            case 5: {
                component.getClass();
                SessionManager instance2 = SessionManager.getInstance();
                Utils.requireNonNull(instance2,
                        "Cannot return null from a non-@Nullable @Provides method");
                return instance2;
            }
            // Reached for id 6 and for any id not listed above.
            default: {
                DeferredProvider value = (DeferredProvider) component.d;
                Utils.requireNonNull(value,
                        "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
        }
    }
}
