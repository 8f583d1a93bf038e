package state;

import java.util.function.Function;

/** A screen state holding a text content, shown on the view its mapper picks. */
public class ContentState extends StateHolder {
    public ContentState(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
