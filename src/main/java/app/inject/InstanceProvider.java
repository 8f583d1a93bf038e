package app.inject;

import javax.inject.Provider;

/** A provider of one binding of the application's object graph; get() may build a new instance on each call. */
public interface InstanceProvider<T> extends Provider<T> {
}
