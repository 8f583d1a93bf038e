package strings;

/** The texts list rows show: action labels, option and status names. */
public interface AppStrings {
    String removeLabel();

    String editLabel();

    String noneLabel();

    String zeroAmountLabel();

    String firstOptionLabel();

    String secondOptionLabel();

    String thirdOptionLabel();

    String fifthOptionLabel();

    String fifthStatusLabel();

    String statusWithReason(String reason);

    String statusWithoutReason();
}
