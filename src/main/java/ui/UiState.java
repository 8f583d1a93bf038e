package ui;

/** The state of a screen handed to the parts that attach to it. */
public interface UiState {
}
