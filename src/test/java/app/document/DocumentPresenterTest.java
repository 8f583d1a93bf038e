/*
 * Builds DocumentPresenter on a Route whose ServiceLocator proxy returns null for every call, with
 * a trampoline scheduler. The first test feeds DOCUMENT_TYPE_SELECTED and SET_DNI_VALUE through
 * initialize and reads the resulting type list and document field from DocumentFormState. The
 * second pushes values into the form's fields and list subjects and checks the RouteEvents on
 * stateStream. CPF is expected as row 0 and CNPJ as row 1 of the list.
 */
package app.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.documentevent.DocumentEvent;
import app.documentevent.DocumentEventType;
import app.form.FormEvent;
import app.identity.DocumentType;
import app.route.RouteEvent;
import app.routing.Route;
import appservices.AppServices;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import locator.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CPF/CNPJ form: the type list it shows, and its fields' events through RecyclerViewAdapterHelper. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPresenterTest {
    /**
     * Every locator call yields null, so only code paths that need no located service can run
     * here.
     */
    private static DocumentPresenter presenter() {
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(DocumentPresenterTest.class.getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> null);
        // Trampoline scheduling keeps every emission synchronous, so each assertion sees the
        // effect of the event sent just before it.
        return new DocumentPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 0);
    }

    @Test
    public void selectingCpfOrCnpjFlagsOnlyThatType() {
        DocumentPresenter presenter = presenter();
        DocumentFormState form = (DocumentFormState) presenter.model;
        // Selecting CPF flags row 0 and leaves row 1 unflagged.
        presenter.initialize(new DocumentEvent(DocumentEventType.DOCUMENT_TYPE_SELECTED, DocumentType.CPF));
        List items = form.documentTypeList.items;
        assertEquals(DocumentType.CPF, ((DocumentTypeItem) items.get(0)).documentType);
        assertEquals(true, ((DocumentTypeItem) items.get(0)).selected);
        assertEquals(false, ((DocumentTypeItem) items.get(1)).selected);
        // Switching to CNPJ moves the flag to row 1 and clears row 0.
        presenter.initialize(new DocumentEvent(DocumentEventType.DOCUMENT_TYPE_SELECTED, DocumentType.CNPJ));
        items = form.documentTypeList.items;
        assertEquals(DocumentType.CNPJ, ((DocumentTypeItem) items.get(1)).documentType);
        assertEquals(false, ((DocumentTypeItem) items.get(0)).selected);
        assertEquals(true, ((DocumentTypeItem) items.get(1)).selected);
        presenter.initialize(new DocumentEvent(DocumentEventType.DOCUMENT_TYPE_SELECTED, DocumentType.CNPJ));
        // assertSame compares identity, so even an equal but newly built list would fail here.
        assertSame(items, form.documentTypeList.items);   // the same type again does not rebuild the list
        presenter.initialize(new DocumentEvent(DocumentEventType.SET_DNI_VALUE, "12.345.678/0001-90"));
        // The value is stored as given, dots, slash and dash included.
        assertEquals("12.345.678/0001-90", form.dniValueField.getValue());
    }

    @Test
    public void fieldChangesBecomeScreenEvents() {
        DocumentPresenter presenter = presenter();
        DocumentFormState form = (DocumentFormState) presenter.model;
        TestObserver<Object> out = new TestObserver<>();
        // Subscribed before any field changes, so event indexes below follow the order of the
        // lines that follow.
        presenter.stateStream.subscribe(out);
        form.fullNameField.setValue("Old");
        // The typed name emits FULL_NAME_CHANGED at index 0; the setValue calls emit nothing,
        // since index 1 is already the type change.
        form.fullNameField.typedTexts.onNext("Ana");
        form.dniValueField.setValue("123");
        // The selected flag on the item sent here is false; only its document type is carried into
        // the DNI_TYPE_CHANGED payload.
        form.documentTypeList.selection.onNext(new DocumentTypeItem(DocumentType.CNPJ, false));
        out.assertNoErrors();
        RouteEvent name = (RouteEvent) out.values().get(0);
        assertEquals(FormEvent.FULL_NAME_CHANGED, name.type);
        assertEquals("Ana", name.payload);
        assertFalse(form.fullNameField.hasValue);   // the model's text is dropped, the typed one stays
        RouteEvent type = (RouteEvent) out.values().get(1);
        assertEquals(FormEvent.DNI_TYPE_CHANGED, type.type);
        assertEquals(DocumentType.CNPJ, type.payload);
        // The document value set to "123" before the type change is gone afterwards.
        assertEquals(null, form.dniValueField.getValue());
    }
}
