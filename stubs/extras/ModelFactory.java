// Stand-in for the members lifecycle 2.5+ adds to ViewModelProvider.Factory (the 2.3.1 on the class path has only create(Class)).
package extras;

import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClass;

/** A view model factory that can also be handed creation extras. */
public interface ModelFactory {
    <T extends ViewModel> T create(Class<T> modelClass, ModelExtras extras);

    <T extends ViewModel> T create(KClass<T> modelClass, ModelExtras extras);
}
