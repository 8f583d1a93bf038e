package state;

import android.widget.TextView;

import java.util.function.Function;

import style.TextStyle;

/** A text of a screen with a style (its colour), shown on a TextView. */
public class StyledTextHolder extends StateHolder {
    public TextStyle style;

    public StyledTextHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setStyle(TextStyle style) {
        this.style = style;
        render();
    }

    @Override
    public void render() {
        super.render();
        if (view instanceof TextView && style != null) {
            ((TextView) view).setTextColor(style.color);
        }
    }
}
