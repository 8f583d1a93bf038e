package app.signals

/** A signal that carries no value: only that something happened. */
object Trigger
