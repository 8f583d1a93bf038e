/*
 * A map lookup whose mode chooses the result: mode 0 turns a record into a stream of its mapped
 * list, and any other mode returns the fare mapped to a card.
 */
package app.connection2;

import app.records.Record;

import java.util.stream.Stream;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.fares.Fare;

import app.model.Card;

public final class MapLookupFunction implements Function {
    public final int mode;


    public final Map map;

    public MapLookupFunction(Map map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {

			case 0: {
				Record record = (Record) object;
				List list = (List) map.get(record);
				// A record with no entry yields an empty stream, so flatMap adds nothing for it.
				if (list == null) {
					return Stream.empty();
				}
				return list.stream();
			}
			default: {
				Card card = (Card) object;
				return (Fare) map.get(card);
			}
		}
    }
}
