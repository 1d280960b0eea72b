package app.main;

/**
 * What one parse carries along, nested messages included.
 */
public final class DecoderState {
    public final ExtensionLookup extensionRegistry;

    public DecoderState(ExtensionLookup extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
