package app.main;

/** The values a query runs with: the same as a command's, read from the same providers. */
public final class QuerySet extends CommandSet {
    public QuerySet(Interactor interactor, Downloader downloader, Repository repository,
            ListModel list, FlagSet flags, ExtraState extras, BundleModel bundle,
            MessageModel messages, Notifier notifier, ReportModel report) {
        super(interactor, downloader, repository, list, flags, extras, bundle, messages, notifier, report);
    }
}
