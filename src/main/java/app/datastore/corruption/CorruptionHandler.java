package app.datastore.corruption;

/** Gives the data a store uses in place of a file it could not read. */
public interface CorruptionHandler {
    Object handleCorruption(Exception error) throws Exception;
}
