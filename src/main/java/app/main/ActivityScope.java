package app.main;

import android.view.View;
import java.util.Set;

/** The activity scope a component is built for: the view, its host, layout and frame. */
public final class ActivityScope {
    public final ViewHost viewHost;
    public final View view;
    public final LayoutInfo layoutInfo;
    public final FrameInfo frameInfo;

    public ActivityScope(ViewHost viewHost, View view, LayoutInfo layoutInfo, FrameInfo frameInfo) {
        this.viewHost = viewHost;
        this.view = view;
        this.layoutInfo = layoutInfo;
        this.frameInfo = frameInfo;
    }

    /** The flag set of this scope made from the given entries. */
    public final FlagSet flagsFrom(Set<Object> flags) {
        return new FlagSet(flags);
    }
}
