package screens;

/** The operator's contact channels; each is null or empty when not offered. */
public final class ContactInfo {
    public String phone;
    public String email;
    public String whatsapp;
    public String telegram;
    public String messenger;
    public String website;
    public String facebook;
    public String instagram;
    public String twitter;
    public String youtube;
    public String tiktok;
}
