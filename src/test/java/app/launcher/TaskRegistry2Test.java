/*
 * Tests TaskRegistry2 through OperationExecutor. The application container, set up at start,
 * resolves LaunchTarget1 to one shared instance. `registerAll` asks `shouldRegister` before each
 * registration, so only operations registered while it answers true end up in the eager set. A
 * last test counts callbacks whose bound types were replaced. It also checks that LaunchTarget2
 * and DockRepository resolve to the same object.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bitpit.launcher.core.LauncherApplication;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRegistry2Test {

    // After the app's start, TaskRegistry2's definitions resolve through the container, created once.
    @Test
    public void launchTargetsResolveAfterStart() {
        // Robolectric starts the application before the test, so the static container is already
        // filled.
        OperationExecutor c = LauncherApplication.container;
        Object target = c.get(LaunchTarget1.class);
        assertTrue(target instanceof LaunchTarget1);
        // A second lookup returns the same instance, not a new one.
        assertSame(target, c.get(LaunchTarget1.class));
    }

    // TaskRegistry2 asks shouldRegister() before each register call.
    @Test
    public void registryFollowsShouldRegisterPerCall() {
        OperationExecutor on = new OperationExecutor(true);
        TaskRegistry2.registerAll(on);
        // Operations registered under more than one key are collapsed by the HashSet. With eager
        // start on, every distinct operation is eager.
        assertEquals(new HashSet<>(on.registry.values()).size(), on.eager.size());
        OperationExecutor firstOnly = new OperationExecutor(true) {
            @Override
            public boolean shouldRegister() {
                // Answers true once and false after that, so only the first registration is eager.
                boolean answer = eagerStart;
                eagerStart = false;
                return answer;
            }
        };
        TaskRegistry2.registerAll(firstOnly);
        assertEquals(1, firstOnly.eager.size());
        assertSame(LaunchTarget1.class, firstOnly.eager.iterator().next().callback.type);
        // Executors created here do not share state with the static instance, whose eager set
        // stays empty.
        assertTrue(TaskRegistry2.instance.eager.isEmpty());
    }

    // The 49 invokers TaskRegistry2 schedules have edited their callbacks; IndexedInvoker(21) binds DockRepository.
    @Test
    public void scheduledInvokersEditedCallbacks() {
        int edited = 0;
        for (Operation operation : new HashSet<>(TaskRegistry2.instance.registry.values())) {
            // This compares by reference with the shared empty-list singleton. Any callback whose
            // boundTypes field was reassigned counts as edited, even if the new list is empty.
            if (operation.callback.boundTypes != java.util.Collections.emptyList()) {
                edited++;
            }
        }
        assertEquals(49, edited);
        OperationExecutor c = LauncherApplication.container;
        // Both types resolve to one and the same object in the container.
        assertSame(c.get(LaunchTarget2.class), c.get(DockRepository.class));
    }

}
