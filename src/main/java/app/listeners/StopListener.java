package app.listeners;

import app.processing.Processor;

/** Hears that the processor is stopping, before its connection and worker go down. */
public interface StopListener {
    void onStop(Processor processor);
}
