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
 * (field 5), where the server keeps them, and the tariffs that may be booked ahead (field 6); the region's area, where
 * its tariffs are offered (south-west and north-east corners, fields 7-10), with any tariff, and the payment gateways its
 * tariffs take saved cards through (field 11); the bonuses the passenger may add for the driver (field 12, amounts), which
 * its tariffs take; each tariff's class where the server names one: the tariff (field 13) with its vehicle class (field 14,
 * an Airline's value) and tariff type (field 15, a Cabin's value), in that order; the card types (registry.CardType codes)
 * its tariffs take saved cards of (field 16, the app's own).
 */
public final class GetTariffsResponse implements Message2 {
    public static final int ID = 3031;

    public List<String> tariffs = new ArrayList<>();
    public List<String> paymentTypes = new ArrayList<>();
    public Long city;
    public String timeZone;
    public List<String> preorderTariffs = new ArrayList<>();
    public List<Long> bonusLevels = new ArrayList<>();
    /** The region's area: its south-west and north-east corners; null without one. */
    public double[] area;
    public List<String> cardGateways = new ArrayList<>();
    /** Each classed tariff (field 13) with its vehicle class and tariff type (fields 14, 15), at the same place in each list. */
    public List<String> classedTariffs = new ArrayList<>();
    public List<String> vehicleClasses = new ArrayList<>();
    public List<String> tariffTypes = new ArrayList<>();
    public List<String> cardTypes = new ArrayList<>();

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
            int classed = classedTariffs.indexOf(tariff);
            if (classed >= 0) {
                fare.airline = vehicleClasses.get(classed);
                fare.cabin = tariffTypes.get(classed);
            }
            fare.paymentTypes = new ArrayList<>();
            for (String type : paymentTypes) {
                fare.paymentTypes.add(model.PaymentType.valueOf(type));
            }
            fare.cardTypes = new ArrayList<>(cardTypes.stream().map(registry.CardType::new).toList());
            info.details.fares.add(fare);
        }
        // The region's tariff group, as the order's payment methods read it: its area and a tariff (OfferFlag, of the fare's class) per fare.
        if (area != null) {
            app.tariff.TariffGroup group = new app.tariff.TariffGroup();
            group.cards = cardGateways.isEmpty() ? null : new ArrayList<>(cardGateways.stream().map(Card::new).toList());
            group.areas.add(new app.places.GeoBounds(new app.model.GeoPoint(area[0], area[1]), new app.model.GeoPoint(area[2], area[3])));
            for (Object each : info.details.fares) {
                Offer tariff = new Offer(0);
                tariff.code = String.valueOf(((Fare) each).card.value);
                tariff.airline = ((Fare) each).airline == null ? null : Airline.fromValue(Integer.parseInt(((Fare) each).airline));
                tariff.cabin = ((Fare) each).cabin == null ? null : Cabin.fromValue(Integer.parseInt(((Fare) each).cabin));
                tariff.preorderAvailable = ((Fare) each).preorderAvailable;
                tariff.paymentTypes = new ArrayList<>(((Fare) each).paymentTypes);
                // The confirm page's driver bonus (OrderPresenter.loadRouteOrConfirm) offers a tariff's bonus levels.
                tariff.tariffs = bonusLevels.isEmpty() ? null : new ArrayList<>(bonusLevels);
                group.tariffs.add(tariff);
            }
            info.groups = new ArrayList<>(List.of(group));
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
        if (area != null) for (int i = 0; i < 4; i++) writer.writeDouble(7 + i, area[i]);
        for (String gateway : cardGateways) writer.writeStringField(11, gateway);
        for (Long level : bonusLevels) writer.writeInt64(12, level);
        for (int i = 0; i < classedTariffs.size(); i++) {
            writer.writeStringField(13, classedTariffs.get(i));
            writer.writeStringField(14, vehicleClasses.get(i));
            writer.writeStringField(15, tariffTypes.get(i));
        }
        for (String type : cardTypes) writer.writeStringField(16, type);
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
            case 7:
            case 8:
            case 9:
            case 10:
                if (area == null) area = new double[4];
                area[fieldNumber - 7] = reader.readDouble();
                return true;
            case 11:
                cardGateways.add(reader.readString());
                return true;
            case 12:
                bonusLevels.add(reader.readLong());
                return true;
            case 13:
                classedTariffs.add(reader.readString());
                return true;
            case 14:
                vehicleClasses.add(reader.readString());
                return true;
            case 15:
                tariffTypes.add(reader.readString());
                return true;
            case 16:
                cardTypes.add(reader.readString());
                return true;
            default:
                return false;
        }
    }
}
