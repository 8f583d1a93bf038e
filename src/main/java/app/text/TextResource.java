package app.text;

/** A text of the app by its number in the screen's text table; the view looks it up when it shows it. */
public final class TextResource {
    public final int id;

    public TextResource(int id) {
        this.id = id;
    }
}
