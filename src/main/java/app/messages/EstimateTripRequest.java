/*
 * Message type 988, which wraps a required Itinerary and an optional recalculation flag. writeTo
 * emits the id, then the itinerary as a group, and writes the flag only when it is set. readField
 * restores both by field number, and isComplete reports whether the itinerary is present. toString
 * renders through IndexedMessageWriter and EventTracker rather than calling describe directly.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.logging.EventTracker;
import app.printing.PrintOptions;
import app.protocol.MessageException;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class EstimateTripRequest implements Message2 {

	public Itinerary orderDetails;

	public boolean recalculateEstimations;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		// Only null or EstimateTripRequest.class is accepted; any other class throws before the id
		// is written.
		if (expectedClass != null && !expectedClass.equals(EstimateTripRequest.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(EstimateTripRequest.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 988);
			if (expectedClass == null || expectedClass.equals(EstimateTripRequest.class)) {
				// orderDetails is the only required field. A null value aborts after the id has
				// already been written.
				if (orderDetails == null)
					throw new MissingFieldException("EstimateTripRequest", "orderDetails");

				Class noClass = null;
				writer.writeGroup(2, typed, typed ? Itinerary.class : noClass, orderDetails);

				// false is the default and is never written. A reader that sees no field 3 leaves
				// recalculateEstimations false, so a false value and a missing field read back the
				// same way.
				if (recalculateEstimations) {
					writer.writeBool(3, recalculateEstimations);
				}
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) throws MessageException {
		boolean handled = true;

		// Field numbering starts at 2 here; an incoming field 1 falls to the default branch and
		// returns false.
		switch (fieldNumber) {
			case 2:
				orderDetails = (Itinerary) reader.readMessage(panel);
				break;

			case 3:
				recalculateEstimations = reader.readBoolean();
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
		return 988;
	}

	@Override
	public final boolean isComplete() {
		return orderDetails != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("EstimateTripRequest{");
		String str;
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			formatter.appendMessageField(2, "orderDetails*", orderDetails);
			// The argument order differs from appendMessageField: the value comes first, then the
			// number and the name.
			formatter.appendObjectField(recalculateEstimations, 3, "recalculateEstimations");
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 6);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
