package sessions

import kotlin.time.Duration

/** Session settings from one source; null means the source does not set that value. */
interface SessionSettingsSource {
    fun getSessionsEnabledFromBundle(): Boolean?

    fun getSamplingRate(): Double?

    fun getRestartTimeout(): Duration?

    /** Brings the settings up to date from their source. */
    suspend fun updateSettings()
}
