package subjects;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** Makes the subject for a key on first use (Map.computeIfAbsent); kind 12 makes an order's update subject. */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        if (kind == 12) {
            return PublishSubject.create();
        }
        throw new IllegalArgumentException("SubjectFactory: unknown kind " + kind);
    }
}
