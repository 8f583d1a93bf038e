/*
 * Adapts a Runnable to an RxJava Consumer. Every item must be an Optional, or the cast fails. Its
 * content is ignored, and the action runs once per item for every kind.
 */
package presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class RunnableConsumer implements Consumer {
    public final int kind;
    public final Runnable action;

    public RunnableConsumer(Runnable runnable, int kind) {
        this.kind = kind;
        this.action = runnable;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Optional optional = (Optional) obj;
        switch (this.kind) {
            case 0:
                this.action.run();
                break;
            default:
                this.action.run();
                break;
        }
    }
}
