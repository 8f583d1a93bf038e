package state;

import android.widget.TextView;

import app.places.IntKey;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of labels shown as one text, separated by commas; each label is a text or the IntKey of a
 * string resource.
 */
public class TextListHolder extends StateHolder {
    public TextListHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void render() {
        super.render();
        if (view instanceof TextView && value instanceof List) {
            TextView textView = (TextView) view;
            List<String> texts = new ArrayList<>();
            for (Object label : (List) value) {
                texts.add(label instanceof IntKey ? textView.getContext().getString(((IntKey) label).value)
                        : String.valueOf(label));
            }
            textView.setText(String.join(", ", texts));
        }
    }
}
