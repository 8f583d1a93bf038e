package app.database

import app.protocol.ProfileSettings

/** The process-wide holder of the profile settings the server sent. */
class Holder {
    @JvmField var settings: ProfileSettings? = null

    companion object {
        @JvmField val instance = Holder()
    }
}
