package app.messages;

/** A primary type FeatureRegistry lists; its values are not known. */
public enum PrimaryType03 {
}
