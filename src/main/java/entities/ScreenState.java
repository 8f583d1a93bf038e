package entities;

import java.util.List;

/** The state a list screen shows; entries is null until loaded. */
public final class ScreenState {
    public List entries;
}
