package app.main;

/** Gives a value when asked. */
public interface ValueProvider {
    Object get();
}
