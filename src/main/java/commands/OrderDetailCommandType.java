package commands;

/** Keys of what the order detail screen shows or asks. */
public enum OrderDetailCommandType {
    SHOW_BACK_AS_CROSS,
    SHOW_ORDER_INFO,
    SHOW_COST,
    SHOW_PAID_STATUS,
    SHOW_PROGRESS,
    ALLOW_CANCEL_ORDER,
    ALLOW_DELETE_ORDER,
    ALLOW_REPORT_PROBLEM,
    SHOW_REMOVE_ORDER_CONFIRMATION,
}
