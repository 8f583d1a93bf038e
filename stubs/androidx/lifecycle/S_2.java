// Stands for lifecycle-viewmodel-savedstate's internal SavedStateHandleSupport (not public in any served
// version): g(owner) is the owner's SavedStateHandlesVM, the view model that keeps one SavedStateHandle
// per key, made on first use in the owner's ViewModelStore.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class S_2 {
    private static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    private S_2() {
    }

    public static HandlesViewModel g(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(KEY, HandlesViewModel.class);
    }

    /** The saved-state handles of one owner, by key. */
    public static final class HandlesViewModel extends ViewModel {
        public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();

        public HandlesViewModel() {
        }
    }
}
