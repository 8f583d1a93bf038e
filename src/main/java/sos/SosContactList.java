package sos;

import java.util.ArrayList;
import java.util.List;

/** The phone numbers the SOS button offers, in the order shown; kind 1 is the trip screen's list. */
public final class SosContactList {
    public final int kind;
    public final List<String> numbers = new ArrayList<>();

    public SosContactList(int kind) {
        this.kind = kind;
    }
}
