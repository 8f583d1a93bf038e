package app.media

import android.content.Context
import java.io.File

/** The directory where downloaded media (avatars and the like) are cached; made on first use. */
object MediaCache {
    @JvmStatic var directory: File? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        directory = File(context.cacheDir, "media").apply { mkdirs() }
    }
}
