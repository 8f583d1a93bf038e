package i18n;

/**
 * One method per user-visible string. Adding a method forces every implementation to add it as
 * well.
 */
public interface LocalizedStrings {

    public String appName();

    public String cancelLabel();

    /**
     * Methods taking String arguments embed caller-supplied values into the returned text.
     */
    public String greeting(String name);

    public String okLabel();

    public String retryLabel();

    public String closeLabel();

    public String errorTitle();

    public String noConnectionMessage();

	public String serverErrorMessage();

	public String loadingMessage();

	public String callLabel();

	public String messageLabel();

	public String doneLabel();

	public String nextLabel();

	public String backLabel();

	/**
	 * Both bounds arrive already as strings, so number and currency formatting happen before the
	 * call.
	 */
	public String priceRange(String from, String to);

	public String confirmLabel();

	public String yesLabel();

	public String noLabel();

	public String settingsTitle();

	public String profileTitle();

	public String paymentsTitle();

	public String couponApplied(String code);

	/**
	 * Same rule as priceRange: the amount is formatted by the caller.
	 */
	public String estimatedFare(String amount);

	public String couponsTitle();

	public String addCouponLabel();



 public String pickupLabel();

	public String dropoffLabel();

	public String addStopLabel();

	public String removeStopLabel();

	public String whereToHint();

	public String currentLocationLabel();

	public String locationDisabledMessage();

	public String enableLocationLabel();

	public String permissionDeniedMessage();

	public String driverArrived(String driverName);

	public String searchAddressHint();

	public String noResultsMessage();

	public String driverArrivingMessage();

  public String tripStartedMessage();

	public String tripCompletedMessage();

	public String rateTripTitle();

	public String tipLabel();

	public String cashLabel();

	public String cardLabel();

	public String addCardLabel();

	public String cardExpiredMessage();

	public String orderLabel();

	public String searchingDriverMessage();

	public String paymentFailed(String reason);

	public String cancellationFee(String amount);

	public String noDriversMessage();

	public String cancelOrderLabel();

	public String cancelReasonTitle();

	public String scheduleRideLabel();

	public String nowLabel();

	public String laterLabel();

	public String faresTitle();

	public String editPlaceTitle();

	public String pickupTime(String time);

	public String editStopsTitle();

	/**
	 * Minutes come in as text, so any plural handling depends only on that string.
	 */
	public String arrivalMinutes(String minutes);

	public String waypointsTitle();

	public String saveLabel();

	public String deleteLabel();

	public String shareLabel();

	public String distanceText(String distance);

	public String couponExpired(String code);

	public String helpTitle();

	public String logoutLabel();

	public String termsTitle();

	/** Wallet transaction list: heading of the completed transactions group. */
	public String getStringL();

	/** Wallet transaction list: heading of the top-ups group. */
	public String getStringJ0();

	/** Wallet transaction list: heading of the transfers group. */
	public String getStringLowerV();

	/** Wallet transaction list: heading of the failed transactions group. */
	public String getStringF();

	/** 3-D Secure screen: its title. */
	public String threeDsTitle();

	/** 3-D Secure screen: title of the dialog asking to leave the check. */
	public String confirmDialogTitle();

	/** 3-D Secure screen: the button that leaves the check. */
	public String confirmDialogPositive();

	/** 3-D Secure screen: the button that stays on the check. */
	public String confirmDialogNegative();

	/** 3-D Secure screen: the error dialog's button. */
	public String errorButton();

	/** 3-D Secure screen: the error dialog's message. */
	public String errorMessage();

	/** Wallet top-up screen: its title. */
	public String walletTopUpTitle();

	/** Wallet top-up screen: the line under the title. */
	public String walletTopUpSubtitle();

    /** The transactions screen's title. */
    public String transactionsTitle();

	/** Payment selection: the button that takes the offered payment type. */
	public String selectLabel();

	/** Document image screen: its title. */
	public String documentImageTitle();
}
