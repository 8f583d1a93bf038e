package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The names the API gives days of the week, Monday first. */
public final class DaysOfWeek {
    public static final List<String> names =
            Collections.unmodifiableList(Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"));

    private DaysOfWeek() {
    }
}
