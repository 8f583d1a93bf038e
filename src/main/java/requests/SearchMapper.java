package requests;

import com.google.android.gms.internal.measurement.Q1_2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Step of the cached search over the local store's items (the data source holds the trip repository
 * in b and the store in c). As a comparer it tells whether two states of the store hold the same
 * items; as a function it turns one state of the store into the single that yields its items as a
 * list.
 */
public final class SearchMapper implements BiPredicate<Object, Object>, Function<Object, SingleSource<Object>> {
    public final Q1_2 dataSource;

    public SearchMapper(Q1_2 dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public boolean test(Object previous, Object current) {
        return Objects.equals(itemsOf(previous), itemsOf(current));
    }

    @Override
    public SingleSource<Object> apply(Object state) {
        return Single.fromCallable(() -> itemsOf(state));
    }

    private static List<Object> itemsOf(Object state) {
        if (state == null) {
            return Collections.emptyList();
        }
        if (state instanceof Collection) {
            return new ArrayList<>((Collection<Object>) state);
        }
        return Collections.singletonList(state);
    }
}
