package app.main;

/** Builds the cookies, a group of the state set. */
public final class CookieFactory extends Factory {
    public CookieFactory(ValueProvider profile, ValueProvider dispatcher) {
        super(asList, profile, dispatcher);
    }
}
