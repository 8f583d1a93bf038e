package app.registry;

/** A primary type FeatureRegistry lists; its values are not known. */
public enum FeaturePrimaryType08 {
}
