package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 3145 (after ReferralsRequest's): the link a friend downloads the app by (field 2) and the passenger's referral
 * records (field 3, ReferralRecord each: the code, its status and uses, its rewards).
 */
public final class ReferralsResponse implements Message2 {
    public static final int ID = 3145;

    public String link;
    public List<ReferralRecord> records = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (link != null) writer.writeStringField(2, link);
        for (ReferralRecord record : records) writer.writeGroup(3, typed, ReferralRecord.class, record);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            link = reader.readString();
            return true;
        }
        if (fieldNumber != 3) {
            return false;
        }
        records.add((ReferralRecord) reader.readMessage(registry));
        return true;
    }
}
