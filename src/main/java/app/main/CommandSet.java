/*
 * Groups the ten values a command runs with. Each one is a final field that the constructor sets
 * once, in parameter order, with no null checks. A CommandSet is therefore only as complete as its
 * caller made it.
 */
package app.main;

/** The values a command runs with, read from the component's providers, and a fresh flag set. */
public class CommandSet {
    public final Interactor interactor;
    public final Downloader downloader;
    public final Repository repository;
    public final ListModel list;
    public final FlagSet flags;
    public final ExtraState extras;
    /**
     * A BuiltValue whose values list holds what it was built from, in order.
     */
    public final BundleModel bundle;
    public final MessageModel messages;
    public final Notifier notifier;
    public final ReportModel report;

    public CommandSet(Interactor interactor, Downloader downloader, Repository repository,
            ListModel list, FlagSet flags, ExtraState extras, BundleModel bundle,
            MessageModel messages, Notifier notifier, ReportModel report) {
        this.interactor = interactor;
        this.downloader = downloader;
        this.repository = repository;
        this.list = list;
        this.flags = flags;
        this.extras = extras;
        this.bundle = bundle;
        this.messages = messages;
        this.notifier = notifier;
        this.report = report;
    }
}
