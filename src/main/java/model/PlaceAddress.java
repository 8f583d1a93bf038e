package model;

/** The address found at a point, part by part; parts the geocoder did not give are null. */
public final class PlaceAddress {
    public final Coordinates coordinates;
    public String houseNumber;
    public String street;
    public String district;
    public String city;
    public String county;
    public String region;
    public String country;
    public String postalCode;
    public String countryCode;
    public String name;
    public String premises;
    public String formattedAddress;

    public PlaceAddress(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
