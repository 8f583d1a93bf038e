/*
 * Distinguishes list rows: ResultItem reports ITEM and LetterHeader reports HEADER.
 */
package app.config;

public enum ItemType {

    ITEM, HEADER
}
