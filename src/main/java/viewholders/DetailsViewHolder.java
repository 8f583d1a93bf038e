package viewholders;

import details.DetailsView;

import kotlin.Lazy;

/**
 * The views of a details row, found when first used: display (a widgets.DisplayField), title (a
 * TitleTextView) and subtitle (a SubtitleTextView).
 */
public final class DetailsViewHolder implements DetailsView {
    public final Lazy display;
    public final Lazy title;
    public final Lazy subtitle;

    public DetailsViewHolder(Lazy display, Lazy title, Lazy subtitle) {
        this.display = display;
        this.title = title;
        this.subtitle = subtitle;
    }
}
