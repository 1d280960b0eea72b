package app.main;

/** The frame of the activity scope. */
public final class FrameInfo {
}
