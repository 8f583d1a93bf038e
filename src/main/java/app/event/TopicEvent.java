/*
 * Enum of topic screen events: exit and topic selection.
 */
package app.event;

public enum TopicEvent {
    EXIT,
    SELECT_TOPIC
}
