package app.model;

import app.protocol.Message2;

/** Message 674: One leg of a route. TypeRegistry registers it; fields are added as callers need them. */
public final class RouteLeg implements Message2 {
    public static final int ID = 674;

    @Override
    public int getId() {
        return ID;
    }
}
