package details;

/** A details row: its main text (a string or a text reference), title, note and subtitle. */
public final class DetailsModel {
    public final Object text;
    public final String title;
    public final String note;
    public final String subtitle;

    public DetailsModel(Object text, String title, String note, String subtitle) {
        this.text = text;
        this.title = title;
        this.note = note;
        this.subtitle = subtitle;
    }
}
