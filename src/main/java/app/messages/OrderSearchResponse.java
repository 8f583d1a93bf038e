/*
 * Message type 531, whose only content is a repeated list of FoundOrder results. writeTo sends
 * each order as a group under field 2 after the id. readField appends one FoundOrder for each
 * field-2 occurrence and creates the list on first use. Since there is no required field,
 * isComplete always returns true, and an empty result writes only the id.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.logging.EventTracker;
import app.printing.PrintOptions;
import app.protocol.MessageException;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class OrderSearchResponse implements Message2 {

	/**
	 * Raw list expected to hold FoundOrder; any other element type fails the cast in writeTo.
	 */
	public ArrayList orders;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(OrderSearchResponse.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(OrderSearchResponse.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 531);
			if (expectedClass == null || expectedClass.equals(OrderSearchResponse.class)) {
				ArrayList items;
				// A null list and an empty list both write nothing beyond the id, and a reader
				// then leaves orders null rather than empty.
				if ((items = orders) != null) {
					FoundOrder order;
					Iterator iterator = items.iterator();
					while (iterator.hasNext()) {
						order = (FoundOrder) iterator.next();
						writer.writeGroup(2, typed, typed ? FoundOrder.class : null, order);
					}
				}
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) {
		boolean handled = true;
		switch (fieldNumber) {
			case 2:
				// Creating the list here keeps orders null when no field 2 is present.
				if (orders == null) {
					orders = new ArrayList<>();
				}
				orders.add((FoundOrder) reader.readMessage(panel));
				break;
			default:
				handled = false;
		}
		return handled;
	}

	@Override
	public final TextBuilder appendTo(TextBuilder builder) {
		MessageSupport.print(this, builder);
		return builder;
	}

	@Override
	public final int getId() {
		return 531;
	}

	@Override
	public final boolean isComplete() {
		return true;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("OrderSearchResponse{");
		String str;
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			// The name carries no star, which matches isComplete returning true.
			formatter.appendMessageListField(2, "orders", orders);
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		// IndexedMessageWriter is shared with FoundOrder, which passes 9 instead of 8.
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 8);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
