package validation;

import app.payment.card.PanRule;

/** A card-number rule as passed around in issuer data; it applies the rule it wraps. */
public final class Validator implements PanRule {
    public final PanRule rule;

    public Validator(PanRule rule) {
        this.rule = rule;
    }

    @Override
    public boolean isValid(String pan) {
        return rule.isValid(pan);
    }
}
