/*
 * Gathers static helpers of three kinds. Readers pull typed values out of a Store's options, or
 * out of Options and Parameters maps, each with a fixed default. Small string builders and
 * number-to-name tables format values. One-line forwarders pass a lookup result or a new event on
 * to another object. The methods share no state and can be called in any order, and each store
 * method reaches through store.options() again on every call.
 */
package app.dispatch;

import app.options.OptionKey;
import app.options.Options;
import app.options.OptionsBuilder;
import app.options.Parameters;
import app.options.Store;
import app.options.CaptureMode;
import app.options.ResultSource;
import app.options.Status;

import app.booking.SwitchingCallback;
import app.catalog.CatalogEntry;
import app.input.Dispatcher;
import app.model.EditField;
import app.lookup.Registry;
import app.payload.Payload;
import app.settings.SettingsHolder;
import app.target.TargetKeys;
import app.ui.panel.PanelEvent;

import db.Emitter;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;

/**
 * Holds only static methods and no fields; being abstract, it is not instantiated directly.
 */
public abstract class CacheHelpers {
    /**
     * Maps a numeric cache kind to its name: 3 gives "DATA_DISK_CACHE", while any value outside 1
     * to 5, such as 0 or 6, gives the four-letter string "null" rather than a null reference.
     */
    public static String cacheTypeName(int errorType) {
        switch (errorType) {
            case 1: return "LOCAL";
            case 2: return "REMOTE";
            case 3: return "DATA_DISK_CACHE";
            case 4: return "RESOURCE_DISK_CACHE";
            case 5: return "MEMORY_CACHE";
            default: return "null";
        }
    }

    public static boolean containsKey(Store store, OptionKey option) {
        return store.options().contains(option);
    }

    public static void applyOption(Store store, SwitchingCallback callback) {
        store.options().visit(callback);
    }

    /**
     * Returns the INT_VALUE option, or -1 when it is absent; a stored value that is not an Integer
     * fails the cast with ClassCastException.
     */
    public static int getIntValue(Options options) {
        return (Integer) options.getOrDefault(Options.INT_VALUE, -1);
    }

    /**
     * With both statuses null the result is CaptureMode.EMPTY, and with one null the other alone
     * supplies the entries. Otherwise the builder starts from status2 and each key of status1 is
     * put on top with its own priority and value, so status1's entries are applied last; how a key
     * already present from status2 is settled is left to OptionsBuilder.put.
     */
    public static Status mergeOptions(Status status1, Status status2) {
        if (status1 == null && status2 == null) {
            return CaptureMode.EMPTY;
        }

        OptionsBuilder optionsBuilder;
        if (status2 != null) {
            optionsBuilder = OptionsBuilder.copyOf(status2);
        } else {
            optionsBuilder = OptionsBuilder.create();
        }

        if (status1 != null) {
            for (OptionKey option : (Set<OptionKey>) status1.keys()) {
                ResultSource oldValue = status1.priorityOf(option);
                Object optionKey = status1.get(option);
                optionsBuilder.put(option, oldValue, optionKey);
            }
        }

        return CaptureMode.from(optionsBuilder);
    }

    public static ResultSource getEntry(Store store, OptionKey key) {
        return store.options().priorityOf(key);
    }

    public static Set getKeys(Store store, OptionKey key) {
        return store.options().prioritiesOf(key);
    }

    /**
     * Reads SIZE with 0 as the default, so an absent entry and a stored zero look the same to
     * callers.
     */
    public static int readSize(Parameters params) {
        return (Integer) params.getOrDefault(Parameters.SIZE, 0);
    }

    /**
     * Reads the NAME key defined in TargetKeys rather than one from Parameters; the caller's
     * defaultValue comes back when it is absent.
     */
    public static String readString(Parameters params, String defaultValue) {
        return (String)params.getOrDefault(TargetKeys.NAME, defaultValue);
    }

    /**
     * Appends to the caller's builder, so the returned string also holds anything already in it: a
     * builder holding "a" given "b" and "c" returns "abc" and keeps that content.
     */
    public static String appendTwoStrings(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static int readCount(Options options) {
        return (Integer) options.getOrDefault(Options.COUNT, 0);
    }

    /**
     * Same shape as cacheTypeName but for stage numbers: 5 gives "ENCODE", and anything outside 1
     * to 6 gives the string "null".
     */
    public static String stageToString(int stage) {
        switch (stage) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    /**
     * A missing FLAG reads as false.
     */
    public static boolean readFlag(Parameters params) {
        return (Boolean)params.getOrDefault(Parameters.FLAG, Boolean.FALSE);
    }

    public static Set getKeySet(Store store) {
        return store.options().keys();
    }

    public static Object getValue(Store store, OptionKey key) {
        return store.options().get(key);
    }

    /**
     * Writes nothing to the store; it returns the stored value for key, or the given value when
     * the key has none.
     */
    public static Object setValue(Store store, OptionKey key, Object value) {
        return store.options().getOrDefault(key, value);
    }

    /**
     * Returns the value stored for key under the given priority entry, through getWithPriority;
     * nothing is added to the store.
     */
    public static Object putEntry(Store store, OptionKey key, ResultSource entry) {
        return store.options().getWithPriority(key, entry);
    }

    /**
     * Joins the pieces in argument order, for example ("n=", 1, "/", 2, ".") builds "n=1/2."; the
     * builder is returned without toString so callers can append more.
     */
    public static StringBuilder buildMessage(String templateStart, int part1, String part2, int part3, String templateEnd) {
        return new StringBuilder(templateStart)
            .append(part1)
            .append(part2)
            .append(part3)
            .append(templateEnd);
    }

    /**
     * Puts number between prefix and separator regardless of the argument order: (5, "x", ";")
     * gives "x5;".
     */
    public static String joinIntAndStrings(int number, String prefix, String separator) {
        return new StringBuilder(prefix).append(number).append(separator).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Like appendTwoStrings, this changes the caller's builder and returns its whole content,
     * earlier text included.
     */
    public static String appendIntAndString(StringBuilder builder, int intValue, String strValue) {
        builder.append(intValue);
        builder.append(strValue);
        return builder.toString();
    }

    /**
     * Lists a closed Kotlin progression, whose end is included only when a step lands on it: (1,
     * 7, 3) gives [1, 4, 7], (1, 8, 3) also stops at 7, and (5, 1, -2) counts down to [5, 3, 1]; a
     * step of 0 throws IllegalArgumentException.
     */
    public static List intRange(int from, int to, int step) {
        return CollectionsKt.toList(IntProgression.Companion.fromClosedRange(from, to, step));
    }

    public static void applyConfig(SettingsHolder holder, EditField field) {
        field.setText(holder.strings().fieldText());
    }

    /**
     * Looks the name up first and emits whatever the registry returns, so the emitter receives the
     * entry, not the name.
     */
    public static void registerName(Registry registry, String name, Emitter emitter) {
        CatalogEntry entry = registry.lookup(name);
        emitter.emit(entry);
    }

    /**
     * Wraps event, action and payload into one PanelEvent and hands it to the dispatcher straight
     * away.
     */
    public static void postEvent(String event, String action, Payload payload, Dispatcher dispatcher) {
        dispatcher.dispatch(new PanelEvent(event, action, payload));
    }

    public static String appendText(String text, String suffix) {
        return new StringBuilder(text).append(suffix).toString();
    }
}
