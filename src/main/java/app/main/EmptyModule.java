package app.main;

/** A module with nothing to provide; the component makes two and keeps neither. */
public final class EmptyModule {
}
