/*
 * Hands ReportModel::new with the status set, log set and report source to the Factory base.
 */
package app.main;

/** Builds the report model. */
public final class ReportFactory extends Factory {
    public ReportFactory(StatusSet statuses, ProviderSet logs, ValueProvider reportSource) {
        super(ReportModel::new, statuses, logs, reportSource);
    }
}
