package app.background;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** Asks the given activity for one runtime permission; emits whether it was granted, then completes. */
public final class ActivityResultFunction implements Function<Object, ObservableSource<Boolean>> {
    public final String permission;

    public ActivityResultFunction(String permission) {
        this.permission = permission;
    }

    @Override
    public ObservableSource<Boolean> apply(Object activity) {
        ComponentActivity host = (ComponentActivity) activity;
        return Observable.create(emitter -> {
            ActivityResultLauncher<String> launcher = host.getActivityResultRegistry().register(
                    "permission:" + permission, new ActivityResultContracts.RequestPermission(), granted -> {
                        emitter.onNext(Boolean.TRUE.equals(granted));
                        emitter.onComplete();
                    });
            // The registration lives until the answer came or the subscriber left.
            emitter.setCancellable(launcher::unregister);
            launcher.launch(permission);
        });
    }
}
