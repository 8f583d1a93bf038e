// Stand-in for lifecycle 2.5+'s default ViewModelProvider.Factory.create(KClass, CreationExtras).
package factory;

import androidx.lifecycle.ViewModel;

import extras.ModelExtras;
import extras.ModelFactory;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The default of a factory's create by Kotlin class: the same as its create by Java class. */
public final class FactoryDefaults {
    private FactoryDefaults() {
    }

    public static <T extends ViewModel> T create(ModelFactory factory, KClass<T> modelClass, ModelExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
