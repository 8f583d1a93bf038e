package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import app.model.Card;
import app.model.GroupEntry;
import app.model.ItemGroup;
import app.model.ModelEntry;
import app.model.ModelExtra;
import app.model.ModelOptions;
import app.model.ModelPair;

import java.io.IOException;
import java.util.ArrayList;

/** Message 221, made by MessageFactory4(9): An order draft: stops, cards, options and the other choices of an order. */
public final class Itinerary implements Message2 {
    public static final int ID = 221;

    /** Kind of order (field 2). */
    public int kind;
    /** Code of the order (field 3). */
    public String code;
    /** Note to the driver (field 4). */
    public String note;
    /** Flags (field 5). */
    public int flags;
    /** Category (field 6). */
    public int category;
    /** Priority (field 7). */
    public int priority;
    /** When it was made, ms (field 8). */
    public long timestamp;
    /** Comment (field 9). */
    public String comment;
    /** Count (field 10). */
    public int count;
    /** Whether enabled (field 11). */
    public boolean enabled;
    /** Whether visible (field 12). */
    public boolean visible;
    /** Whether locked (field 13). */
    public boolean locked;
    /** Where it comes from (field 14). */
    public String source;
    /** Reference (field 15). */
    public String reference;
    /** Version (field 16). */
    public long version;
    /** Origin (field 17). */
    public String origin;
    /** Destination (field 18). */
    public String destination;
    /** Entries (field 19, repeated); null when absent. */
    public ArrayList entries;
    /** Cards (field 20, repeated); null when absent. */
    public ArrayList cards;
    /** Alternative cards (field 21, repeated); null when absent. */
    public ArrayList alternativeCards;
    /** Extras (field 22, repeated); null when absent. */
    public ArrayList extras;
    /** Extra cards (field 23, repeated); null when absent. */
    public ArrayList extraCards;
    /** Recent cards (field 24, repeated); null when absent. */
    public ArrayList recentCards;
    /** Items (field 25, repeated); null when absent. */
    public ArrayList messageItems;
    /** Groups (field 26, repeated); null when absent. */
    public ArrayList groups;
    /** Values (field 27, repeated); null when absent. */
    public ArrayList values;
    /** Labels (field 28, repeated); null when absent. */
    public ArrayList labels;
    /** Main card (field 29). */
    public Card mainCard;
    /** Linked card (field 30). */
    public Card linkedCard;
    /** Backup card (field 31). */
    public Card backupCard;
    /** Pair (field 32). */
    public ModelPair pair;
    /** Quad (field 33). */
    public MessageQuad quad;
    /** Message pair (field 34). */
    public MessagePair messagePair;
    /** Message value (field 35). */
    public MessageValue messageValue;
    /** Options (field 36). */
    public ModelOptions options;
    /** Airline of a flight pickup (field 37). */
    public String airline;
    /** Cabin of a flight pickup (field 38). */
    public String cabin;
    /** A fixed price agreed for the trip, or null. Not on the wire yet either. */
    public FixedPrice fixedPrice;
    /** The payment methods (PaymentMethodKind) the order may be paid with; null when absent (field 44, repeated PaymentType values). */
    public ArrayList<Object> paymentMethods;
    /** The account types (model.PaymentType) the order is booked on, such as a corporate account; null when absent. Not on the wire yet. */
    public ArrayList<Object> accountTypes;
    /** Scheduled pickup time, ms; 0 for now (field 39). */
    public long scheduledTime;
    /** Time zone offset of the scheduled time, ms (field 40). */
    public long scheduledOffset;
    /** Where reading of the route restarts; kept on the device, not sent. */
    public long offset;
    /** Trip code (field 41). */
    public String tripCode;
    /** Seats asked for; 0 when not given (field 42). */
    public int seatCount;
    /** The route's waypoints (app.model.AddressBuilder), pickup first, which are its stops; null when absent. Their locations go on the wire (field 43, repeated; read back as points on the map). */
    public ArrayList waypoints;
    /** Ids of the payment methods asked for; null or empty for any allowed one. Not on the wire yet. */
    public ArrayList paymentIds;
    /** Whether a tariff's visible options must be the ones asked for. Not on the wire yet. */
    public boolean matchOptions;
    /** The card a tariff must belong to, or null for any. Not on the wire yet. */
    public Card requiredCard;
    /** The saved card picked to pay for the order with (its id), or null; kept on the device, not sent. */
    public Card paymentCard;
    /** Whether only premium tariffs will do. Not on the wire yet. */
    public boolean requiresPremium;
    /** The tariff picked in advance, or null. Not on the wire yet. */
    public Object preselected;
    /** The price info of the tariff of the asked airline and cabin, or null. Kept on the device, not sent. */
    public Object priceInfo;
    /** Files attached to the order; null when absent. Not on the wire yet. */
    public ArrayList attachments;
    /** The options (app.model.Option) picked for the order; null when absent. Not on the wire yet. */
    public ArrayList selectedOptions;

