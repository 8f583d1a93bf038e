/*
 * Gives a data store its migrations as a Function1 of the context, through one shared instance
 * that ignores the context it is given.
 */
package app.datastore;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The migrations a data store runs by default: none. */
public final class DefaultMigrations implements Function1<Context, List<Object>> {
    public static final DefaultMigrations instance = new DefaultMigrations();

    private DefaultMigrations() {
    }

    @Override
    public List<Object> invoke(Context context) {
        // This is the shared immutable empty list, so a caller that adds migrations to it gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
