package app.selection;

/**
 * How StrategySelector makes one pick: the first in order, the one farthest from those already
 * chosen, or a random one. StrategySelector branches on the ordinal, so the order matters.
 */
public enum SelectionStrategy {
    SEQUENTIAL,
    MAX_DIFFERENCE,
    RANDOM
}
