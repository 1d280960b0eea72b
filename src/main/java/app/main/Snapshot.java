/*
 * Holds five component values in final fields that the constructor sets once. The snapshot never
 * changes which objects it refers to, though those objects may themselves change.
 */
package app.main;

/** A snapshot of five of the component's values. */
public final class Snapshot {
    public final Interactor interactor;
    public final Repository repository;
    public final ListenerHub listenerHub;
    public final State state;
    public final Profile profile;

    public Snapshot(Interactor interactor, Repository repository, ListenerHub listenerHub,
            State state, Profile profile) {
        this.interactor = interactor;
        this.repository = repository;
        this.listenerHub = listenerHub;
        this.state = state;
        this.profile = profile;
    }
}
