package app.main;

/** Binds the converter into the repository set. */
public final class ConverterBinding extends Factory {
    public ConverterBinding(ValueProvider converter, TaskRunner runner, int form) {
        super(asList, converter, runner);
    }
}
