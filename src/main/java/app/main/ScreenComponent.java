package app.main;

/** A screen-level component: it creates screens and gives its repository. */
public abstract class ScreenComponent {
    public abstract Screen createScreen();

    public abstract Repository getRepository();
}
