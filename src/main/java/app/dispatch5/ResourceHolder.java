/*
 * Holds three untyped slots, first, second and third, whose meaning is set by the constructor
 * used, and gives each kind its own methods. Kind 5 reads image type, orientation or a bitmap from
 * a file descriptor through a list of header parsers; e and c take from and return to an object
 * pool; kind 4 hands call callbacks to an executor; kind 3 stores addresses, attributes and a
 * key-value option table; kind 9 reference-counts one shared Processor. No method except toString
 * checks kind, so each method works only on an instance built for it.
 */
package app.dispatch5;

import D.W_2;

import com.google.common.base.MoreObjects;

import Le.I_2;
import Le.N_2;
import Le.b0_2;
import Le.d0_2;
import Le.l0;
import Le.n0_2;

import Me.i2_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.util.Pools;

import app.config.Settings;
import app.data.DataSource;
import app.domain.Command;
import app.domain.CommandType;
import app.exec.Worker;
import app.lifecycle.Cleanup;
import app.listeners.StopListener;
import app.logging.EventTracker;
import app.messages.OutgoingMessage;
import app.os.ProcessorHandler;
import app.processing.Connection;
import app.processing.Processor;
import app.receivers.ReceiverRegistration;
import app.state.StateMonitor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.Verifiers;

