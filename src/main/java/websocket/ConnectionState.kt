package websocket

/** Life stages of one WebSocket link, in the only order StatefulWebSocketListener allows. */
internal enum class ConnectionState {
  CONNECTING,
  CONNECTED,
  DISCONNECTED
}
