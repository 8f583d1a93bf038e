package app.factory;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** List mappers; kind 12 gives a read-only copy of the companies, so later store changes don't alter it. */
public final class ListMapper implements Function<Object, Object> {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 12) {
            return Collections.unmodifiableList(new ArrayList((Collection) value));
        }
        throw new IllegalArgumentException("ListMapper: unknown kind " + kind);
    }
}
