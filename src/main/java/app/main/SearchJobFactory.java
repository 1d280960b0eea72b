package app.main;

/** Form 2 builds the search, form 1 the job. */
public final class SearchJobFactory extends Factory {
    public SearchJobFactory(Object first, Object second, ValueProvider third, int form) {
        super(form == 1 ? Job::new : asList, first, second, third);
    }
}
