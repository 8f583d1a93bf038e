package app.dispatch5;

/** The passenger details entered for an order; a field is null while not filled in. */
public final class PassengerForm {
    public String name;
    public String lastName;
    public String email;
    public String phone;
    public String document;
    public String birthDate;
    public String address;
    public String company;
}
