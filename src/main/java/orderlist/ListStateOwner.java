/*
 * Marker for the screen view that owns this list's state.
 */
package orderlist;

import presenter.ScreenView;

public interface ListStateOwner extends ScreenView {
}
