package app.processing;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The processors running now: each registers when it starts and is unregistered when it stops. */
public final class ProcessorRegistry {
    public static final ProcessorRegistry INSTANCE = new ProcessorRegistry();

    private final Set<Processor> running = new LinkedHashSet<>();

    public synchronized void register(Processor processor) {
        running.add(processor);
    }

    public synchronized void unregister(Processor processor) {
        running.remove(processor);
    }

    public synchronized Set<Processor> running() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(running));
    }
}
