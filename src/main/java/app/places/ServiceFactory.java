/*
 * Supplier that builds a service from the fields of its source object. Kind 0 gives a
 * ContextService for the source's Context, and any other kind gives a PermissionHelper.
 */
package app.places;

import android.content.Context;

import app.storage.PreferenceStore;
import app.topup.CallbackConsumer;
import app.util.LazyValue;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

public final class ServiceFactory implements Supplier {
    public final int kind;
    public final q_2 source;

    public ServiceFactory(q_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.source.a;
                ContextService contextService = new ContextService(context);
                return contextService;
            default:
                q_2 source = this.source;
                PreferenceStore preferenceStore = (PreferenceStore) ((LazyValue) source.c).get();
                Context context2 = (Context) source.a;
                PermissionHelper permissionHelper = new PermissionHelper(context2, preferenceStore);
                // The observable must be assigned before the next line subscribes through this
                // field. Each call to get creates a new helper and a new subscription.
                permissionHelper.resultObservable = (Observable) source.b;
                permissionHelper.resultObservable.subscribe(new CallbackConsumer(permissionHelper, 7));
                return permissionHelper;
        }
    }
}
