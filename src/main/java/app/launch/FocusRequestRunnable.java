/*
 * Runnable that moves input focus to the SearchHelper's query field when it runs.
 */
package app.launch;

public final class FocusRequestRunnable implements Runnable {
    public final SearchHelper host;

    public FocusRequestRunnable(SearchHelper host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.queryInput.requestFocus();
    }
}
