package modes

/** The display mode a mode presenter shows; DEFAULT is the mode a holder starts and resets to. */
enum class ViewMode {
    DEFAULT,
}
