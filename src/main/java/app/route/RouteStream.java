/*
 * Serves two separate roles depending on the constructor, reusing the same untyped fields with
 * different meanings. Built from an AddressSource, it holds an ordered list of RouteItem objects
 * in store, listeners in data and a logger in context, and uses owner to resolve addresses for
 * points picked on the map. Built from a client stream, it frames one request message:
 * writePayload buffers the bytes into data, and close sends them with the headers kept in context.
 * Calling a method meant for the other role fails on its casts.
 */
package app.route;

import app.util.LocationUtils;

import app.stream.PayloadBytes;

import app.rpc.Headers;
import app.rpc.MessageTracer;
import app.rpc.PayloadCompressor;

import app.rpc.internal.ClientStream;
import app.rpc.internal.MessageFramer;
import app.rpc.internal.TraceContext;

import app.rpc.transport.TransportStream;

import app.address.AddressSource;
import checks.Checks;
import app.geocoder.AddressResolver;
import app.listeners.RouteListener;
import app.rx.DisposableUtils;

import app.logging.EventTracker;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.io.IOException;
import java.util.ArrayList;

import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;

import app.payload.PayloadStream;

public final class RouteStream
  implements MessageFramer {

  /**
   * In the route role this is the address source, cast to AddressResolver; in the framer role it
   * is the stream whose sink receives the message.
   */
  public final Object owner;
  public Object context;
  public final Object store;
  public Object data;
  public boolean closed;

  /**
   * data starts null here, which is what lets writePayload run exactly once before close.
   */
  public RouteStream(ClientStream owner, Headers headers, TraceContext traceContext) {
    this.owner = owner;
    Checks.checkNotNull(headers, "headers");
    this.context = headers;
    this.store = traceContext;
  }

  public RouteStream(AddressSource source) {
    this.context = EventTracker.forClass(RouteStream.class);
    this.store = new ArrayList<>();
    this.data = new ArrayList<>();
    this.closed = false;
    this.owner = source;
  }

  /**
   * Listeners get the changed index and the new item; a null item signals that the index was
   * removed.
   */
  public void notifyItemChanged(int index, RouteItem item) {
    for (RouteListener listener : (ArrayList<RouteListener>) this.data) {
      listener.onItemChanged(index, item);
    }
  }

  /**
   * Indexes at or past the end give null, while a negative index reaches ArrayList.get and throws.
   */
  public RouteItem getItem(int index) {
    ArrayList items = (ArrayList) this.store;
    if (items.size() > index) {
      return (RouteItem) items.get(index);
    }
    return null;
  }

  /**
   * Items detached by removal or replacement have route set to null, so they are rejected here as
   * alien too.
   */
  public void checkItem(RouteItem item) {
    if (item == null) {
      throw new RuntimeException("Item is null.");
    }
    if (item.route != this) {
      throw new RuntimeException("Alien route item.");
    }
  }

  public RouteItem createItem(AddressBuilder address) {
    return new RouteItem(this, address, null);
  }

  public RouteItem createPointItem(GeoPoint geoPoint) {
    AddressBuilder builder = new AddressBuilder(AddressType.POINT_ON_MAP);
    builder.location = LocationUtils.toLocation(geoPoint, 0.0F);
    // After close no lookup is started and the item gets an empty resolution instead.
    Maybe resolution = this.closed ? MaybeEmpty.INSTANCE : ((AddressResolver) this.owner).resolve(geoPoint);
    return new RouteItem(this, builder, resolution);
  }

  public int getSize() {
    return ((ArrayList) this.store).size();
  }

  public void insertItem(int index, RouteItem item) {
    checkItem(item);
    ArrayList items = (ArrayList) this.store;
    // At an existing index the old item is detached and overwritten, not shifted. For example,
    // with size 3, index 1 replaces in place and index 3 appends.
    if (items.size() > index) {
      RouteItem previous = (RouteItem) items.get(index);
      if (previous != null) {
        DisposableUtils.dispose(previous.subscription);
        previous.route = null;
      }
    }
    if (items.size() > index) {
      items.set(index, item);
    } else {
      // An index past the end, say 5 with size 3, makes add throw; the item is logged and appended
      // at 3, yet listeners are still told 5.
      try {
        items.add(index, item);
      } catch (Exception e) {
        String message = "Error on add item to route (index = " + index + ", size = " + items.size() + ").";
        ((EventTracker) this.context).error(message, e);
        items.add(item);
      }
    }
    notifyItemChanged(index, item);
  }

  /**
   * Later items shift down, but listeners only hear about the removed index; an out-of-range index
   * is logged and the exception is rethrown unchanged.
   */
  public void removeItem(int index) {
    ArrayList items = (ArrayList) this.store;
    RouteItem removed;
    try {
      removed = (RouteItem) items.remove(index);
    } catch (Exception e) {
      String message = "Error on remove point by index from route (index = " + index + ", size = " + items.size() + ").";
      ((EventTracker) this.context).error(message, e);
      throw e;
    }
    if (removed != null) {
      DisposableUtils.dispose(removed.subscription);
      removed.route = null;
    }
    notifyItemChanged(index, null);
  }

  public void replaceItem(int index, RouteItem item) {
    checkItem(item);
    ArrayList items = (ArrayList) this.store;
    // Unlike insertItem, an index past the end throws here instead of appending.
    RouteItem previous = (RouteItem) items.get(index);
    if (previous != null) {
      DisposableUtils.dispose(previous.subscription);
      previous.route = null;
    }
    items.set(index, item);
    notifyItemChanged(index, item);
  }

  public void addItem(RouteItem item) {
    checkItem(item);
    ArrayList items = (ArrayList) this.store;
    items.add(item);
    notifyItemChanged(items.size() - 1, item);
  }

  @Override
  public void close() {
    // Marking closed first means later point items skip address lookups; writePayload must already
    // have run, or the state check fails before anything is sent.
    this.closed = true;
    Checks.checkState("Lack of request message. GET request is only supported for unary requests", (byte[]) this.data != null);
    ((TransportStream) this.owner).sink.writeHeaders((Headers) this.context, (byte[]) this.data);
    this.data = null;
    this.context = null;
  }

  @Override
  public void setMaxMessageSize(int size) {
  }

  @Override
  public MessageFramer setCompressor(PayloadCompressor compressor) {
    return this;
  }

  @Override
  public void flush() {
  }

  @Override
  public boolean isClosed() {
    return this.closed;
  }

  @Override
  public void writePayload(PayloadStream payload) {
    // A second call fails, because the first leaves data non-null.
    Checks.checkState("writePayload should not be called multiple times", (byte[]) this.data == null);
    try {
      this.data = PayloadBytes.toByteArray(payload);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    TraceContext traceContext = (TraceContext) this.store;
    // Every size reported below is the raw byte count, since no compressor is applied. A 120-byte
    // payload gives onMessageSent(120, 120, 0), onWireSize(120) and onUncompressedSize(120).
    for (MessageTracer tracer : traceContext.tracers) {
      tracer.onMessage(0);
    }
    byte[] bytes = (byte[]) this.data;
    long wireSize = bytes.length;
    long uncompressedSize = bytes.length;
    for (MessageTracer tracer : traceContext.tracers) {
      tracer.onMessageSent(wireSize, uncompressedSize, 0);
    }
    long messageSize = ((byte[]) this.data).length;
    MessageTracer[] tracers = traceContext.tracers;
    for (MessageTracer tracer : tracers) {
      tracer.onWireSize(messageSize);
    }
    long rawSize = ((byte[]) this.data).length;
    for (MessageTracer tracer : tracers) {
      tracer.onUncompressedSize(rawSize);
    }
  }
}
