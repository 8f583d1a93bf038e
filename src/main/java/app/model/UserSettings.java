package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3016: the user's settings the server sends with a ConnectionEvent; no first-commit file names its fields. The
 * app's own choice (as the id): the emergency number of the passenger's region (field 2), or null; the payment gateway
 * the passenger's cards are added through (field 3, the id the session's preferences keep as UserPreferences.card), or null;
 * the passenger's default tip the server keeps (field 4, SetDefaultTipRequest's), or null; the driver sign-up page (field 5,
 * the app config's the side menu's become-a-driver entry opens), or null; the operator's support phone, e-mail and web page
 * (fields 6 to 8, the app config's contacts, which settings' get in touch shows), each or null; whether passengers may switch the
 * app's appearance (field 9, the app config's theme switcher); whether the confirm page shows
 * the order's cost (field 10, the order settings' costVisible), or null; whether the wallet is offered to a passenger with
 * none (field 11, the wallet flag the side menu's wallet entry follows); the most points an order's route may have (field 12,
 * the app config's limits, which the summary's Add a stop follows), or 0 for none set.
 */
public final class UserSettings implements Message2 {
    public static final int ID = 3016;

    public String emergencyNumber;
    public String paymentGateway;
    public Double defaultTip;
    public String driverSignUpPage;
    public String supportPhone;
    public String supportEmail;
    public String supportWebsite;
    public boolean themeSwitcher;
    public Boolean costVisible;
    public boolean walletOffered;
    public int maxWaypoints;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (emergencyNumber != null) writer.writeStringField(2, emergencyNumber);
        if (paymentGateway != null) writer.writeStringField(3, paymentGateway);
        if (defaultTip != null) writer.writeDouble(4, defaultTip);
        if (driverSignUpPage != null) writer.writeStringField(5, driverSignUpPage);
        if (supportPhone != null) writer.writeStringField(6, supportPhone);
        if (supportEmail != null) writer.writeStringField(7, supportEmail);
        if (supportWebsite != null) writer.writeStringField(8, supportWebsite);
        if (themeSwitcher) writer.writeBool(9, true);
        if (costVisible != null) writer.writeBool(10, costVisible);
        if (walletOffered) writer.writeBool(11, true);
        if (maxWaypoints > 0) writer.writeInt32(12, maxWaypoints);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            emergencyNumber = reader.readString();
        } else if (fieldNumber == 3) {
            paymentGateway = reader.readString();
        } else if (fieldNumber == 4) {
            defaultTip = reader.readDouble();
        } else if (fieldNumber == 5) {
            driverSignUpPage = reader.readString();
        } else if (fieldNumber == 6) {
            supportPhone = reader.readString();
        } else if (fieldNumber == 7) {
            supportEmail = reader.readString();
        } else if (fieldNumber == 8) {
            supportWebsite = reader.readString();
        } else if (fieldNumber == 9) {
            themeSwitcher = reader.readBoolean();
        } else if (fieldNumber == 10) {
            costVisible = reader.readBoolean();
        } else if (fieldNumber == 11) {
            walletOffered = reader.readBoolean();
        } else if (fieldNumber == 12) {
            maxWaypoints = reader.readInt();
        }
        return fieldNumber >= 2 && fieldNumber <= 12;
    }

}
