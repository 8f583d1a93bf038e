package app.booking;

import app.company.CompanyInfo;
import app.messages.Offer;
import app.messages.OrderStatus;
import app.dispatch5.ServiceContext;
import app.status.StatusCodes;
import app.util.ChainIterator;
import app.util.ChainedIterable;
import app.util.LoadResult;


import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

/**
 * A java.util.function.Function over LoadResult pairs, with behaviour chosen by kind. Kind 0
 * reports whether any Offer in the second element is selected. Kind 1 reduces the first element's
 * order status to a small byte code through a fixed ordinal-to-group table and
 * StatusCodes.ordinalOf. Every other kind returns that status unchanged. andThen and compose only
 * defer to the interface defaults, whatever the kind.
 */
public final class ResultMapper implements Function {

    public final int kind;
    public final ServiceContext context;

    public ResultMapper(ServiceContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {

            default:
                // Every kind uses the interface default, so the result first applies this mapper
                // and then the given function.
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object arg1) {
        // The starting value 1 serves both branches. It is the true result for kind 0 and the code
        // kept when ordinalOf returns 1 in kind 1.
        int result = 1;
        LoadResult loadResult = (LoadResult) arg1;
        switch (this.kind) {

            case 0:
                // True when any offer in the result is selected.
                Collection[] collections = {(Collection) loadResult.second};
                // The chained iterable wraps a single collection, so iteration covers just the
                // offers in the second element.
                Iterator iterator = new ChainedIterable(collections).iterator();
                while (true) {
                    ChainIterator chainIterator = (ChainIterator) iterator;
                    // Unselected offers are skipped. The first selected offer returns true with
                    // result still 1. Running out of offers sets result 0 and returns false, so an
                    // empty collection gives false.
                    if (chainIterator.hasNext()) {
                        if (!((Offer) chainIterator.next()).selected) {
                            continue;
                        }
                    } else {
                        result = 0;
                    }
                    return result != 0;
                }

            case 1:
                // Groups the status into a byte code; 127 stands for no group.
                OrderStatus status = ((CompanyInfo) loadResult.first).status;
                int category;
                if (status != null) {
                    // Grouping is keyed on the enum ordinal, so reordering OrderStatus constants
                    // changes the groups. Ordinals 0 to 73 each fall into group 1, 2, 3 or 4; any
                    // higher ordinal falls into group 0.
                    switch (status.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 40:
                        case 60:
                        case 61:
                        case 62:
                        case 63:
                        case 64:
                        case 65:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                        case 71:
                        case 72:
                        case 73:
                            category = 1;
                            break;
                        case 22:
                        case 39:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 59:
                            category = 2;
                            break;
                        case 38:
                        case 41:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                            category = 4;
                            break;
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 66:
                            category = 3;
                            break;
                        default:
                            category = 0;
                            break;
                    }
                } else {
                    category = 0;
                }
                // A non-zero group is translated through StatusCodes.ordinalOf: 0 gives 0, 1
                // leaves result at 1, 2 gives 2, 3 gives 3, and anything else gives 127. Group 0,
                // from a null status or an unlisted ordinal, also gives 127.
                if (category != 0) {
                    int ordinal = StatusCodes.ordinalOf(category);
                    if (ordinal == 0) {
                        result = 0;
                    } else if (ordinal != 1) {
                        if (ordinal == 2) {
                            result = 2;
                        } else if (ordinal == 3) {
                            result = 3;
                        } else {
                            result = 127;
                        }
                    }
                } else {
                    result = 127;
                }
                // Each possible code (0 to 3 or 127) fits in a signed byte, so the cast loses
                // nothing.
                return (byte) result;

            default:
                // The status is returned as stored and may be null.
                return ((CompanyInfo) loadResult.first).status;
        }
    }

    public final Function compose(Function function) {
        switch (this.kind) {

            default:
                // As with andThen, every kind uses the interface default, so the given function
                // runs before this mapper.
                return Function.super.compose(function);
        }
    }
}
