package orderhistory;

import listbinding.ItemView;

/** The view of one past or upcoming order. */
public interface OrderItemView extends ItemView {
}
