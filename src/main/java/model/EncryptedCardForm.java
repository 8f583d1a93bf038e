package model;

/** A card form whose fields are each encrypted under the payment provider's key; a field left empty stays null. */
public final class EncryptedCardForm {
    public String number;
    public String expiryMonth;
    public String expiryYear;
    public String user;
    public String payment;
    public String card;
    public String email;
    public String name;
    public String taxId;
    public String phone;
    public String address;
    public String city;
    public String zip;
}
