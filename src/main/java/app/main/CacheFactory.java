/*
 * Each get builds a new list from the registry and the repository provider; form is ignored.
 */
package app.main;

import common.BindingRegistry;

/** Builds the cache. */
public final class CacheFactory extends Factory {
    public CacheFactory(BindingRegistry registry, ValueProvider repository, int form) {
        super(asList, registry, repository);
    }
}
