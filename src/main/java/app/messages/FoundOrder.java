/*
 * Message type 533, which bundles an Order with its author and passenger, plus optional
 * driver-side Cards, a Driver and a Money estimate. writeTo emits the id and then fields 2 to 9 in
 * number order. It throws MissingFieldException for a null order, authorProfileId or passenger,
 * and it skips null optional fields. readField maps the same numbers back, and isComplete checks
 * exactly those three required fields. OrderSearchResponse writes and reads instances of this type
 * as the elements of its orders list.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.logging.EventTracker;
import app.model.Card;
import model.Money;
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

public final class FoundOrder implements Message2 {

	public Order order;

	public Card authorProfileId;

	public Card passengerAssigneeId;

	public Passenger passenger;

	public Driver driver;

	public Card driverAssigneeId;

	public Card driverCompanyId;

	public Money estimationCostWithFees;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(FoundOrder.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(FoundOrder.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 533);
			if (expectedClass == null || expectedClass.equals(FoundOrder.class)) {
				// Required and optional checks are interleaved in field order. A null passenger
				// therefore throws after order, authorProfileId and any passengerAssigneeId have
				// already been written.
				if (order == null)
					throw new MissingFieldException("FoundOrder", "order");

				Class noClass = null;
				writer.writeGroup(2, typed, typed ? Order.class : noClass, order);

				if (authorProfileId == null)
					throw new MissingFieldException("FoundOrder", "authorProfileId");

				writer.writeGroup(3, typed, typed ? Card.class : noClass, authorProfileId);

				// Optional fields are written only when non-null, and any field that is absent
				// stays null after reading.
				if (passengerAssigneeId != null) {
					writer.writeGroup(4, typed, typed ? Card.class : noClass, passengerAssigneeId);

				}

				if (passenger == null)
					throw new MissingFieldException("FoundOrder", "passenger");

				writer.writeGroup(5, typed, typed ? Passenger.class : noClass, passenger);

				if (driver != null) {
					writer.writeGroup(6, typed, typed ? Driver.class : noClass, driver);

				}

				if (driverAssigneeId != null) {
					writer.writeGroup(7, typed, typed ? Card.class : noClass, driverAssigneeId);

				}

				if (driverCompanyId != null) {
					writer.writeGroup(8, typed, typed ? Card.class : noClass, driverCompanyId);

				}

				if (estimationCostWithFees != null) {
					// estimationCostWithFees is the only Money field; it is written as a group
					// like the Card fields.
					writer.writeGroup(9, typed, typed ? Money.class : noClass, estimationCostWithFees);

				}
			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) {
		boolean handled = true;

		// Field numbers 2 to 9 match writeTo. Field 1 and any number above 9 return false without
		// changing anything.
		switch (fieldNumber) {
			case 2:
				order = (Order) reader.readMessage(panel);
				break;
			case 3:
				authorProfileId = (Card) reader.readMessage(panel);
				break;
			case 4:
				passengerAssigneeId = (Card) reader.readMessage(panel);
				break;
			case 5:
				passenger = (Passenger) reader.readMessage(panel);
				break;
			case 6:
				driver = (Driver) reader.readMessage(panel);
				break;
			case 7:
				driverAssigneeId = (Card) reader.readMessage(panel);
				break;
			case 8:
				driverCompanyId = (Card) reader.readMessage(panel);
				break;
			case 9:
				estimationCostWithFees = (Money) reader.readMessage(panel);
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
		return 533;
	}

	@Override
	public final boolean isComplete() {
		// Matches the three fields that writeTo refuses to write without; the optional driver
		// fields play no part.
		return order != null && authorProfileId != null && passenger != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("FoundOrder{");
		String str;
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			// A star in a name marks the same required fields that isComplete checks.
			formatter.appendMessageField(2, "order*", order);
			formatter.appendMessageField(3, "authorProfileId*", authorProfileId);
			formatter.appendMessageField(4, "passengerAssigneeId", passengerAssigneeId);
			formatter.appendMessageField(5, "passenger*", passenger);
			formatter.appendMessageField(6, "driver", driver);
			formatter.appendMessageField(7, "driverAssigneeId", driverAssigneeId);
			formatter.appendMessageField(8, "driverCompanyId", driverCompanyId);
			formatter.appendMessageField(9, "estimationCostWithFees", estimationCostWithFees);
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		// Output goes through IndexedMessageWriter with 9. OrderSearchResponse uses the same writer
		// type with 8.
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 9);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
