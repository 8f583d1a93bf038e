/*
 * Manages the resources shared by outgoing WebSocket connections. reset() creates a fresh
 * executor, OkHttp connection pool and thread scheduler, and has to run before connect() or
 * shutdown() because both read those lateinit fields. connect() wraps a ConnectSubscriber in a
 * Completable that subscribes on that scheduler. shutdown() closes and forgets every socket in
 * openSockets, then releases the resources.
 */
package websocket

import app.background.ConnectSubscriber
import app.connection.Transport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.log.ProcessListener
import okhttp3.ConnectionPool
import okhttp3.WebSocket
import app.urls.Candidate

/**
 * A simple WebSocket connector implementation.
 */
internal class OkWebSocketConnector : Transport {
  lateinit var singleThreadExecutor: ExecutorService
  lateinit var connectionPool: ConnectionPool
  lateinit var webSocketScheduler: Scheduler
  val openSockets: MutableSet<WebSocket> = mutableSetOf()

  override fun connect(
    serverURLDescription: Candidate,
    socketListener: ProcessListener
  ): Completable {
    return Completable
      .create(ConnectSubscriber(serverURLDescription, this, socketListener, 21))
      .subscribeOn(webSocketScheduler)
  }

  override fun reset() {
    singleThreadExecutor = Executors.newSingleThreadExecutor()
    connectionPool = ConnectionPool()
    webSocketScheduler = Schedulers.newThread()
  }

  override fun shutdown() {
    // Code 1000 is the WebSocket normal-closure status; clearing the set afterwards keeps a later
    // shutdown from closing these sockets again.
    openSockets.forEach { socket ->
      socket.close(1000, null)
    }
    openSockets.clear()

    connectionPool.evictAll()

    webSocketScheduler.shutdown()
    singleThreadExecutor.shutdown()
  }

}
