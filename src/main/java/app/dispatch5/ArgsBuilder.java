package app.dispatch5;

/**
 * Collects the arguments of a subchannel (the kind 3 ResourceHolder) before it is made: its attributes and its
 * table of {key, value} custom options.
 */
public final class ArgsBuilder {
    public Le.b_2 attrs;
    public Object[][] customOptions;
}
