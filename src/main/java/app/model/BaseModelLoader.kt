/*
 * Loads a model's bytes through a lazily built reader and pairs them with interpreter options
 * supplied by a subclass. loadModel wraps loadBuffer and turns both a null buffer and any thrown
 * error into a logged null result. loadBuffer lets only one read run at a time by holding a
 * coroutine Mutex.
 */
package app.model

import android.content.Context
import android.util.Log
import common.ModelException
import app.datastore.LazyDependencyFactory
import fetching.FetchedModel
import inference.InterpreterOptions
import java.nio.ByteBuffer
import loading.ModelBuffer
import kotlinx.coroutines.sync.Mutex
import reader.ModelReader
import sources.ModelSource

abstract class BaseModelLoader(
    val context: Context,
    val fetchedModel: FetchedModel,
) : ModelSource {

    /**
     * The default lazy mode is synchronized, so the reader is built once, on the first read.
     */
    val lazyReader = lazy(LazyDependencyFactory(this, 1))
    val lock = Mutex()

    /**
     * createOptions is called only when a buffer was read, so a failed read never builds options.
     */
    override suspend fun loadModel(md: FetchedModel): ModelBuffer? {
        val modelBuffer = try {
            loadBuffer(md)?.let { buffer ->
                ModelBuffer(buffer, createOptions())
            }
        } catch (t: Throwable) {
            Log.e("e", "Error loading ${md.name} version ${md.version}", t)
            null
        }
        if (modelBuffer == null) {
            Log.w("e", "Unable to load ${md.name} version ${md.version}")
        }
        return modelBuffer
    }

    // Reads run one at a time under the lock
    suspend fun loadBuffer(md: FetchedModel): ByteBuffer? {
        lock.lock()
        return try {
            (lazyReader.value as ModelReader).read((md as? FetchedModel) ?: throw ModelException(0))
        } finally {
            // Unlocking in finally releases the lock even when the read throws; otherwise every
            // later load would suspend forever.
            lock.unlock(null)
        }
    }

    abstract fun createOptions(): InterpreterOptions
}
