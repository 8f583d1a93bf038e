package sources;

/** A source of the app's data that a holder can stand for. */
public interface DataSource {
}
