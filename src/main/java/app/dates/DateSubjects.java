package app.dates;

import io.reactivex.rxjava3.core.Observable;

/** The pickup date as a combiner reads it: the stream of its values and the stream of its validity. */
public class DateSubjects {
    public final Observable firstSubject;
    public final Observable secondSubject;

    public DateSubjects(Observable firstSubject, Observable secondSubject) {
        this.firstSubject = firstSubject;
        this.secondSubject = secondSubject;
    }
}
