package models;

import java.util.List;

import model.FeeType;

/** A fee of an offer and the rules (FeeRule) saying when it is charged. */
public final class Fee {
    public FeeType type;
    public List rules;
}
