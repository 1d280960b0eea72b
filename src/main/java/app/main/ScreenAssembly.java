package app.main;

/** Builds a screen's assembly; it keeps the late binding to be read later. */
public final class ScreenAssembly extends Factory {
    public ScreenAssembly(ScreenParts parts, ValueProvider context, ScopeHeader header,
            ToolbarModule toolbar, PresenterModule presenters, ScopeFooter footer,
            ValueProvider options, ValueProvider listeners, LateBinding screenBuilder,
            ValueProvider executorSource) {
        super(asList, parts, context, header, toolbar, presenters, footer, options, listeners,
                screenBuilder, executorSource);
    }
}
