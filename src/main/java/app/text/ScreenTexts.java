package app.text;

/** Titles, labels and hints of the rating, onboarding, preorder and address screens. */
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
}
