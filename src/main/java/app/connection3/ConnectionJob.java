/*
 * Extends a job step with a text description and a blocking flag.
 */
package app.connection3;

public interface ConnectionJob
        extends JobStep {
    String describe();

    boolean isBlocking();
}
