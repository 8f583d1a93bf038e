package model;

/** A car's body type as the server names it (its code, such as "sedan"). */
public final class CarType {
    public final String code;

    public CarType(String code) {
        this.code = code;
    }
}
