package app.main;

/** The metrics flagged through FlagSets.flagsFor. */
public final class Metrics {
}
