package enums;

/** The switch index of a kind value: an enum constant's ordinal, or a numeric kind code as is. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object kind) {
        if (kind instanceof Enum) {
            return ((Enum<?>) kind).ordinal();
        }
        return ((Number) kind).intValue();
    }
}
