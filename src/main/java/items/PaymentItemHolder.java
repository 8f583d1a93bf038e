package items;

/**
 * Where a clicked row sits in a list made of sections: the section (group) and the row's position
 * within it. groupIndex and itemIndex are the same two numbers under the names some screens use.
 */
public final class PaymentItemHolder {
    public final int section;
    public final int position;
    public final int groupIndex;
    public final int itemIndex;

    public PaymentItemHolder(int section, int position) {
        this.section = section;
        this.position = position;
        this.groupIndex = section;
        this.itemIndex = position;
    }
}
