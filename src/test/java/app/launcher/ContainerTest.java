package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import bitpit.launcher.core.LauncherApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    // The app's start builds the container; each kind of definition resolves through it.
    @Test
    public void typesResolveAfterStart() {
        // This container is the static one built when Robolectric creates the Application.
        OperationExecutor c = LauncherApplication.container;
        Object step = c.get(Step01.class);
        assertTrue(step instanceof Step01);
        // Step01 is a single instance: two gets return the same object.
        assertSame(step, c.get(Step01.class));
        assertTrue(c.get(HelpScreen.class) instanceof HelpScreen);
        assertTrue(c.get(UsageTracker.class) instanceof UsageTracker);
        // An interface bound to an implementation resolves to that same instance.
        assertSame(c.get(EventDispatcher.class), c.get(EventSource.class));
        assertSame(c.get(SearchRepositoryImpl.class), c.get(SearchRepository.class));
        assertTrue(c.get(SharedPreferences.class) instanceof SharedPreferences);
        assertTrue(c.get(PackageManager.class) instanceof PackageManager);
        assertSame(SettingsStore.INSTANCE, c.get(SettingsStore.class));
        // The application scope is made anew each time, always under the one captured job.
        ApplicationScope scope = (ApplicationScope) c.get(ApplicationScope.class);
        ApplicationScope other = (ApplicationScope) c.get(ApplicationScope.class);
        assertNotSame(scope, other);
        assertSame(scope.job, other.job);
        // A type with no definition and no fallback fails with IllegalStateException instead of
        // returning null.
        assertThrows(IllegalStateException.class, () -> c.get(String.class));
        // Parameters with no definition of their own are made from their class, an interface's
        // from its Default class.
        assertTrue(c.get(ProStatusSync.class) instanceof ProStatusSync);
        assertTrue(c.get(SurveyResponseRepository.class) instanceof SurveyResponseRepository);
        assertTrue(c.get(PageRepository.class) instanceof PageRepository);
    }

    // Every type registered or bound resolves to an instance of it (DeclineHandler and
    // CoroutineOwner aside); the Application and Context come through ContextFactory.
    @Test
    public void everyRegisteredTypeResolvesToItsType() {
        OperationExecutor c = LauncherApplication.container;
        // Several keys can map to one operation; the set checks each operation once.
        for (Operation operation : new HashSet<>(c.registry.values())) {
            List<Class> types = new ArrayList<>((Collection<Class>) operation.callback.boundTypes);
            types.add(operation.callback.type);
            for (Class type : types) {
                if (type != DeclineHandler.class && type != CoroutineOwner.class) {
                    assertTrue(type.getName(), type.isInstance(c.get(type)));
                }
            }
        }
        for (Class type : new Class[] {Application.class, Context.class}) {
            // keyOf builds the same key the registry is filled with.
            Operation operation = c.registry.get(OperationExecutor.keyOf(type));
            assertTrue(operation.callback.definition instanceof ContextFactory);
        }
    }

    // Set on entry, turned off once the flag has been read, after the first operation.
    private static OperationExecutor flipping() {
        return new OperationExecutor(true) {
            @Override
            public void execute(Operation operation) {
                super.execute(operation);
                // The flag stays true only while the registry holds fewer than two keys.
                eagerStart = registry.size() < 2;
            }
        };
    }

    // ActionDispatcher(17) reads eagerStart once on entry: flipping it while the branch runs
    // changes nothing.
    @Test
    public void screensRegisterByFlagReadOnEntry() {
        OperationExecutor flipping = flipping();
        new ActionDispatcher(17).invoke(flipping);
        List<Operation> eager = new ArrayList<>(flipping.eager);
        // All 40 screens are scheduled even though the flag turns false partway through.
        assertEquals(40, eager.size());
        assertSame(Step01.class, eager.get(0).callback.type);
        assertSame(Step35.class, eager.get(39).callback.type);
        OperationExecutor off = new OperationExecutor(false);
        new ActionDispatcher(17).invoke(off);
        assertTrue(off.eager.isEmpty());
    }

    // IndexedInvoker(4) schedules every definition but the scope when eagerStart is set on entry; without
    // it only EagerServiceImpl, which asks for it itself.
    @Test
    public void servicesScheduleEagerByFlag() {
        OperationExecutor on = flipping();
        new IndexedInvoker(4).invoke(on);
        List<Operation> eager = new ArrayList<>(on.eager);
        // Eager keeps registration order: the Database first, LayoutRepositoryImpl last.
        assertEquals(27, eager.size());
        assertSame(bitpit.launcher.savesystem.Database.class, eager.get(0).callback.type);
        assertSame(LayoutRepositoryImpl.class, eager.get(26).callback.type);
        OperationExecutor off = new OperationExecutor(false);
        new IndexedInvoker(4).invoke(off);
        assertEquals(1, off.eager.size());
        assertSame(EagerServiceImpl.class, off.eager.iterator().next().callback.type);
    }

    // Kind 17 pairs twelve operations with kinds 18 to 29; each edits its callback's items.
    @Test
    public void dispatcherEditorsEditedItems() {
        OperationExecutor executor = new OperationExecutor(false);
        new ActionDispatcher(17).invoke(executor);
        int edited = 0;
        for (Operation operation : new HashSet<>(executor.registry.values())) {
            // The identity check against the shared empty list counts any replaced items list,
            // even one that is empty.
            if (operation.callback.items != Collections.emptyList()) {
                edited++;
            }
        }
        assertEquals(12, edited);
    }

    // Kinds 18 to 28 and the default remove only their own Step type; kind 29 takes the default.
    @Test
    public void editorsRemoveTheirStepType() {
        OperationCallback callback = new OperationCallback(Step01.class, new Key(0), 1);
        // Step46 appears twice, so the default has to remove every copy, not only the first.
        callback.items = Arrays.asList(Step36.class, Step45.class, Step46.class, Step46.class);
        new ActionDispatcher(29).invoke(callback);
        assertEquals(Arrays.asList(Step36.class, Step45.class), callback.items);
        new ActionDispatcher(18).invoke(callback);
        new ActionDispatcher(28).invoke(callback);
        // Between them kinds 18 and 28 remove the two types that are left.
        assertEquals(Collections.emptyList(), callback.items);
    }
}
