package ui.list;

/** Creates the view holders of a host's list rows; the screen that owns the list implements it. */
public interface HoldersCreator {
}
