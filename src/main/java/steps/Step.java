package steps;

/** A unit of work that runs in a StepContext. */
public abstract class Step {
    // The context of the last start, set by start.
    public StepContext context;
    // How the step ended; Integer.MAX_VALUE marks one that had nothing to do.
    public int state;

    public abstract void start(StepContext ctx);

    public final void setState(int state) {
        this.state = state;
    }
}
