package orderviews;

/** Kind 1: once a row's preview is ready, fades the row's content in. */
public final class ItemReadyCallback implements Runnable {
    private final OrderItemViewHolder holder;
    private final int kind;

    public ItemReadyCallback(OrderItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        holder.animator.setTarget(holder.contentView);
        holder.animator.start();
    }
}
