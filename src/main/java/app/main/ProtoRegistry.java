package app.main;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events published on it, oldest first. */
public final class ProtoRegistry {
    public final List<ProtoEvent> events = new ArrayList<>();

    public final void publish(ProtoEvent event) {
        events.add(event);
    }
}