    @Override
    public int getId() {
        return ID;
    }

    /** How many stops the route has (its waypoints); 0 when none are known. */
    public int stopCount() {
        return waypoints == null ? 0 : waypoints.size();
    }

    /** The stop at index (the waypoint there, where it lies: null while unknown), pickup being 0. */
    public domain.Stop stopAt(int index) {
        app.model.CancelDetails at = ((app.model.AddressBuilder) waypoints.get(index)).location;
        return new domain.Stop(at == null ? null : new domain.GeoLocation(at.lat, at.lng));
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (kind != 0) writer.writeInt32(2, kind);
        if (code != null) writer.writeStringField(3, code);
        if (note != null) writer.writeStringField(4, note);
        if (flags != 0) writer.writeInt32(5, flags);
        if (category != 0) writer.writeInt32(6, category);
        if (priority != 0) writer.writeInt32(7, priority);
        if (timestamp != 0L) writer.writeInt64(8, timestamp);
        if (comment != null) writer.writeStringField(9, comment);
        if (count != 0) writer.writeInt32(10, count);
        if (enabled) writer.writeBool(11, enabled);
        if (visible) writer.writeBool(12, visible);
        if (locked) writer.writeBool(13, locked);
        if (source != null) writer.writeStringField(14, source);
        if (reference != null) writer.writeStringField(15, reference);
        if (version != 0L) writer.writeInt64(16, version);
        if (origin != null) writer.writeStringField(17, origin);
        if (destination != null) writer.writeStringField(18, destination);
        if (entries != null) for (Object item : entries) writer.writeGroup(19, typed, typed ? ModelEntry.class : null, (ModelEntry) item);
        if (cards != null) for (Object item : cards) writer.writeGroup(20, typed, typed ? Card.class : null, (Card) item);
        if (alternativeCards != null) for (Object item : alternativeCards) writer.writeGroup(21, typed, typed ? Card.class : null, (Card) item);
        if (extras != null) for (Object item : extras) writer.writeGroup(22, typed, typed ? ModelExtra.class : null, (ModelExtra) item);
        if (extraCards != null) for (Object item : extraCards) writer.writeGroup(23, typed, typed ? Card.class : null, (Card) item);
        if (recentCards != null) for (Object item : recentCards) writer.writeGroup(24, typed, typed ? Card.class : null, (Card) item);
        if (messageItems != null) for (Object item : messageItems) writer.writeGroup(25, typed, typed ? MessageItem.class : null, (MessageItem) item);
        if (groups != null) for (Object item : groups) writer.writeGroup(26, typed, typed ? ItemGroup.class : null, (ItemGroup) item);
        if (values != null) for (Object item : values) writer.writeStringField(27, (String) item);
        if (labels != null) for (Object item : labels) writer.writeStringField(28, (String) item);
        if (mainCard != null) writer.writeGroup(29, typed, typed ? Card.class : null, mainCard);
        if (linkedCard != null) writer.writeGroup(30, typed, typed ? Card.class : null, linkedCard);
        if (backupCard != null) writer.writeGroup(31, typed, typed ? Card.class : null, backupCard);
        if (pair != null) writer.writeGroup(32, typed, typed ? ModelPair.class : null, pair);
        if (quad != null) writer.writeGroup(33, typed, typed ? MessageQuad.class : null, quad);
        if (messagePair != null) writer.writeGroup(34, typed, typed ? MessagePair.class : null, messagePair);
        if (messageValue != null) writer.writeGroup(35, typed, typed ? MessageValue.class : null, messageValue);
        if (options != null) writer.writeGroup(36, typed, typed ? ModelOptions.class : null, options);
        if (airline != null) writer.writeStringField(37, airline);
        if (cabin != null) writer.writeStringField(38, cabin);
        if (scheduledTime != 0L) writer.writeInt64(39, scheduledTime);
        if (scheduledOffset != 0L) writer.writeInt64(40, scheduledOffset);
        if (tripCode != null) writer.writeStringField(41, tripCode);
        if (seatCount != 0) writer.writeInt32(42, seatCount);
        if (waypoints != null) for (Object point : waypoints) {
            app.model.CancelDetails location = ((app.model.AddressBuilder) point).location;
            if (location != null) writer.writeGroup(43, typed, null, location);
        }
        if (paymentMethods != null) for (Object method : paymentMethods) writer.writeEnum(44, ((PaymentMethodKind) method).type.value);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                kind = reader.readInt();
                return true;
            case 3:
                code = reader.readString();
                return true;
            case 4:
                note = reader.readString();
                return true;
            case 5:
                flags = reader.readInt();
                return true;
            case 6:
                category = reader.readInt();
                return true;
            case 7:
                priority = reader.readInt();
                return true;
            case 8:
                timestamp = reader.readLong();
                return true;
            case 9:
                comment = reader.readString();
                return true;
            case 10:
                count = reader.readInt();
                return true;
            case 11:
                enabled = reader.readBoolean();
                return true;
            case 12:
                visible = reader.readBoolean();
                return true;
            case 13:
                locked = reader.readBoolean();
                return true;
            case 14:
                source = reader.readString();
                return true;
            case 15:
                reference = reader.readString();
                return true;
            case 16:
                version = reader.readLong();
                return true;
            case 17:
                origin = reader.readString();
                return true;
            case 18:
                destination = reader.readString();
                return true;
            case 19:
                if (entries == null) entries = new ArrayList();
                entries.add((ModelEntry) reader.readMessage(registry));
                return true;
            case 20:
                if (cards == null) cards = new ArrayList();
                cards.add((Card) reader.readMessage(registry));
                return true;
            case 21:
                if (alternativeCards == null) alternativeCards = new ArrayList();
                alternativeCards.add((Card) reader.readMessage(registry));
                return true;
            case 22:
                if (extras == null) extras = new ArrayList();
                extras.add((ModelExtra) reader.readMessage(registry));
                return true;
            case 23:
                if (extraCards == null) extraCards = new ArrayList();
                extraCards.add((Card) reader.readMessage(registry));
                return true;
            case 24:
                if (recentCards == null) recentCards = new ArrayList();
                recentCards.add((Card) reader.readMessage(registry));
                return true;
            case 25:
                if (messageItems == null) messageItems = new ArrayList();
                messageItems.add((MessageItem) reader.readMessage(registry));
                return true;
            case 26:
                if (groups == null) groups = new ArrayList();
                groups.add((ItemGroup) reader.readMessage(registry));
                return true;
            case 27:
                if (values == null) values = new ArrayList();
                values.add(reader.readString());
                return true;
            case 28:
                if (labels == null) labels = new ArrayList();
                labels.add(reader.readString());
                return true;
            case 29:
                mainCard = (Card) reader.readMessage(registry);
                return true;
            case 30:
                linkedCard = (Card) reader.readMessage(registry);
                return true;
            case 31:
                backupCard = (Card) reader.readMessage(registry);
                return true;
            case 32:
                pair = (ModelPair) reader.readMessage(registry);
                return true;
            case 33:
                quad = (MessageQuad) reader.readMessage(registry);
                return true;
            case 34:
                messagePair = (MessagePair) reader.readMessage(registry);
                return true;
            case 35:
                messageValue = (MessageValue) reader.readMessage(registry);
                return true;
            case 36:
                options = (ModelOptions) reader.readMessage(registry);
                return true;
            case 37:
                airline = reader.readString();
                return true;
            case 38:
                cabin = reader.readString();
                return true;
            case 39:
                scheduledTime = reader.readLong();
                return true;
            case 40:
                scheduledOffset = reader.readLong();
                return true;
            case 41:
                tripCode = reader.readString();
                return true;
            case 42:
                seatCount = reader.readInt();
                return true;
            case 43:
                if (waypoints == null) waypoints = new ArrayList();
                app.model.AddressBuilder point = new app.model.AddressBuilder(app.model.AddressType.POINT_ON_MAP);
                point.location = (app.model.CancelDetails) reader.readMessage(registry);
                waypoints.add(point);
                return true;
            case 44:
                if (paymentMethods == null) paymentMethods = new ArrayList<>();
                paymentMethods.add(new PaymentMethodKind(model.PaymentType.fromValue(reader.readInt())));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("Itinerary{").append(options.isCollapsed() ? "..}" : "kind=" + kind + ", " + "code=" + code + ", " + "note=" + note + ", " + "flags=" + flags + ", " + "category=" + category + ", " + "priority=" + priority + ", " + "timestamp=" + timestamp + ", " + "comment=" + comment + ", " + "count=" + count + ", " + "enabled=" + enabled + ", " + "visible=" + visible + ", " + "locked=" + locked + ", " + "source=" + source + ", " + "reference=" + reference + ", " + "version=" + version + ", " + "origin=" + origin + ", " + "destination=" + destination + ", " + "entries=" + entries + ", " + "cards=" + cards + ", " + "alternativeCards=" + alternativeCards + ", " + "extras=" + extras + ", " + "extraCards=" + extraCards + ", " + "recentCards=" + recentCards + ", " + "messageItems=" + messageItems + ", " + "groups=" + groups + ", " + "values=" + values + ", " + "labels=" + labels + ", " + "mainCard=" + mainCard + ", " + "linkedCard=" + linkedCard + ", " + "backupCard=" + backupCard + ", " + "pair=" + pair + ", " + "quad=" + quad + ", " + "messagePair=" + messagePair + ", " + "messageValue=" + messageValue + ", " + "options=" + options + ", " + "airline=" + airline + ", " + "cabin=" + cabin + ", " + "scheduledTime=" + scheduledTime + ", " + "scheduledOffset=" + scheduledOffset + ", " + "tripCode=" + tripCode + ", " + "seatCount=" + seatCount + "}");
    }
}
