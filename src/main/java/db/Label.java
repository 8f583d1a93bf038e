package db;

import android.view.View;
import android.widget.TextView;

import app.catalog.CatalogEntry;

/** A text view that shows the catalog entry it is given, and hides when there is none. */
public class Label implements Emitter<CatalogEntry> {
    public final TextView textView;

    public Label(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void emit(CatalogEntry entry) {
        textView.setText(entry != null ? entry.toString() : null);
        textView.setVisibility(entry != null ? View.VISIBLE : View.GONE);
    }
}
