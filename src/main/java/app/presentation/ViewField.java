package app.presentation;

/**
 * One element of a screen's view model (a button, a title, an input): what it shows and how it
 * reacts. The presenter sets it; the screen's view renders it.
 */
public class ViewField {
    public CharSequence text;
    public CharSequence label;
    public CharSequence hint;
    public CharSequence title;
    public CharSequence contentDescription;
    public Object value;
    /** What the element shows when it shows one thing (an icon or a text). */
    public Object content;
    public Object icon;
    public Object navigationIcon;
    public Object onClick;
    public Object listener;
    /** The rows a list shows, as the adapter or mapper that makes them. */
    public Object items;
    /** The most characters an input takes; 0 for no limit. */
    public int maxLength;
    public boolean visible = true;
    public boolean enabled = true;
    /** What typed input must match. */
    public final Validator validator = new Validator();

    public void setContent(Object content) {
        this.content = content;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setNavigationIcon(Object navigationIcon) {
        this.navigationIcon = navigationIcon;
    }

    public void setOnClick(Object onClick) {
        this.onClick = onClick;
    }

    /** The same as setOnClick. */
    public void setOnClickListener(Object onClick) {
        setOnClick(onClick);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    /** The same as setVisible. */
    public void setShown(boolean shown) {
        setVisible(shown);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The regular expression typed input must match in full; null accepts anything. */
    public static final class Validator {
        public String pattern;

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }
    }
}
