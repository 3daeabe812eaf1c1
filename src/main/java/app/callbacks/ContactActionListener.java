package app.callbacks;

/**
 * Listener the contact-us list holds; the ticket row reaches the screen through it.
 */
public interface ContactActionListener {
}
