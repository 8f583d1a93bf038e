package app.datastore;

import android.content.Context;

import app.datastore.corruption.CorruptionHandler;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** How one named data store is made: its file name, corruption handler, migrations and the scope it runs in. */
public final class DataStoreDelegate {
    public final String name;
    public final CorruptionHandler corruptionHandler;
    public final Function1<Context, List<Object>> produceMigrations;
    public final CoroutineScope scope;

    public DataStoreDelegate(String name, CorruptionHandler corruptionHandler,
            Function1<Context, List<Object>> produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
