/*
 * Holds the ten parts a screen is made of: the spec, the caller's context, view host, view, layout
 * and frame info, the service handle, the listener hub, a lazy screen builder and an executor.
 * Every field is final and is set once by the constructor.
 */
package app.main;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

/**
 * A screen: its spec, the caller's context and scope inputs, the listener hub, the screen builder
 * and the executor.
 */
public final class Screen {
    public final ScreenSpec spec;
    public final Context context;
    public final ViewHost viewHost;
    public final View view;
    public final LayoutInfo layoutInfo;
    public final FrameInfo frameInfo;
    public final ServiceHandle serviceHandle;
    public final ListenerHub listenerHub;
    /**
     * The first get builds the builder under a lock, and every later get returns that same object.
     */
    public final LazyValue screenBuilder;
    public final Executor executor;

    public Screen(ScreenSpec spec, Context context, ViewHost viewHost, View view,
            LayoutInfo layoutInfo, FrameInfo frameInfo, ServiceHandle serviceHandle,
            ListenerHub listenerHub, LazyValue screenBuilder, Executor executor) {
        this.spec = spec;
        this.context = context;
        this.viewHost = viewHost;
        this.view = view;
        this.layoutInfo = layoutInfo;
        this.frameInfo = frameInfo;
        this.serviceHandle = serviceHandle;
        this.listenerHub = listenerHub;
        this.screenBuilder = screenBuilder;
        this.executor = executor;
    }
}
