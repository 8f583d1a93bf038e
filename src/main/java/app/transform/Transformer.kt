package app.transform

/** Turns one value into another. */
interface Transformer {
    fun apply(o: Any?): Any?
}
