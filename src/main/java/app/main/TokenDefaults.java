package app.main;

/** The token policy every component's token factory is given. */
public final class TokenDefaults {
    public static final TokenPolicy tokenPolicy = new TokenPolicy();
}
