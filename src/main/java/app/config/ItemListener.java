/*
 * Declares no members of its own; it only extends ItemHandler.
 */
package app.config;

import app.list.ItemHandler;

public interface ItemListener extends ItemHandler {
}
