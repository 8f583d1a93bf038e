package summarybinders;

import binders.ResourceBinder;

/** Binds the rows of an order summary. */
public class SummaryBinder extends ResourceBinder {
    public SummaryBinder(Formatters formatters) {
        super(formatters);
    }
}
