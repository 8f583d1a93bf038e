/*
 * Binds one list row to its view holder, with the layout picked by the id fixed at construction.
 * Id 0 fills a header holder from an IconRowItem, and any other id fills an order row holder from
 * an OrderItem. The host ScreenBinder supplies the router that resolves icons and names. The
 * caller must pass an item and holder that match the id, or the casts throw ClassCastException.
 */
package orderlist;

import app.passenger.ui.AmountView;

import android.view.View;

import app.dispatch.CacheHelpers;
import app.places.IntKey;
import app.receiver.ScreenBinder;
import app.timeline.StatusLabelView;

import db.FenvibexSheet;

import handlers.ErrorHandler;

import adapter.ItemViewBinder;
import adapter.Marker;

import viewholders.ExpandableHeaderViewHolder;
import viewholders.ExpandableRowViewHolder;
import viewholders.IconKeyImageView;

public final class ItemBinder implements ItemViewBinder {
    public final int $fileId;
    public final ScreenBinder hostInstance;

    public ItemBinder(ScreenBinder instance, int fileId) {
        super();
        this.$fileId = fileId;
        this.hostInstance = instance;
    }

    @Override
    public final void bind(Object arg, Marker arg2) {
        switch (this.$fileId) {
            case 0 -> {
                IconRowItem item = (IconRowItem) arg;
                HeaderViewBinder holder = (HeaderViewBinder) arg2;
                ScreenBinder host = this.hostInstance;
                // getClass() is called only so that a null host fails here with
                // NullPointerException before any view is touched; the same pattern guards each
                // view below.
                host.getClass();
                String str = item.iconName;
                ExpandableHeaderViewHolder expandableHeaderViewHolder = (ExpandableHeaderViewHolder) holder;
                // A null icon name gives a null key and hides the icon view; both the key and the
                // visibility are set on every bind, so nothing from an earlier bind of this holder
                // stays in place.
                IntKey iconKey =
                        str != null ? host.router.resolveIcon(str) : null;
                IconKeyImageView iconKeyImageView = expandableHeaderViewHolder.iconView;
                iconKeyImageView.getClass();
                iconKeyImageView.setIconKey(iconKey);
                iconKeyImageView.setVisible(str != null);
                FenvibexSheet fenvibexTextView = expandableHeaderViewHolder.titleView;
                fenvibexTextView.getClass();
                fenvibexTextView.setText(item.subtitle);
                View view = expandableHeaderViewHolder.rootView;
                boolean selected = item.selected;
                view.setSelected(selected);
                // Only a selected row posts the follow-up task; post queues it on the view's
                // thread, so it runs after this bind returns.
                if (selected) {
                    view.post(new ErrorHandler(expandableHeaderViewHolder, 24));
                }
            }
            default -> {
                OrderItem item2 = (OrderItem) arg;
                RowViewHolder holder2 = (RowViewHolder) arg2;
                ScreenBinder host2 = this.hostInstance;
                host2.getClass();
                ExpandableRowViewHolder expandableRowViewHolder = (ExpandableRowViewHolder) holder2;
                // The title is not set directly: it is handed, with the router and the name view,
                // to CacheHelpers.registerName.
                CacheHelpers.registerName(host2.router,
                        item2.title, expandableRowViewHolder.nameView);
                AmountView amountView =
                        expandableRowViewHolder.amountView;
                amountView.getClass();
                amountView.setText(item2.amount);
                // The amount is always shown but is enabled only when the item is capturable.
                amountView.setEnabled(item2.isCapturable);
                StatusLabelView descriptionView = expandableRowViewHolder.descriptionView;
                descriptionView.getClass();
                descriptionView.setText(item2.description);
                descriptionView.setLevel(item2.statusLevel);
            }
        }
    }
}
