package reasons;

/** The labels of the first ten reasons a list offers, in the order of their kinds. */
public interface ReasonLabels {
    String firstReasonLabel();

    String secondReasonLabel();

    String thirdReasonLabel();

    String fourthReasonLabel();

    String fifthReasonLabel();

    String sixthReasonLabel();

    String seventhReasonLabel();

    String eighthReasonLabel();

    String ninthReasonLabel();

    String tenthReasonLabel();
}
