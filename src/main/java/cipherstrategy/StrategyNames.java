package cipherstrategy;

/**
 * Names of the cipher strategies a server url can carry, by id: 1 uses only the listed cipher
 * suites, 2 puts them ahead of the platform's own. 0 stands for no strategy.
 */
public final class StrategyNames {
    public static final int ONLY = 1;
    public static final int PREFER = 2;

    private StrategyNames() {
    }

    /** The strategy's name, "null" for 0; an unknown id throws IllegalArgumentException. */
    public static String nameOf(int strategy) {
        switch (strategy) {
            case 0:
                return "null";
            case ONLY:
                return "ONLY";
            case PREFER:
                return "PREFER";
            default:
                throw new IllegalArgumentException("Unknown cipher strategy " + strategy);
        }
    }
}
