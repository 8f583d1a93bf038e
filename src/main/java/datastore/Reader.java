package datastore;

/** Gives the data to use in place of data that could not be read. */
public interface Reader {
    Object recover(ReadError error) throws java.io.IOException;
}
