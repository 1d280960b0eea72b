package keys;

/** Marks a class that supplies key parameters. */
public interface ParamsProvider {
}
