package app.modules;

/** The configuration a feature module is set up with. */
public final class ModuleConfig {
}
