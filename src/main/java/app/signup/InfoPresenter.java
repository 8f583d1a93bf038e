package app.signup;

import actions.DetailsAction;

import app.context.ScreenContext;
import app.event.ListEvent;
import app.list.ListModel;
import app.model.InfoContent;
import app.order.flow.OrderScreen;
import app.route.RouteEvent;
import app.util.LoadResult;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An information screen: what kind it is and what it shows. Get in touch lists the operator's contacts as rows (SHOW_ITEMS:
 * each a LoadResult of the row's ListModel, whose value is the contact's address, and its label); a chosen row is opened by the
 * view (OPEN_ITEM: a phone is dialled, an e-mail written; a page opens in the app's web screen); EXIT ends the screen.
 */
public final class InfoPresenter extends OrderScreen {
    public final InfoType type;
    public final InfoContent content;

    public InfoPresenter(ScreenContext resources, InfoType type, InfoContent content) {
        super(resources);
        this.type = type;
        this.content = content;
    }

    @Override
    public void onStart() {
        super.onStart();
        List rows = new ArrayList();
        screens.ContactInfo contacts = content == null ? null : content.contacts;
        if (contacts != null) {
            addRow(rows, "tel:", contacts.phone);
            addRow(rows, "mailto:", contacts.email);
            addRow(rows, "", contacts.website);
        }
        emit(DetailsAction.SHOW_ITEMS, rows);
    }

    private static void addRow(List rows, String scheme, String contact) {
        if (contact != null && !contact.isEmpty()) {
            rows.add(new LoadResult(new ListModel(scheme + contact), contact));
        }
    }

    @Override
    public void handleAction(RouteEvent event) {
        String address = event.type == ListEvent.ITEM_SELECTED ? (String) event.payload : null;
        if (address != null && (address.startsWith("tel:") || address.startsWith("mailto:"))) {
            emit(DetailsAction.OPEN_ITEM, address);
        } else if (address != null) {
            disposables.add(WebBrowserActivity.open(this, address));
        } else if (event.type == ListEvent.EXIT) {
            finish();
        }
    }
}
