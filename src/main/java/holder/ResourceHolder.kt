/*
 * Wraps one target object and exposes it through many unrelated interfaces, with each method
 * casting target to the type it needs. Only the methods that match the target's actual type can
 * run without a ClassCastException. The kind number picks the default target in initialTarget and
 * chooses branches in onSuccess, onFailure(Throwable) and createSource. Method groups share state
 * only through the target: the buffer pool pair locks the same ArrayDeque, and the
 * checksummed-stream readers move position, CRC and bytesRead together.
 */
package holder

import actions.ActionQueue
import app.startup.ActionRunnable
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import archive.ChecksummedStream
import archive.ProviderHolder
import books.Book
import cache.CachePut
import camera.ClosableResource
import camera.ImageProxy
import camera.ProcessingImageReader
import camera.SurfaceProcessor
import capture.Callback
import app.options.CaptureMode
import app.options.OptionKey as ConfigKey
import capture.ImageInfoBundle
import capture.ImageReaderHandle
import capture.Listener
import app.options.ResultSource
import capture.Selector
import app.options.Status
import app.model.Card
import checks.Checks
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.tasks.OnFailureListener
import completion.Handle
import completion.Updater
import consume.Consumer
import convert.Converter
import app.crypto.ByteTransform
import datastore.ReadError
import datastore.Reader
import app.dispatch.CacheHelpers
import enums.Enums
import errors.FormattedException
import events.EventListener
import factory.Transformer
import futures.Lookup
import futures.Target
import holders.StateHolder
import app.analytics.Reporter
import app.analytics.RequestSink
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.CRC32
import locator.Components
import locator.ServiceLocator
import logging.Logger
import net.Endpoint
import app.booking.SwitchingCallback
import origin.Origin
import parser.Node
import pool.PooledItem
import produce.Producer
import schemes.SchemeNames
import sources.AssetSource
import app.loader.Handler2
import sources.Observer2
import sources.Processor
import app.loader.SourceLoader as Source
import app.loader.SourceRequest
import sources.StreamSource
import state.StateParts
import streams.AssetStream
import streams.ContentStream
import streams.Stream
import ui.Dispatcher
import validation.Require

/**
 * target is not type-checked at construction. kind is compared only in onSuccess,
 * onFailure(Throwable), createSource and initialTarget, and any other value takes their else
 * branches.
 */
