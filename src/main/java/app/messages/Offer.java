package app.messages;

import app.protocol.Message2;

/** Message 277, made by MessageFactory2(17); its fields are not known, so it reads and writes only its id. */
public final class Offer implements Message2 {
    /** The kind it is made with; the registry makes kind 0. */
    public final int kind;

    /** Whether the passenger picked this offer. */
    public boolean selected;

    /** The value it carries (read by orderlist.MapperFunction's last kind); set by whoever fills the offer. */
    public Object value;

    public Offer(int kind) {
        this.kind = kind;
    }

    @Override
    public int getId() {
        return 277;
    }
}
