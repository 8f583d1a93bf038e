package app.settingsdata;

import io.reactivex.rxjava3.core.Observable;

/** The passenger's settings, each time they change. */
public interface SettingsSource {
    Observable<Object> observe();
}
