package rows;

import java.util.ArrayList;
import java.util.List;

/** The additional services row of the order sheet. */
public final class OptionsRow {
    public List items = new ArrayList();
    public boolean visible;

    public void setItems(List items) {
        this.items = new ArrayList(items);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
