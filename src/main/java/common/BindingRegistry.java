package common;

/**
 * The registry of bindings a component makes for itself; its cache and event factories share it.
 */
public final class BindingRegistry {
}
