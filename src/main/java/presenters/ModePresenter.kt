package presenters

import modes.ViewMode

/** Shows a screen part in a view mode; the holder keeps the mode last applied. */
abstract class ModePresenter(@JvmField val holder: ModeHolder) {
    /** Called with each new mode. */
    abstract fun onModeChanged(mode: ViewMode)

    /** Keeps the current mode. */
    class ModeHolder {
        @JvmField
        var mode: ViewMode = DEFAULT_MODE
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = ViewMode.DEFAULT
    }
}
