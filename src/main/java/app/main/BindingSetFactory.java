/*
 * Each get yields a fresh list of the scope and the bindings, in that order; form is ignored.
 */
package app.main;

/** Builds a scope's bindings. */
public final class BindingSetFactory extends Factory {
    public BindingSetFactory(ActivityScope scope, ProviderSet bindings, int form) {
        super(asList, scope, bindings);
    }
}
