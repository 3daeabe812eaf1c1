package app.listener;

/**
 * listeners.TextChangeListener under the name the service-charge invoice screen uses.
 */
public interface TextChangeListener extends listeners.TextChangeListener {
}
