package app.validation;

/** Checks a form's fields; strict also requires the optional fields to be filled. */
public interface FieldValidator {
    boolean isValid(Object form, boolean strict);
}
