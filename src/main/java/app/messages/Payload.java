package app.messages;

/** What a failed response carries about its failure (the error part of an outcome). */
public interface Payload {
}
