package app.factories;

import java.util.function.Supplier;

import app.flags.CountryFlags;

/** Creates a shared instance on first use, chosen by kind: 17 makes the CountryFlags table. */
public final class InstanceFactory implements Supplier<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 17:
                return new CountryFlags();
            default:
                throw new IllegalStateException("Unknown instance kind " + kind);
        }
    }
}
