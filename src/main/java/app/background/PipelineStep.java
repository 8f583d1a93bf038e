package app.background;

/** Merged "kind" class of small pipeline steps; the kinds other callers pass are added with their members. */
public final class PipelineStep {
    public final int kind;

    public PipelineStep(int kind) {
        this.kind = kind;
    }
}
