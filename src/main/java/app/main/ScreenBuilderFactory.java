/*
 * Hands asList and the context, layout source, config source and screen assembly factory, in that
 * order, to the Factory base.
 */
package app.main;

/** Builds the screen builder. */
public final class ScreenBuilderFactory extends Factory {
    public ScreenBuilderFactory(ValueProvider context, ValueProvider layoutSource,
            ValueProvider configSource, ScreenAssemblyFactory assemblies, int form) {
        super(asList, context, layoutSource, configSource, assemblies);
    }
}
