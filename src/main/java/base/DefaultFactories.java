package base;

import app.main.ExecutionHandler;
import app.main.ValueProvider;

/** Factories every component shares. */
public final class DefaultFactories {
    /** Builds a new execution handler on each call. */
    public static final ValueProvider executorFactory = ExecutionHandler::new;
}
