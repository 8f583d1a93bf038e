package app.messages;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 3031 (after GetTariffsRequest's): the tariffs offered in the region at the asked point
 * (their ids, field 2; none where the server serves no region) and the payment types
 * (model.PaymentType names, field 3) they take, with the region's city (field 4) and its time zone's UTC offset
 * (field 5), where the server keeps them, and the tariffs that may be booked ahead (field 6).
 */
public final class GetTariffsResponse implements Message2 {
    public static final int ID = 3031;

    public List<String> tariffs = new ArrayList<>();
    public List<String> paymentTypes = new ArrayList<>();
    public Long city;
    public String timeZone;
    public List<String> preorderTariffs = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    /** The region info of the answer, as the order reads it: one fare per tariff. */
    public Candidate regionInfo() {
        Candidate info = new Candidate();
        for (String tariff : tariffs) {
            Fare fare = new Fare();
            fare.card = fare.cardKey = Card.of(tariff);
            fare.preorderAvailable = preorderTariffs.contains(tariff);
            fare.paymentTypes = new ArrayList<>();
            for (String type : paymentTypes) {
                fare.paymentTypes.add(model.PaymentType.valueOf(type));
            }
            info.details.fares.add(fare);
        }
        return info;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String tariff : tariffs) writer.writeStringField(2, tariff);
        for (String type : paymentTypes) writer.writeStringField(3, type);
        if (city != null) writer.writeInt64(4, city);
        if (timeZone != null) writer.writeStringField(5, timeZone);
        for (String tariff : preorderTariffs) writer.writeStringField(6, tariff);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                tariffs.add(reader.readString());
                return true;
            case 3:
                paymentTypes.add(reader.readString());
                return true;
            case 4:
                city = reader.readLong();
                return true;
            case 5:
                timeZone = reader.readString();
                return true;
            case 6:
                preorderTariffs.add(reader.readString());
                return true;
            default:
                return false;
        }
    }
}
