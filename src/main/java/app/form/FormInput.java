package app.form;

import io.reactivex.rxjava3.core.Observable;

/** One input of the order form: a stream of its values and a stream of its validity. */
public interface FormInput {
    Observable valueChanges();

    Observable validityChanges();
}
