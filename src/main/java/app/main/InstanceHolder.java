package app.main;

/** A holder of one instance: the module's services and the app's environment. */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
