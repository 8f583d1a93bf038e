/*
 * Message type 306, with a single required Boolean named success. writeTo emits the id and then
 * the flag, throwing MissingFieldException when the flag is null. readField sets it from field 2,
 * and isComplete reports whether it is set. describe writes this one field by hand instead of
 * going through UpdateChecker.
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
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class UpdateOrderPassengerResponse implements Message2 {

	/**
	 * Boxed, so null means the value was not received. Both true and false count as present and
	 * are written.
	 */
	public Boolean success;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(UpdateOrderPassengerResponse.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(UpdateOrderPassengerResponse.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 306);
			if (expectedClass == null || expectedClass.equals(UpdateOrderPassengerResponse.class)) {
				if (success == null)
					throw new MissingFieldException("UpdateOrderPassengerResponse", "success");

				// The unboxing here relies on the null check just above.
				writer.writeBool(2, success);
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) throws MessageException {
		boolean handled = true;

		switch (fieldNumber) {
			case 2:
				success = reader.readBoolean();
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
		return 306;
	}

	@Override
	public final boolean isComplete() {
		return success != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("UpdateOrderPassengerResponse{");
		if (options.isCollapsed()) {
			builder.append("..}");
		} else {
			Boolean successValue = success;
			// The per-field options for field 2 decide whether success is left out, collapsed or
			// printed.
			PrintOptions field = options.forField(2);

			// An excluded field prints nothing, which leaves just UpdateOrderPassengerResponse{}.
			if (!field.isExcluded()) {
				// The name goes straight into the builder's underlying StringBuilder; its star
				// marks the field as required.
				StringBuilder text = builder.builder;

				text.append( "success*" );

				builder.append("=");

				// Collapsed field options print success*={..} in place of the value.
				if (field.isCollapsed()) {
					builder.append("{..}");

				} else {
					builder.writeValue(successValue);
				}
			}

			builder.append("}");
		}
	}

	@Override
	public final String toString() {
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 13);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
