package app.main;

import java.util.List;

/** The downloader: built from the download set. */
public final class Downloader extends BuiltValue {
    public Downloader(List<Object> values) {
        super(values);
    }
}
