package app.bonus;

import app.messages.EstimateType;

import model.Money;

/** What the bonus screen is opened with: the base amount the bonus adds to and how it was estimated. */
public class BonusConfig {
    public final Money baseBonus;
    public final EstimateType estimateType;

    public BonusConfig(Money baseBonus, EstimateType estimateType) {
        this.baseBonus = baseBonus;
        this.estimateType = estimateType;
    }
}
