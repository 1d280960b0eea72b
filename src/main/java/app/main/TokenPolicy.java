package app.main;

/** The policy the token factory is given; TokenDefaults holds the one in use. */
public final class TokenPolicy {
}
