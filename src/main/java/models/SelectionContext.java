package models;

/** Where the passenger is selecting a service class from, as the class list and its info screen show it. */
public final class SelectionContext {
}
