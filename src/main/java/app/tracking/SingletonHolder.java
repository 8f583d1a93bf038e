/*
 * A single-constant enum: INSTANCE is its only value, created once per class loader.
 */
package app.tracking;

public enum SingletonHolder {
    INSTANCE;
}
