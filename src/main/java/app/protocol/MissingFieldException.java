package app.protocol;

/** A required field left out, when a message is written or read. */
public class MissingFieldException extends RuntimeException {
    public MissingFieldException(String messageName, String fieldName) {
        super(fieldName == null ? messageName + " lacks a required field"
                : messageName + " lacks the required field " + fieldName);
    }
}
