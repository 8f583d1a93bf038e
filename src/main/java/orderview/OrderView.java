package orderview;

import fields.TextField;

import ui.ListView;

/** The layout of the tariff selection screen: a toolbar, texts around the list, the options and the tariff list. */
public class OrderView {
    public final TextField toolbar = new TextField();
    public final ServiceType serviceType = new ServiceType();
    public final TextField header = new TextField();
    public final TextField subheader = new TextField();
    public final TextField footer = new TextField();
    public final ListView options = new ListView();
    public final ListView list = new ListView();

    /** The service type line: its label. */
    public static class ServiceType {
        public final TextField label = new TextField();
    }
}
