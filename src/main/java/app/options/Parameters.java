package app.options;

/** An option set that also carries a size and a flag. */
public interface Parameters extends Options {
    /** A size option; absent means 0 to its readers. */
    OptionKey SIZE = new OptionKey("app.options.size");
    /** A flag option; absent means false to its readers. */
    OptionKey FLAG = new OptionKey("app.options.flag");
}
