package app.theme;

import app.protocol.ThemeConfig;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/** The theme the server last sent; screens observe it to recolour themselves. */
public final class ThemeHolder {
    public final BehaviorSubject<Optional<ThemeConfig>> theme = BehaviorSubject.createDefault(Optional.empty());

    public void update(ThemeConfig config) {
        theme.onNext(Optional.ofNullable(config));
    }

    public ThemeConfig current() {
        return theme.getValue().orElse(null);
    }
}
