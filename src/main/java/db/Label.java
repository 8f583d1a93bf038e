package db;

import android.view.View;
import android.widget.TextView;

import app.catalog.CatalogEntry;
import app.places.IntKey;

/** A text view that shows the catalog entry it is given (an icon, before its text), and hides when there is none. */
public class Label implements Emitter<CatalogEntry> {
    public final TextView textView;

    public Label(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void emit(CatalogEntry entry) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(entry != null ? ((IntKey) entry).value : 0, 0, 0, 0);
        textView.setVisibility(entry != null ? View.VISIBLE : View.GONE);
    }
}
