package app.main;

/** Gives the screen assembly. */
public final class ScreenAssemblyFactory extends Factory {
    public ScreenAssemblyFactory(ScreenAssembly assembly) {
        super(asList, assembly);
    }
}
