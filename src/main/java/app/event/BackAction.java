/*
 * Enum with a single constant, EXIT, and an empty constructor.
 */
package app.event;

public enum BackAction
{
    EXIT;

    BackAction()
    {
    }

}