class ResourceHolder(
  val target: Any?,
  val kind: Int,
) : Reader, Lookup, Listener,
  Callback, OnFailureListener, ByteTransform, Transformer, Updater, Converter, Reporter, Handler2,
  Processor,
  Observer2 {
  /**
   * Derives target from kind. For example, kind 20 yields an empty ArrayDeque for obtainBuffer and
   * recycleBuffer, kind 12 a SHA-256 MessageDigest for transform, and any unlisted kind a
   * ServiceLocator from Components.
   */
  constructor(kind: Int) : this(initialTarget(kind), kind)

  /**
   * The lambda becomes the target that recover invokes. No when in this class matches kind 5, so
   * it falls to every else branch.
   */
  constructor(produceNewData: (ReadError) -> Any?) : this(produceNewData, 5)

  /**
   * Kind 16 is fixed. The null check runs only after the primary constructor has already stored
   * the source as target.
   */
  constructor(source: Origin?) : this(source, 16) {
    Require.notNull(source)
  }

  /**
   * This and the other ConfigKey methods pass the holder itself to CacheHelpers. The holder keeps
   * no field of its own for these entries.
   */
  override fun entries(): Set<*> = CacheHelpers.getKeySet(this)

  fun reset() {
  }

  override fun lookup(c: ConfigKey, x: ResultSource): Any? = CacheHelpers.putEntry(this, c, x)

  override fun getByKey(c: ConfigKey): Any? = CacheHelpers.getValue(this, c)

  /**
   * Looks the card up in the book's cache entries. An absent or null entry gives an empty Maybe,
   * and a value that is not a Node makes the cast throw.
   */
  fun findEntry(card: Card): Maybe<*> {
    val node: Node? = (target as Book).cache.entries[card] as Node?
    return if (node != null) Maybe.just(node) else MaybeEmpty.INSTANCE
  }

  /**
   * Passes the cache's current values to the cache's source and returns the Observable that the
   * source builds from them.
   */
  fun observeValues(): Observable<*> {
    val cache: CachePut = (target as Book).cache
    return cache.source.observeAll(cache.entries.values)
  }

  override fun setValue(c: ConfigKey, o: Any?): Any? = CacheHelpers.setValue(this, c, o)

  // Default port for the endpoint's scheme: 443 for the first, 80 for the second.
  fun getPort(): Int {
    val scheme: Int = (target as Endpoint).scheme
    // Enums.ordinal turns the scheme into a position. Any position other than 0 or 1 throws
    // AssertionError, naming the scheme through SchemeNames.
    return when (Enums.ordinal(scheme)) {
      0 -> 443
      1 -> 80
      else -> throw AssertionError(
        SchemeNames.name(scheme) + " not handled",
      )
    }
  }

  override fun containsKey(c: ConfigKey): Boolean = CacheHelpers.containsKey(this, c)

  /**
   * Reuses a pooled item when the deque holds one and otherwise allocates a new one. The deque
   * itself is the lock, so obtain and recycle never interleave.
   */
  fun obtainBuffer(): PooledItem {
    val pool = target as ArrayDeque<PooledItem>
    synchronized(pool) {
      val item: PooledItem? = (target as ArrayDeque<PooledItem>).poll()
      return if (item != null) item else PooledItem()
    }
  }

  fun recycleBuffer(item: PooledItem) {
    val pool = target as ArrayDeque<PooledItem>

    synchronized(pool) {
      // Caps the pool at 10 items. With 10 already held, the offered item is simply not kept; for
      // example, an eleventh recycle leaves the pool unchanged.
      if ((target as ArrayDeque<PooledItem>).size < 10) {
        (target as ArrayDeque<PooledItem>).offer(item)
      }

      return
    }
  }

  fun onResume() {
  }

  /**
   * 8 is View.GONE, so the view also stops taking layout space. The dispatcher is then signalled
   * with 0.
   */
  fun hideView(view: View) {
    view.setVisibility(8)
    val dispatcher = target as Dispatcher
    dispatcher.dispatch(0)
  }

  fun onPause() {
  }

  /**
   * Takes the byte from the in-memory buffer while position is below limit, and otherwise reads
   * one byte from the underlying source. Either way the value is fed to the CRC and counted in
   * bytesRead, so the checksum covers every consumed byte.
   */
  fun readUnsignedByte(): Int {
    val stream: ChecksummedStream = target as ChecksummedStream
    if ((target as ChecksummedStream).limit - stream.position > 0) {
      // Masking with 0xFF turns a signed byte such as -1 into 255.
      val value: Int = stream.buffer[stream.position].toInt() and 0xFF
      stream.position++
      stream.crc.update(value)
      stream.bytesRead++
      return value
    } else {
      val value: Int = stream.source.readByte()
      stream.crc.update(value)
      stream.bytesRead++
      return value
    }
  }

  // Little-endian: low byte first.
  fun readUnsignedShort(): Int = readUnsignedByte() or (readUnsignedByte() shl 8)

  /**
   * Adds the unconsumed buffered bytes to what the source reports as remaining. For example, limit
   * 100, position 60 and 20 remaining in the source give 60.
   */
  fun available(): Int = (
    (target as ChecksummedStream).limit -
      (target as ChecksummedStream).position
    ) + (target as ChecksummedStream).source.remaining

  /**
   * MessageDigest.digest(byte[]) also resets the digest, so each call hashes only its own data.
   */
  override fun transform(data: ByteArray): ByteArray = (target as MessageDigest).digest(
    data
  )

  /**
   * Compares the client with the first element of each stored pair. A match logs a warning and
   * returns without adding anything; otherwise a new k0_2 wrapping the client is stored beside it
   * while the lock is held.
   */
  fun registerListener(client: EventListener) {
    val eventListener: k0_2
    val registry = target as m0_2
    synchronized(registry.e) {
      for (index in 0 until registry.e.size) {
        if (client == (registry.e[index] as Pair<*, *>).first) {
          Log.w(
            registry.a,
            "OnEventListener already registered.",
          )
          return
        }
      }

      eventListener = k0_2(client)
      registry.e.add(Pair(client, eventListener))
    }

    // Registration is first tried on the calling thread. Success returns at once, while any of the
    // eight caught exceptions only logs and falls through to the call below.
    if (registry.h != null) {
      try {
        registry.h!!.registerOnMeasurementEventListener(eventListener)
        return
      } catch (e: RemoteException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: BadParcelableException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: IllegalArgumentException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: IllegalStateException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: NetworkOnMainThreadException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: NullPointerException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: SecurityException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      } catch (e: UnsupportedOperationException) {
        Log.w(
          registry.a,
          "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
        )
      }
    }

    // Reached either when the direct attempt was not possible or when it threw. The same wrapper
    // is handed on inside an n0_2 with 1 as its last argument.
    registry.e(n0_2(registry, eventListener, 1))
  }

  /**
   * target must be the lambda given to the second constructor. The error is passed straight to it
   * and its result is returned.
   */
  override fun recover(error: ReadError): Any? = (target as (ReadError) -> Any?).invoke(
    error
  )

  /**
   * Only enabling enqueues work, and disabling does nothing. Each call with true enqueues another
   * ActionRunnable that wraps this holder.
   */
  fun onEnabledChanged(enabled: Boolean) {
    if (enabled) {
      val queue: ActionQueue = target as ActionQueue
      queue.enqueue(ActionRunnable(queue, this))
    }
  }

  override fun collect(c: ConfigKey): Set<*> = CacheHelpers.getKeys(this, c)

  /**
   * Builds a fresh StateHolder on every call. The casts throw if the producer or consumer is of
   * another type.
   */
  override fun createState(): StateHolder {
    val parts: StateParts = target as StateParts
    return StateHolder(parts.producer as Producer, parts.consumer as Consumer)
  }

  /**
   * Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN. A drawer locked open therefore stays open
   * and false is returned, just as for a closed drawer.
   */
  override fun closeIfOpen(view: View): Boolean {
    val drawer: DrawerLayout = target as DrawerLayout
    return if (drawer.isDrawerOpen(view) &&
      drawer.getDrawerLockMode(
        view
      ) != 2
    ) {
      drawer.closeDrawer(view)
      true
    } else {
      false
    }
  }

  override fun getInfo(c: ConfigKey): ResultSource = CacheHelpers.getEntry(this, c)

  /**
   * kind is ignored here. ContentStream gets 1 as its last argument, while openAsset passes 0 to
   * AssetStream.
   */
  override fun openStream(uri: Uri): Stream = ContentStream(target as ContentResolver, uri, 1)

  /**
   * Checks closed and adds the image while holding the reader's lock. A closed reader, a null
   * latest image or an IllegalStateException while acquiring each end the call with nothing added.
   */
  override fun processLatestImage(imageReader: ImageReaderHandle) {
    val reader = target as ProcessingImageReader
    synchronized(reader.lock) {
      if (reader.closed) {
        return
      } else {
        val image: ImageProxy
        try {
          image = imageReader.acquireLatestImage() ?: return
        } catch (e: IllegalStateException) {
          Logger.error("ProcessingImageReader", "Failed to acquire latest image.", e)
          return
        }

        val tagBundle: ImageInfoBundle = image.imageInfo().tagBundle()
        // The capture id comes from the image's tag bundle under the reader's tagKey, and a
        // missing tag gives null. An image whose id is not in captureIds is closed here, since it
        // is never handed to the bundle.
        val captureId: Int? = tagBundle.tags[reader.tagKey] as Int?
        if (!reader.captureIds.contains(captureId)) {
          Logger.warn("ProcessingImageReader", "ImageProxyBundle does not contain this id: $captureId")
          image.close()
          return
        }

        reader.imageBundle.addImage(image)
      }
    }
  }

  override fun onFailure(e: Exception) {
    // Removes this request's key from the shared RequestEntry.active collection when the request
    // fails.
    RequestEntry.active.remove((target as RequestEntry).key)
  }

  override fun onSuccess(o: Any?) {
    // Kind 6 ignores the result. Every other kind treats it as a Surface and stores it under key 1
    // in the processor's surfaces while holding the processor's lock.
    when (kind) {
      6 -> Unit
      else -> {
        val surface: Surface = o as Surface
        val processor: SurfaceProcessor = target as SurfaceProcessor
        synchronized(processor.lock) {
          processor.surfaces.put(1, surface)
        }
      }
    }
  }

  override fun onRequestFailed(
    key: String?,
    code: Int,
    error: IOException?,
    data: ByteArray?,
    requestHeaders: Map<String?, List<String?>?>?,
  ) {
    (target as RequestSink).handleFailure(key, code, error, data, requestHeaders)
  }

  /**
   * Returns CaptureMode.EMPTY whatever the target or kind.
   */
  override fun getMode(): Status = CaptureMode.EMPTY

  override fun accept(callback: SwitchingCallback) {
    CacheHelpers.applyOption(this, callback)
  }

  /**
   * The handle can be set only once: a second call fails checkState with the given message before
   * anything is overwritten. The returned text embeds the chain's toString.
   */
  override fun setFuture(handle: Handle): String {
    val chain: Target = target as Target
    Checks.checkState("The result can only set once!", chain.handle == null)
    chain.handle = handle
    return "FutureChain[$chain]"
  }

  fun release() {
  }

  override fun openAsset(manager: AssetManager, name: String): Stream = AssetStream(
    manager, name, 0
  )

  /**
   * Kind 27 builds an AssetSource on the AssetManager target, and every other kind builds a
   * StreamSource. Both are given this holder.
   */
  override fun createSource(request: SourceRequest): Source = when (kind) {
    27 -> AssetSource(0, target as AssetManager, this)
    else -> StreamSource(this)
  }

  /**
   * Kind 6 closes the target resource on failure, and all other kinds only log the throwable.
   */
  override fun onFailure(e: Throwable) {
    when (kind) {
      6 -> (target as ClosableResource).close()
      else -> Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", e)
    }
  }

  companion object {
    /**
     * Runs before the primary constructor, so it cannot touch instance state. Kinds 9, 12, 20, 25
     * and 26 get their own targets, and every other kind gets the ServiceLocator looked up in
     * Components.
     */
    private fun initialTarget(kind: Int): Any? {
      val target: Any? = when (kind) {
        9 -> {
          val token: Any = Any()
          // Each selector gets a freshly created token, so no two holders built this way share
          // one.
          Selector(token)
        }

        // A missing SHA-256 provider is rethrown as FormattedException with an empty argument
        // array, so construction fails instead of storing no digest.
        12 -> try {
          MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
          val args = arrayOf<Any>()
          throw FormattedException(
            e,
            "Not supported algorithm SHA-256",
            *args
          )
        }

        20 -> ArrayDeque<PooledItem>()
        25 -> ProviderHolder.INSTANCE
        26 -> AtomicLong()
        else -> Components.INSTANCE.get(ServiceLocator::class.java) as ServiceLocator
      }
      return target
    }

    // Skips count bytes, first from the buffered data, then from the source, while still feeding them into the CRC.
    @JvmStatic
    fun advanceChecksum(holder: ResourceHolder, count: Int) {
      val stream: ChecksummedStream = holder.target as ChecksummedStream
      val buffered: Int = stream.limit - stream.position
      val crc: CRC32 = stream.crc
      var remaining: Int = count
      // Example: with limit 10, position 4 and count 600, 6 bytes come from the buffer, then 594
      // are read from the source in chunks of 512 and 82.
      if (buffered > 0) {
        val skip: Int = minOf(buffered, count)
        crc.update(stream.buffer, stream.position, skip)
        stream.position += skip
        remaining = count - skip
      }

      if (remaining > 0) {
        // One 512-byte scratch array is reused for every chunk, so memory stays fixed however
        // large count is.
        val scratchBuffer = ByteArray(512)
        var offset = 0
        while (offset < remaining) {
          val chunkSize: Int = minOf(remaining - offset, 512)
          stream.source.readFully(0, chunkSize, scratchBuffer)
          crc.update(scratchBuffer, 0, chunkSize)
          offset += chunkSize
        }
      }

      // bytesRead grows by the whole count, in line with readUnsignedByte's one-per-byte counting.
      stream.bytesRead += count
    }
  }
}
