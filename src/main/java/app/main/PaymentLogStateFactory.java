package app.main;

/** Form 0 builds the payment bindings, form 2 the log, form 3 the state. */
public final class PaymentLogStateFactory extends Factory {
    public PaymentLogStateFactory(Object first, Object second, Object third, int form) {
        super(form == 3 ? State::new : asList, first, second, third);
    }
}
