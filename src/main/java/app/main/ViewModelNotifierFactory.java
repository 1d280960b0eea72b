package app.main;

/** Form 1 builds the session model, form 2 the notifier. */
public final class ViewModelNotifierFactory extends Factory {
    public ViewModelNotifierFactory(ProviderSet set, int form) {
        super(form == 1 ? SessionModel::new : Notifier::new, set);
    }
}
