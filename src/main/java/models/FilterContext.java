package models;

/**
 * What a list is filtered against before it is sorted (CallbackAdapter's BiFunction: the filter
 * gets it, or null when there is none); the filter reads it as it needs.
 */
public final class FilterContext {
}
