/*
 * Message type 989, which holds two repeated lists, one of RouteLeg and one of EstimateRecord,
 * neither of them required. writeTo sends each element as its own group under field 2 or field 3.
 * readField appends one element per occurrence, so the list order survives a round trip. Because
 * no field is required, isComplete always returns true.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.logging.EventTracker;
import app.model.RouteLeg;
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

public final class EstimateTripResponse implements Message2 {

	/**
	 * Raw list of RouteLeg that stays null until the first field 2 arrives. Its elements must be
	 * RouteLeg, or the cast in writeTo throws ClassCastException.
	 */
	public ArrayList estimationRoutes;

	/**
	 * Raw list of EstimateRecord, handled the same way as estimationRoutes but under field 3.
	 */
	public ArrayList allTariffsTripEstimations;

	@Override
	public final void mergeFrom(MessageReader reader, ExpandablePanel panel) throws MessageException {
		MessageSupport.decode(this, reader, panel);
	}

	@Override
	public final void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(EstimateTripResponse.class)) {
			throw new RuntimeException(CacheHelpers.concat3(String.valueOf(EstimateTripResponse.class), " does not extends ", String.valueOf(expectedClass)));
		} else {
			writer.writeEnum(1, 989);
			if (expectedClass == null || expectedClass.equals(EstimateTripResponse.class)) {
				ArrayList items;
				// A null list and an empty list both write nothing, so after reading either one
				// back the field is null.
				if ((items = estimationRoutes) != null) {
					RouteLeg route;
					Iterator iterator = items.iterator();

					// Example: three routes produce three field-2 groups, written in list order.
					while (iterator.hasNext()) {
						route = (RouteLeg) iterator.next();
						writer.writeGroup(2, typed, typed ? RouteLeg.class : null, route);
					}
				}

				if ((items = allTariffsTripEstimations) != null) {
					EstimateRecord estimation;
					Iterator iterator = items.iterator();

					while (iterator.hasNext()) {
						estimation = (EstimateRecord) iterator.next();
						writer.writeGroup(3, typed, typed ? EstimateRecord.class : null, estimation);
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
				// The list is created on the first element, so the field stays null when the input
				// has no field 2.
				if (this.estimationRoutes == null) {
					this.estimationRoutes = new ArrayList();
				}

				this.estimationRoutes.add((RouteLeg) reader.readMessage(panel));
				break;
			case 3:
				if (this.allTariffsTripEstimations == null) {
					this.allTariffsTripEstimations = new ArrayList();
				}

				this.allTariffsTripEstimations.add((EstimateRecord) reader.readMessage(panel));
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
		return 989;
	}

	@Override
	public final boolean isComplete() {
		return true;
	}

	@Override
	public final void describe(TextBuilder builder, PrintOptions options) {
		builder.append("EstimateTripResponse{");
		String str;
		if (options.isCollapsed()) {
			str = "..}";
		} else {
			final UpdateChecker formatter = new UpdateChecker(builder, options);
			// The lists are printed without a star, since neither is required.
			formatter.appendMessageListField(2, "estimationRoutes", this.estimationRoutes);
			formatter.appendMessageListField(3, "allTariffsTripEstimations", this.allTariffsTripEstimations);
			str = "}";
		}
		builder.append(str);
	}

	@Override
	public final String toString() {
		final IndexedMessageWriter textWriter = new IndexedMessageWriter(this, 7);
		int mode = MessageSupport.mode;
		return EventTracker.render(textWriter);
	}

}
