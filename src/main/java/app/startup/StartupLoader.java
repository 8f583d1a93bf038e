package app.startup;

import io.reactivex.rxjava3.disposables.Disposable;

/** Loads startup data; pending is the load in progress, or null. */
public final class StartupLoader {
    public Disposable pending;
}
