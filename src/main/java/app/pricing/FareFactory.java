/*
 * Builds fare items from four lists and a FareBundle request from three.
 */
package app.pricing;

import app.tuples.FareBundle;

import java.util.ArrayList;
import java.util.List;

public interface FareFactory {
    ArrayList buildItems(List list, List list2, List list3, List list4);

    FareBundle buildRequest(List list, List list2, List list3);
}
