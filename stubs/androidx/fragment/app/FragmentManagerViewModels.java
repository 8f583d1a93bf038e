// Stand-in access to the fragment library's FragmentManagerViewModel, whose class and constructor the library keeps package-private.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/** Makes the view model a fragment manager keeps its retained fragments and child states in. */
public final class FragmentManagerViewModels {
    private FragmentManagerViewModels() {
    }

    /** A new FragmentManagerViewModel; stateAutomaticallySaved tells whether its state is saved with the owner's. */
    public static ViewModel create(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }
}
