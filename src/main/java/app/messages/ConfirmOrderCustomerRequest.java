/*
 * Message type 1507, which carries two Card values and a SecondaryCustomerOrderDetails, all three
 * required. writeTo emits the id and then each field as a group, and it refuses to write when any
 * field is null. readField fills the same fields back by number, and isComplete checks the three
 * fields that writeTo demands. describe and toString produce a readable form in which a trailing
 * star marks a required field.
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

public final class ConfirmOrderCustomerRequest implements Message2 {

	public Card orderId;

	public Card confirmationId;

	public SecondaryCustomerOrderDetails secondaryCustomerOrderDetails;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		// expectedClass must be null or exactly this class. Any other class, even an interface
		// this class implements such as Message2, raises the RuntimeException before anything is
		// written.
		if (expectedClass != null && !expectedClass.equals(ConfirmOrderCustomerRequest.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(ConfirmOrderCustomerRequest.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			// The message id is written first and matches getId(), so a change to one must be made
			// to the other.
			writer.writeEnum(1, 1507);
			if (expectedClass == null || expectedClass.equals(ConfirmOrderCustomerRequest.class)) {
				// Each null check sits right before its own write. A null confirmationId therefore
				// throws only after the id and orderId have already gone to the writer.
				if (orderId == null)
					throw new MissingFieldException("ConfirmOrderCustomerRequest", "orderId");

				writer.writeGroup(1, typed, typed ? Card.class : null, orderId);

				if (confirmationId == null)
					throw new MissingFieldException("ConfirmOrderCustomerRequest", "confirmationId");

				writer.writeGroup(2, typed, typed ? Card.class : null, confirmationId);

				if (secondaryCustomerOrderDetails == null)
					throw new MissingFieldException("ConfirmOrderCustomerRequest",  "secondaryCustomerOrderDetails" );

				Class noClass = null;
				// With typed false the class hint is null; with typed true the declared field type
				// is passed along.
				writer.writeGroup(3, typed, typed ? SecondaryCustomerOrderDetails.class : noClass, secondaryCustomerOrderDetails);
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) {
		// Any field number other than 1 to 3 returns false and leaves this message unchanged. A
		// repeated number overwrites the earlier value.
		boolean handled = true;

		switch (fieldNumber) {
			case 1:
				orderId = (Card) reader.readMessage(panel);
				break;
			case 2:
				confirmationId = (Card) reader.readMessage(panel);
				break;
			case 3:
				secondaryCustomerOrderDetails = (SecondaryCustomerOrderDetails) reader.readMessage(panel);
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
		return 1507;
	}

	@Override
	public final boolean isComplete() {
		// Mirrors the three required checks in writeTo, so true here means writeTo will not throw
		// MissingFieldException for this message.
		return orderId != null && confirmationId != null && secondaryCustomerOrderDetails != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("ConfirmOrderCustomerRequest{");
		String str;
		// Collapsed options print just ConfirmOrderCustomerRequest{..} without looking at the
		// fields.
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			formatter.appendMessageField(1, "orderId*", orderId);
			formatter.appendMessageField(2, "confirmationId*", confirmationId);
			formatter.appendMessageField(3, "secondaryCustomerOrderDetails*", secondaryCustomerOrderDetails);
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		int mode = MessageSupport.mode;
		final TextBuilder builder = new TextBuilder();
		final PrintOptions options = PrintOptions.DEFAULT;
		// Uses PrintOptions.DEFAULT, so the result equals describe with default options on a fresh
		// builder.
		this.describe(builder, options);
		return builder.toString();
	}
}
