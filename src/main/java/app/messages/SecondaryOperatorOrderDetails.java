/*
 * Message type 1679, which describes order details. It holds two enum-like values stored by their
 * integer value, a note, two repeated Card lists, a required Passenger, an optional Card, a count
 * and a repeated list of OrderOption values. writeTo emits the id and then fields 1 to 9 in order,
 * skipping nulls, a zero count and null list entries, and it throws only when passenger is null.
 * readField converts the integers back through each type's fromValue and appends to lists created
 * on first use. isComplete therefore checks just passenger.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.logging.EventTracker;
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
import java.util.ArrayList;
import java.util.Iterator;

public final class SecondaryOperatorOrderDetails implements Message2 {

	public Airline vehicleType;

	public Cabin tariffType;

	public String notes;

	public ArrayList merchantIds;

	public ArrayList paymentGatewayIds;

	public Passenger passenger;

	public Card manualAssignDriverId;

	public int passengersNumber;

	public ArrayList options;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(SecondaryOperatorOrderDetails.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(SecondaryOperatorOrderDetails.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 1679);
			if (expectedClass == null || expectedClass.equals(SecondaryOperatorOrderDetails.class)) {
				Class noClass = null;
				// Enum-like fields are written as their integer value, and readField turns that
				// number back into a value with fromValue.
				if (vehicleType != null) {
					writer.writeInt32(1, vehicleType.value);
				}

				if (tariffType != null) {
					writer.writeInt32(2, tariffType.value);
				}

				String notesValue;
				if ((notesValue = notes) != null) {
					writer.writeStringField(3, notesValue);
				}

				// ids serves both Card lists in turn. Each element goes out as its own group under
				// field 4 or field 5, in list order.
				ArrayList ids;
				if ((ids = merchantIds) != null) {
					Card id;
					Iterator idIterator = ids.iterator();

					while (idIterator.hasNext()) {
						id = (Card) idIterator.next();
						writer.writeGroup(4, typed, typed ? Card.class : noClass, id);

					}
				}

				if ((ids = paymentGatewayIds) != null) {
					Card id;
					Iterator idIterator = ids.iterator();

					while (idIterator.hasNext()) {
						id = (Card) idIterator.next();
						writer.writeGroup(5, typed, typed ? Card.class : noClass, id);

					}
				}

				// This check runs after fields 1 to 5 are written, so a missing passenger throws
				// with those fields already emitted.
				if (passenger == null)
					throw new MissingFieldException("SecondaryOperatorOrderDetails", "passenger");

				writer.writeGroup(6, typed, typed ? Passenger.class : noClass, passenger);

				if (manualAssignDriverId != null) {
					writer.writeGroup(7, typed, typed ? Card.class : noClass, manualAssignDriverId);

				}

				int count;
				// Zero counts as unset and is not written, so a reader that sees no field 8 leaves
				// passengersNumber at 0. The count is written with writeEnum even though it is an
				// int.
				if ((count = passengersNumber) != 0) {
					writer.writeEnum(8, count);

				}

				ArrayList optionList;
				if ((optionList = options) != null) {
					OrderOption option;
					Iterator optionIterator = optionList.iterator();

					while (optionIterator.hasNext()) {
						option = (OrderOption) optionIterator.next();
						// Null entries are skipped. A list [A, null, B] writes two field-9 values
						// and reads back as two entries.
						if (option != null) {
							writer.writeInt32(9, option.value);
						}
					}
				}

			}
		}
	}

	@Override
	public final boolean readField(MessageReader reader, ExpandablePanel panel, int fieldNumber) throws IOException {
		boolean handled = true;
		switch (fieldNumber) {
			case 1:
				// Stores whatever Airline.fromValue returns for the integer read.
				vehicleType = Airline.fromValue(reader.readInt());
				break;
			case 2:
				tariffType = Cabin.fromValue(reader.readInt());
				break;
			case 3:
				notes = reader.readString();
				break;
			case 4:
				if (merchantIds == null) {
					merchantIds = new ArrayList();
				}

				merchantIds.add((Card) reader.readMessage(panel));
				break;
			case 5:
				if (paymentGatewayIds == null) {
					paymentGatewayIds = new ArrayList();
				}
				paymentGatewayIds.add((Card) reader.readMessage(panel));

				break;
			case 6:
				passenger = (Passenger) reader.readMessage(panel);

				break;
			case 7:
				manualAssignDriverId = (Card) reader.readMessage(panel);
				break;
			case 8:
				passengersNumber = reader.readInt();
				break;
			case 9:
				// Each field-9 occurrence adds one option, so repeated values are kept as
				// duplicates in arrival order.
				if (options == null) {
					options = new ArrayList<OrderOption>();
				}

				options.add(OrderOption.fromValue(reader.readInt()));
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
		return 1679;
	}

	@Override
	public final boolean isComplete() {
		return passenger != null;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions printOptions) {
		builder.append("SecondaryOperatorOrderDetails{");
		String str;
		if (printOptions.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, printOptions);
			formatter.appendObjectField(vehicleType, 1, "vehicleType");
			formatter.appendObjectField(tariffType, 2, "tariffType");
			formatter.appendStringField(3, "notes", notes);
			formatter.appendMessageListField(4, "merchantIds", merchantIds);
			formatter.appendMessageListField(5, "paymentGatewayIds", paymentGatewayIds);
			formatter.appendMessageField(6, "passenger*", passenger);
			formatter.appendMessageField(7, "manualAssignDriverId", manualAssignDriverId);
			formatter.appendObjectField(passengersNumber, 8, "passengersNumber");
			formatter.appendObjectListField(9, "options", options);
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 12);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
