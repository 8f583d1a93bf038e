package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 233, made by MessageFactory4(25): one tariff's estimate of a trip (an estimate answer's allTariffsTripEstimations).
 * The first commit gives none of its fields; these are the app's own: the tariff's id (field 2), its price in minor units
 * (field 3), the trip's estimated time in milliseconds (field 4) and the currency of the price, the region's (field 5, its ISO code).
 */
public final class EstimateRecord implements Message2 {
    public String tariff;
    public long price;
    public long eta;
    public String currency;

    @Override
    public int getId() {
        return 233;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (tariff != null) writer.writeStringField(2, tariff);
        writer.writeInt64(3, price);
        writer.writeInt64(4, eta);
        if (currency != null) writer.writeStringField(5, currency);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                tariff = reader.readString();
                return true;
            case 3:
                price = reader.readLong();
                return true;
            case 4:
                eta = reader.readLong();
                return true;
            case 5:
                currency = reader.readString();
                return true;
            default:
                return false;
        }
    }
}
