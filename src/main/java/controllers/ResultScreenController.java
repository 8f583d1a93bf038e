package controllers;

import events.ResultEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A screen that ends in a success or an error state; the view follows the state it is told to show. */
public class ResultScreenController {
    /** The result state shown, latest first for a new observer. */
    public final BehaviorSubject<ResultEvent> resultStates = BehaviorSubject.create();

    /** Shows the screen's success or error state. */
    public void showResult(ResultEvent event) {
        resultStates.onNext(event);
    }
}
