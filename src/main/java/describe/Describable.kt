package describe

/** Takes a value handed to it (accept), and gives a localized error title. */
interface Describable {
    fun accept(o: Any?)
    val errorTitle: String
}
