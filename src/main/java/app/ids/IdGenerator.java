package app.ids;

import app.config.Settings;

import java.util.Collections;

import settings.SettingsStore;

/**
 * The settings store the checkout is built with, made fresh for each checkout (kind 7): it starts
 * from no saved settings; the user's settings arrive from the server through save.
 */
public final class IdGenerator extends SettingsStore {
    public final int kind;

    public IdGenerator(int kind) {
        super(new Settings(Collections.emptyMap()));
        this.kind = kind;
    }
}
