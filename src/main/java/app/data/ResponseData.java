package app.data;

import app.model.CancelDetails;

/** A located result: {@code result} is null until one is found; its details are null when none came. */
public final class ResponseData {
    public final Result result;

    public ResponseData(Result result) {
        this.result = result;
    }

    /** The fix a search resolved to and the details text that came with it. */
    public static final class Result {
        public final CancelDetails location;
        public final String details;

        public Result(CancelDetails location, String details) {
            this.location = location;
            this.details = details;
        }
    }
}
