/*
 * Tests ScreenComponentImpl by building it from stub inputs that are each a separate object, so
 * identity checks show where each input ends up. The tests cover memoized providers, the contents
 * of a created screen, the order and policies of the flag set, the command, query and snapshot
 * objects, session sets, and null checks on the caller's inputs. The stubs are fields, so every
 * test sees the same instances that went into c.
 */
package app.main;

import static app.main.ThreadPolicies.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric gives the screens a real View. */
@RunWith(RobolectricTestRunner.class)
public class ScreenComponentImplTest {
    Context context = RuntimeEnvironment.getApplication();
    View view = new View(context);
    WindowInfo window = new WindowInfo();
    Placement place = new Placement();
    SessionInfo info = new SessionInfo();
    ViewHost host = new ViewHost();
    LayoutInfo layout = new LayoutInfo();
    FrameInfo frame = new FrameInfo();
    ServiceHandle service = new ServiceHandle();
    Tracker tracker = new Tracker();
    /**
     * Runs each task at once on the calling thread.
     */
    Executor executor = Runnable::run;
    EventLogger logger = new EventLogger();
    /**
     * Each flag wraps a new Object under defaultPolicy, so no two are equal.
     */
    FlagEntry f1 = flag(), f2 = flag(), f3 = flag(), f4 = flag(), screen = flag(), extra = flag();
    Settings settings = new Settings();
    KeyValueStore store = new KeyValueStore();
    Metrics metrics = new Metrics();
    ExtraState extras = new ExtraState();
    Host platform = new Host();
    Set<String> group = Set.of("a", "b");
    /**
     * Field initializers run top to bottom, so c is built only after every stub above exists;
     * moving this line up would hand build nulls.
     */
    ScreenComponentImpl c = build(window, place, host, view, frame, service);

    static FlagEntry flag() {
        return new FlagEntry(new Object(), defaultPolicy);
    }

    /** The component as a caller builds it; e gives an empty group. */
    ScreenComponentImpl build(WindowInfo w, Placement p, ViewHost h, View v, FrameInfo f, Object s) {
        ValueProvider e = Set::of;
        // Arguments are positional and many share a type, so a swapped lambda would still compile;
        // the tests catch it by identity.
        return new ScreenComponentImpl(new AppConfig(new InstanceHolder(tracker), new AppHandler(), new AppInfo(),
                () -> executor, e, e, e, e, e, e, e, e, e, e, e, e),
                new ModuleConfig(new ModuleBindings(logger, Set.of(screen), Set.of(extra)),
                        new InstanceHolder(s), new Platform(platform), () -> context, () -> settings, () -> "1.0",
                        () -> store, () -> metrics, () -> f1, () -> f2, () -> f3, () -> f4, () -> extras,
                        e, e, e, e, e, e, e, e, e, e, e, () -> group, e, e, e, e, e, e, e, e, e, e, e, e, e, e,
                        e, e, e, e, e, e, e, e, e, e, e, e),
                new AppContext(w, p, "main", info), new ActivityScope(h, v, layout, f));
    }

    @Test
    public void wiresEveryProviderInOrderAndMemoizesIt() throws Exception {
        for (var f : ScreenComponentImpl.class.getFields()) {
            if (f.getType() == ValueProvider.class) {
                // A provider wired before one it takes reads null and fails here.
                var p = (ValueProvider) f.get(c);
                // Two calls returning one object shows the provider caches its first value; the
                // field name serves as the failure message.
                assertSame(f.getName(), p.get(), p.get());
            }
        }
    }

    @Test
    public void createScreenCarriesTheSpecAndTheCallersInputs() {
        var s = c.createScreen();
        var spec = s.spec;
        var d = spec.descriptor;
        // The placement appears twice, on the spec and on its descriptor, and the label is the
        // main passed to AppContext.
        assertArrayEquals(new Object[] {window, place, c.getSession(), logger, c.executorProvider.get(), place, "main", settings, info, "1.0"},
                new Object[] {spec.window, spec.placement, spec.session, spec.logger, spec.executionHandler, d.placement, d.label, d.settings, d.sessionInfo, d.version});
        // Each createScreen builds its own flag set.
        assertNotSame(spec.flags, c.createScreen().spec.flags);
        var flags = new ArrayList<>(spec.flagGroup.flags);
        var kv = (FlagEntry) flags.get(1);
        // The flag group's first entry is the screen flag, and its second wraps the store under
        // defaultPolicy.
        assertArrayEquals(new Object[] {screen, store, defaultPolicy}, new Object[] {flags.get(0), kv.value, kv.policy});
        assertArrayEquals(new Object[] {context, host, view, layout, frame, service, c.listenerProvider.get(), executor},
                new Object[] {s.context, s.viewHost, s.view, s.layoutInfo, s.frameInfo, s.serviceHandle, s.listenerHub, s.executor});
        // The builder is reached through the late binding.
        assertSame(c.lateBinding, s.screenBuilder.source);
        assertEquals(c.lateBinding.delegate.get(), s.screenBuilder.get());
    }

