package app.main;

import common.BindingRegistry;

/** Builds the event entry of the flag sets. */
public final class EventFactory extends Factory {
    public EventFactory(BindingRegistry registry, ValueProvider repository, int form) {
        super(values -> new FlagEntry(values, ThreadPolicies.defaultPolicy), registry, repository);
    }
}