import io.reactivex.rxjava3.core.Scheduler;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ResourceHolder implements Me.x_2 {
    /**
     * Slot types vary by constructor; the argument order differs between constructors, so check
     * the one used before reading a slot.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Only toString reads this; the constructors with explicit kinds set 0, 3, 4, 5, 6 or 9.
     */
    public final int kind;
    /**
     * The slots under the names the cancel screen reads them by (kinds 0 and 6): repository the
     * gateway, primary the source or converter, secondary the holder or scheduler.
     */
    public Object repository;
    public Object primary;
    public Object secondary;

    /**
     * Leaves every slot null, so any method that reads a slot fails until the slots are filled.
     */
    public ResourceHolder(int i) {
        this.kind = i;
    }

    /**
     * Returns an object to the pool in third: a Poolable is marked recycled so its verifier can
     * flag later use, the Resetter in second clears it, and the result is whatever the pool's
     * release reports.
     */
    public final boolean c(Object obj) {
        if (obj instanceof FactoryPools.Poolable) {
            Verifiers.setRecycled(((FactoryPools.Poolable) obj).getVerifier(), true);
        }
        ((FactoryPools.Resetter) this.second).reset(obj);
        return ((Pools.Pool) this.third).release(obj);
    }

    @Override
    public final void d(n0_2 status, Me.w_2 progress, b0_2 trailers) {
        // Runs deliverClose between Ze.b_2 calls; if it throws, the closing call still runs and
        // any failure from it is attached as suppressed, so the first throwable is the one
        // rethrown.
        Ze.b_2.c();
        try {
            Ze.c_2 tag = ((Me.u_2) this.third).b;
            Ze.b_2.a();
            deliverClose(status, trailers);
        } catch (Throwable th) {
            try {
                Ze.b_2.a.getClass();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        Ze.b_2.a.getClass();
    }

    /**
     * Takes an instance from the pool in third, or on a miss creates one with the Factory in first
     * and logs it at verbose level (2) when that tag is loggable.
     */
    public final Object e() {
        Object instance = ((Pools.Pool) this.third).acquire();
        if (instance == null) {
            instance = ((FactoryPools.Factory) this.first).create();
            StringBuilder sb = new StringBuilder("Created new ");
            sb.append(instance.getClass());
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", sb.toString());
            }
        }
        if (instance instanceof FactoryPools.Poolable) {
            // Clears the recycled mark so the reused instance passes its verifier.
            Verifiers.setRecycled(((FactoryPools.Poolable) instance).getVerifier(), false);
        }
        return instance;
    }

    /**
     * Hands the producer on by wrapping it in Me.s_2 and giving that to call.c.execute, inside the
     * same Ze.b_2 wrapping as d.
     */
    @Override
    public final void b(i2_2 producer) {
        Me.u_2 call = (Me.u_2) this.third;
        Ze.b_2.c();
        try {
            Ze.c_2 tag = call.b;
            Ze.b_2.a();
            Ze.b_2.b();
            call.c.execute(new Me.s_2(this, producer));
        } catch (Throwable th) {
            try {
                Ze.b_2.a.getClass();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        Ze.b_2.a.getClass();
    }

    public final Bitmap a(BitmapFactory.Options options) throws IOException {
        // Rewinds the descriptor first, since j and g read the same file and leave its offset
        // moved.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.third).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * Intentionally empty.
     */
    public final void f() {
    }

    public final void deliverClose(n0_2 status, b0_2 trailers) {
        Me.u_2 call = (Me.u_2) this.third;
        Le.q_2 deadline = call.i_2.a;
        call.f.getClass();
        if (deadline == null) {
            deadline = null;
        }
        // A cancellation is rewritten only when a deadline exists and its b() check passes: the
        // status becomes n0_2.h with a message carrying the text that call.j.g wrote into the W_2
        // object, and the trailers are replaced by a new empty b0_2.
        if (status.a == l0.CANCELLED && deadline != null && deadline.b()) {
            W_2 insight = new W_2(1);
            call.j.g(insight);
            status = n0_2.h.b("ClientCall was cancelled at or after deadline. " + insight);
            trailers = new b0_2();
        }
        Ze.b_2.b();
        // Delivery goes through call.c.execute with the status and trailers as they stand after
        // the check above.
        call.c.execute(new Me.r_2(this, status, trailers));
    }

    @Override
    public final void i() {
        Me.u_2 call = (Me.u_2) this.third;
        d0_2 methodType = (d0_2) call.a.g;
        methodType.getClass();
        // For UNARY and SERVER_STREAMING method types this does nothing; all other types get an
        // Me.t_2 task queued on call.c.
        if (methodType != d0_2.UNARY && methodType != d0_2.SERVER_STREAMING) {
            Ze.b_2.c();
            try {
                Ze.b_2.a();
                Ze.b_2.b();
                call.c.execute(new Me.t_2(this));
            } catch (Throwable th) {
                try {
                    Ze.b_2.a.getClass();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
                throw th;
            }
            Ze.b_2.a.getClass();
            return;
        }
    }

    /**
     * Scans third, a table of {key, value} rows, for the row whose key equals N_2.c and returns
     * its value; an empty table or no match gives null, and only the first match counts.
     */
    public final Object findCustomOption() {
        I_2 key = N_2.c;
        int i = 0;
        while (true) {
            Object[][] options = (Object[][]) this.third;
            if (i >= options.length) {
                return null;
            }
            if (key.equals(options[i][0])) {
                return options[i][1];
            }
            i++;
        }
    }

    /**
     * Asks each parser in list order for the image type and returns the first answer other than
     * UNKNOWN; an empty list or all UNKNOWN answers give UNKNOWN.
     */
    public final ImageHeaderParser.ImageType j() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool arrayPool = (ArrayPool) this.first;
        List list = (List) this.second;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageHeaderParser.ImageType imageType;
            try {
                // Each attempt wraps a freshly rewound descriptor in a buffered stream that
                // borrows buffers from the array pool.
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                imageType = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                // Rewinds even when a parser throws, so a caller that catches the error can still
                // read from the start.
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            // Rewinding after each parser lets the next parser, or a later decode, start at offset
            // 0.
            rewinder.rewindAndGet();
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Starts the shared processor on first use and records the owner.
    public final synchronized Processor acquire(Object owner) {
        // The Processor is created lazily on the first acquire, with this holder and the Settings
        // passed in; synchronized with release so creation and teardown never overlap.
        if (this.third == null) {
            Processor processor = new Processor(this, (Settings) this.first);
            this.third = processor;
            processor.start();
        }
        ((HashSet) this.second).add(owner);
        return (Processor) this.third;
    }

    // Tears the processor down once its last owner has released it.
    public final synchronized void release(Object owner) {
        HashSet owners = (HashSet) this.second;
        // Releasing an unknown owner, or one while other owners remain, does nothing.
        if (owners.remove(owner) && owners.isEmpty()) {
            Processor processor = (Processor) this.third;
            Object[] args = {processor};
            EventTracker log = processor.log;
            log.info("Processor({}) is stopping...", args);
            ArrayList listeners = processor.listeners;
            if (listeners != null) {
                // Stop listeners are called from the last registered to the first.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    ((StopListener) listeners.get(i)).onStop(processor);
                }
            }
            ReceiverRegistration registration = processor.getReceiverRegistration();
            if (registration != null) {
                // The callback is cleared before the receiver is unregistered.
                registration.callback = null;
                registration.context.unregisterReceiver(registration.receiver);
            }
            Connection connection = processor.connection;
            // EXIT is sent only when a session exists and the connection is up, yet "Exit sent."
            // is logged whenever a session exists.
            if (connection.session != null) {
                CommandType type = CommandType.EXIT;
                Command command = new Command(type);
                if (connection.isConnected()) {
                    connection.send(new OutgoingMessage(command));
                }
                log.debug("Exit sent.");
            }
            Cleanup.dispose(processor.disposable);
            Worker worker = processor.worker;
            // The worker is stopped before its pool's executor is shut down.
            worker.stop();
            worker.pool.executor.shutdown();
            ((ProcessorHandler) processor.handler).removeCallbacksAndMessages(null);
            StateMonitor monitor = (StateMonitor) processor.monitor;
            monitor.listener = null;
            monitor.reset();
            processor.pending.clear();
            processor.registry.unregister(processor);
            log.info("Processor({}) is stopped.", processor);
            // Clearing third makes the next acquire start a new Processor.
            this.third = null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
                helper.add("addrs", (List) this.first);
                helper.add("attrs", (Le.b_2) this.second);
                // deepToString prints the contents of each option row rather than array
                // identities.
                helper.add("customOptions", Arrays.deepToString((Object[][]) this.third));
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Argument order maps obj to third, obj2 to first and obj3 to second, with any kind.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Starts an ArgsBuilder with default attributes Le.b_2.b and an option table of 0 rows by 2
     * columns, so findCustomOption on it returns null.
     */
    public static ArgsBuilder newBuilder() {
        ArgsBuilder builder = new ArgsBuilder();
        builder.attrs = Le.b_2.b;
        // empty table of {key, value} option pairs
        builder.customOptions = (Object[][]) Array.newInstance(Object.class, new int[] {0, 2});
        return builder;
    }

    @Override
    public final void m(b0_2 headers) {
        // Same wrapping and executor hand-off as b, for headers.
        Me.u_2 call = (Me.u_2) this.third;
        Ze.b_2.c();
        try {
            Ze.c_2 tag = call.b;
            Ze.b_2.a();
            Ze.b_2.b();
            call.c.execute(new Me.s_2(this, headers));
        } catch (Throwable th) {
            try {
                Ze.b_2.a.getClass();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        Ze.b_2.a.getClass();
    }

    /**
     * Same loop as j, but for orientation: -1 means the parser could not tell, and the first other
     * value is returned; -1 if none can.
     */
    public final int g() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool arrayPool = (ArrayPool) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) arrayList.get(i);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(stream, arrayPool);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                rewinder.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            rewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Kind 5; a null pool or list throws before the descriptor is wrapped in a rewinder.
     */
    public ResourceHolder(ParcelFileDescriptor descriptor, ArrayList arrayList, ArrayPool arrayPool) {
        this.kind = 5;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.first = arrayPool;
        Preconditions.checkNotNull(arrayList, "Argument must not be null");
        this.second = arrayList;
        this.third = new ParcelFileDescriptorRewinder(descriptor);
    }

    public static void requireApiBelow29() {
        // Throws an Error, not an exception, on API level 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Kind 9 starts with an empty owner set and a null processor, which acquire fills on demand.
     */
    public ResourceHolder(Settings settings) {
        this.kind = 9;
        this.second = new HashSet();
        this.first = settings;
    }

    /**
     * Kind 0 gets a logger for this class in first and stores source and holder twice, in second
     * and third and again in primary and secondary.
     */
    public ResourceHolder(Object source, Object holder) {
        this.kind = 0;
        this.first = EventTracker.forClass(ResourceHolder.class);
        this.second = source;
        this.third = holder;
        this.primary = source;
        this.secondary = holder;
    }

    /**
     * Kind 4: the call goes in third, where d, b, m, i and deliverClose read it; the listener goes
     * in first.
     */
    public ResourceHolder(Me.u_2 call, Le.e_2 listener) {
        this.kind = 4;
        this.third = call;
        this.first = listener;
    }

    /**
     * Kind 6 also copies its three arguments into repository, primary and secondary.
     */
    public ResourceHolder(DataSource gateway, Object converter, Scheduler scheduler) {
        this.kind = 6;
        this.first = gateway;
        this.second = converter;
        this.third = scheduler;
        this.repository = gateway;
        this.primary = converter;
        this.secondary = scheduler;
    }

    /**
     * Kind 3; each argument is checked for null before it is stored, so a partly built holder is
     * never left behind.
     */
    public ResourceHolder(List list, Le.b_2 attrs, Object[][] objArr) {
        this.kind = 3;
        Preconditions.checkNotNull(list, "addresses are not set");
        this.first = list;
        Preconditions.checkNotNull(attrs, "attrs");
        this.second = attrs;
        Preconditions.checkNotNull(objArr, "customOptions");
        this.third = objArr;
    }
}