    @Test
    public void buildFlagsKeepsTheFileOrderInANewSetEachCall() {
        var values = new ArrayList<>();
        var policies = new ArrayList<>();
        for (Object f : c.buildFlags().flags) {
            values.add(((FlagEntry) f).value);
            policies.add(((FlagEntry) f).policy);
        }
        // Entry 8 is a ViewFlag, so it is taken out, replaced by null for the list comparison, and
        // checked field by field below.
        var v = (ViewFlag) values.set(8, null);
        // Eleven entries in a fixed order: the three module flags, metrics, the extra flag, the
        // fourth flag, then the job, context, view, event and screen values.
        assertEquals(Arrays.asList(f1.value, f2.value, f3.value, metrics, extra.value, f4.value, c.jobProvider.get(),
                c.contextProvider.get(), null, ((FlagEntry) c.eventProvider.get()).value, c.screenProvider.get()), values);
        var d = defaultPolicy;
        var j = jobPolicy;
        // The job and view entries take jobPolicy and the context entry contextPolicy; all others
        // keep defaultPolicy.
        assertEquals(Arrays.asList(d, d, d, d, d, d, j, contextPolicy, j, d, d), policies);
        assertArrayEquals(new Object[] {context, tracker, place, platform}, new Object[] {v.context, v.tracker, v.placement, v.host});
        assertNotSame(c.buildFlags(), c.buildFlags());
    }

    @Test
    public void setsAndGettersGiveTheProvidersValues() {
        Object[] want = {c.interactorProvider.get(), c.downloadProvider.get(), c.repositoryHolder.get(),
                c.listProvider.get(), extras, c.bundleProvider.get(), c.messageProvider.get(), c.notifierProvider.get(),
                c.reportProvider.get()};
        // Command and query sets carry the same nine values in the same order but have separate
        // flag sets.
        var s = c.newCommandSet();
        var q = c.newQuerySet();
        assertArrayEquals(want, new Object[] {s.interactor, s.downloader, s.repository, s.list, s.extras, s.bundle, s.messages, s.notifier, s.report});
        assertArrayEquals(want, new Object[] {q.interactor, q.downloader, q.repository, q.list, q.extras, q.bundle, q.messages, q.notifier, q.report});
        assertNotSame(s.flags, q.flags);
        var n = c.newSnapshot();
        // The snapshot reuses the interactor and repository values; getSession gives the view
        // model provider's value and getState the snapshot's state.
        assertArrayEquals(new Object[] {want[0], want[2], c.listenerProvider.get(), c.stateProvider.get(), c.profileProvider.get(),
                want[2], c.viewModelProvider.get(), c.rootProvider.get(), n.state}, new Object[] {n.interactor, n.repository, n.listenerHub,
                n.state, n.profile, c.getRepository(), c.getSession(), c.getRoot(), c.getState()});
    }

    @Test
    public void aSetHoldsEachItemsValueAndEveryElementOfEachGroup() {
        // The session's first value is a set that merges single items, such as the cache value,
        // with every element of the group, here a and b.
        var set = (Set<?>) c.getSession().values.get(0);
        assertTrue(set.contains(c.cacheProvider.get()));
        assertTrue(set.containsAll(group));
    }

    @Test
    public void createScreenRefusesAMissingInput() {
        // Each of the six inputs is nulled in turn while the rest stay valid.
        for (int i = 0; i < 6; i++) {
            Object[] a = {window, place, host, view, frame, service};
            a[i] = null;
            var e = assertThrows(NullPointerException.class, () -> build((WindowInfo) a[0], (Placement) a[1],
                    (ViewHost) a[2], (View) a[3], (FrameInfo) a[4], a[5]).createScreen());
            // The top stack frame must be a method named notNull, so the null is caught by an
            // explicit check rather than by a later use of the value.
            assertEquals("notNull", e.getStackTrace()[0].getMethodName());
        }
    }
}
