/*
 * Hands asList and the pager source, record source, store, dialogs and dependency, in that order,
 * to the Factory base.
 */
package app.main;

/** Builds the pager. */
public final class PagerFactory extends Factory {
    public PagerFactory(ValueProvider pagerSource, ValueProvider recordSource, SessionStore store,
            DialogModule dialogs, ValueProvider dependency, int form) {
        super(asList, pagerSource, recordSource, store, dialogs, dependency);
    }
}
