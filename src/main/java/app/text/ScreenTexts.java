package app.text;

/** Titles, labels and hints of the rating, onboarding, preorder, address and driver-bonus screens. */
public interface ScreenTexts {
    String ratingTitle();

    String priceLabel();

    String tariffLabel();

    String distanceLabel();

    String durationLabel();

    String tipLabel();

    String commentHint();

    String onboardingTitle();

    String preorderTitle();

    String preorderHint();

    String preorderFooter();

    String addressInputHint();

    String saveLabel();

    String bonusTitle();

    String bonusFooter();

    String bonusValueLabel();

    String bonusAcceptLabel();
}
