package app.main;

/** The handler executions run on; DefaultFactories.executorFactory builds one on each call. */
public final class ExecutionHandler {
}
