package rowtypes

/** How a coloured row is tinted, in the order the row binder maps them to theme colours. */
enum class RowColorType {
    PRIMARY,
    ACCENT,
    SECONDARY,
    TERTIARY,
}
