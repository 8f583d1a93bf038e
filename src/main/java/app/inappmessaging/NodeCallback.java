package app.inappmessaging;

/** The bus a combiner node of the order form reports to (BaseCombiner.bus). */
public interface NodeCallback {
}
