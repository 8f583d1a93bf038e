package topupflow;

import java.util.Set;

/** Knows which payment methods the app supports. */
public interface MethodFilter {
    Set<?> getSupportedMethods();
}
