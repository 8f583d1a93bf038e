/*
 * Message type 305, which carries a required order Card, an optional coupon Card and a tips
 * amount. writeTo emits the id, then orderId, then couponId when present and tips when non-zero.
 * readField restores the same three fields by number. toString formats through describe with
 * default print options.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.model.Card;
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

public final class UpdateOrderPassengerRequest implements Message2 {

	public Card orderId;

	public Card couponId;

	public double tips;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(UpdateOrderPassengerRequest.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(UpdateOrderPassengerRequest.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 305);
			if (expectedClass == null || expectedClass.equals(UpdateOrderPassengerRequest.class)) {
				// orderId is checked before any field after the id is written, so a null value
				// aborts with only the id emitted.
				if (orderId == null)
					throw new MissingFieldException("UpdateOrderPassengerRequest", "orderId");

				Class noClass = null;
				writer.writeGroup(2, typed, typed ? Card.class : null, orderId);

				if (couponId != null) {
					writer.writeGroup(3, typed, typed ? Card.class : noClass, couponId);
				}

				// 0.0 is the unset value. Tips of 0.0, or -0.0, which compares equal, are not
				// written and read back as 0.0, while 2.5 goes out as field 4. NaN compares
				// unequal, so it is written.
				if (tips != 0.0d) {
					writer.writeDouble(4, tips);
				}
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) throws MessageException {
		boolean handled = true;

		switch (fieldNumber) {
			case 2:
				orderId = (Card) reader.readMessage(panel);
				break;
			case 3:
				couponId = (Card) reader.readMessage(panel);
				break;
			case 4:
				// The value read replaces the field, so a second field 4 overwrites the first.
				tips = reader.readDouble();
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
		return 305;
	}

	@Override
	public final boolean isComplete() {
		// Only orderId is required; the coupon and the tips may be absent.
		return orderId != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("UpdateOrderPassengerRequest{");
		String str;
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			formatter.appendMessageField(2, "orderId*", orderId);
			formatter.appendMessageField(3, "couponId", couponId);
			formatter.appendObjectField(tips, 4, "tips");
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		int mode = MessageSupport.mode;
		final TextBuilder builder = new TextBuilder();
		final PrintOptions options = PrintOptions.DEFAULT;
		// Prints with PrintOptions.DEFAULT into a fresh TextBuilder, instead of going through
		// IndexedMessageWriter as several other messages do.
		this.describe(builder, options);
		return builder.toString();
	}

}
