package app.callbacks;

/** The link behind a clickable span of a text (TermsSpan). */
public interface LinkClickCallback {
}
