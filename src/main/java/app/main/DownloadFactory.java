/*
 * Each get wraps a fresh one-entry list from the set in a new Downloader; form is ignored.
 */
package app.main;

/** Builds the downloader. */
public final class DownloadFactory extends Factory {
    public DownloadFactory(int form, ProviderSet set) {
        super(Downloader::new, set);
    }
}
