/*
 * Builds one shared OperationExecutor while the class is being initialized and fills it with
 * operations. Each operation ties a class literal, obtained through InvokableFactory.of, to a
 * numbered task object. For each entry, registerAll wraps these in an OperationCallback and has
 * WorkUtils.createWithCallback turn it into an Operation bound to the executor. It registers that
 * operation only when executor.shouldRegister() returns true. Some entries are also wrapped in an
 * OperationTask and passed to TaskScheduler.schedule with a numbered invoker. The same executor
 * runs through every call in the method, and the public instance field is set only after
 * registerAll has returned.
 */
package app.launcher;

import bitpit.launcher.analytics.AnalyticsTarget;
import bitpit.launcher.play_store.PlayStoreTarget;
import bitpit.launcher.theming.ThemingTarget;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Only static members are declared, so the class is used through its static field and method
 * rather than through objects. Being abstract, it cannot be constructed directly.
 */
public abstract class TaskRegistry2 {
    /**
     * Assigned exactly once, in the static initializer, so every reader shares one executor.
     * Because the field is static final and is set during class initialization, the JVM's
     * class-initialization guarantee means no thread can read it before registerAll has finished
     * filling it.
     */
    public static final OperationExecutor instance;

    static {
        // A local variable is populated first, so the final field is never assigned a half-filled
        // executor. The false argument is passed as-is to the OperationExecutor constructor.
        OperationExecutor executorInit = new OperationExecutor(false);
        // Any exception thrown here escapes the static initializer as an
        // ExceptionInInitializerError. The class then fails to initialize, and later uses of
        // TaskRegistry2 fail with NoClassDefFoundError rather than seeing a partly filled
        // instance.
        registerAll(executorInit);
        // Publication happens last. If the order were swapped, the field would still be assigned
        // only once, but that assignment would no longer mark the point after which all operations
        // have been added.
        instance = executorInit;
    }

    // Registers every operation with the executor; some are also handed to the scheduler with an extra invoker.
    public static final void registerAll(OperationExecutor executor) {
        // Worked trace for the first entry: InvokableFactory.of(LaunchTarget1.class), new
        // TaskAlpha(26) and 1 form the callback. createWithCallback returns
        // taskRegisterOperation0, which is registered if allowed. No schedule call follows, so
        // this operation reaches only the executor.
        Operation taskRegisterOperation0 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget1.class), new TaskAlpha(26), 1), executor);
        // shouldRegister() is asked afresh before each register call rather than once for the
        // whole method. When it returns false, the operation is still created, and any schedule
        // call after it still runs.
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation0);
        }
        // This is the first entry that is also handed to the scheduler. In this method, every
        // entry whose callback uses a TaskBeta is followed by a TaskScheduler.schedule call.
        Operation taskRegisterOperation1 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget2.class), new TaskBeta(7), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation1);
        }
        // The schedule call sits outside the shouldRegister check, so scheduling does not depend
        // on registration. The OperationTask pairs the same executor with the operation just
        // built, and the IndexedInvoker number is passed through unchanged.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation1), new IndexedInvoker(21));
        Operation taskRegisterOperation2 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget3.class), new TaskBeta(18), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation2);
        }
        // In this method, IndexedInvoker takes each of the values 21 through 29 exactly once
        // across the schedule calls. A new scheduled entry using this type would add a value not
        // yet taken here.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation2), new IndexedInvoker(23));
        Operation taskRegisterOperation3 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget4.class), new TaskBeta(29), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation3);
        }
        // In this method, TaskGamma is used only as a scheduler invoker, and its arguments cover 0
        // through 29, each exactly once.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation3), new TaskGamma(4));
        // PlayStoreTarget comes from the play_store package. It is handled exactly like the local
        // LaunchTarget classes, with TaskAlpha(10) as its task object and a TaskGamma(15) invoker.
        Operation taskRegisterOperation4 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(PlayStoreTarget.class), new TaskAlpha(10), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation4);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation4), new TaskGamma(15));
        Operation taskRegisterOperation5 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget6.class), new TaskAlpha(11), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation5);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation5), new TaskGamma(25));
        // TaskDelta entries are registered only. In this method, no entry built with a TaskDelta
        // is ever passed to TaskScheduler.schedule, and TaskDelta's arguments cover 0 through 29,
        // each once.
        Operation taskRegisterOperation6 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget7.class), new TaskDelta(7), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation6);
        }
        // SurveyStore goes through the same factory path as the launch targets. Its operation is
        // also scheduled with TaskEpsilon(1).
        Operation taskRegisterOperation7 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(SurveyStore.class), new TaskAlpha(12), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation7);
        }
        // In this method, TaskEpsilon appears only as a scheduler invoker, with arguments 0
        // through 9, each used once.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation7), new TaskEpsilon(1));
        Operation taskRegisterOperation8 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget9.class), new TaskDelta(18), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation8);
        }
        Operation taskRegisterOperation9 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget10.class), new TaskAlpha(13), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation9);
        }
        // Built with TaskAlpha(13), below 16, so, like every TaskAlpha entry with an argument
        // under 16 in this method, it is scheduled. This one uses TaskEpsilon(2).
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation9), new TaskEpsilon(2));
        Operation taskRegisterOperation10 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget11.class), new TaskAlpha(14), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation10);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation10), new TaskEpsilon(3));
        Operation taskRegisterOperation11 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget12.class), new TaskDelta(24), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation11);
        }
        // TaskZeta entries, like TaskDelta ones, are never scheduled in this method. Counting both
        // branches of the BuildFlags check, their arguments run from 5 through 15, each once.
        Operation taskRegisterOperation12 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget13.class), new TaskZeta(15), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation12);
        }
        Operation taskRegisterOperation13 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget14.class), new TaskDelta(25), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation13);
        }
        Operation taskRegisterOperation14 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget15.class), new TaskDelta(26), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation14);
        }
        // AnalyticsTarget from the analytics package is registered and scheduled. Its
        // TaskAlpha(15) is the highest TaskAlpha argument in this method that still gets a
        // schedule call.
        Operation taskRegisterOperation15 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(AnalyticsTarget.class), new TaskAlpha(15), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation15);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation15), new TaskEpsilon(4));
        Operation taskRegisterOperation16 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget17.class), new TaskDelta(27), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation16);
        }
        Operation taskRegisterOperation17 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget18.class), new TaskDelta(28), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation17);
        }
        Operation taskRegisterOperation18 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget19.class), new TaskDelta(29), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation18);
        }
        // From TaskAlpha(16) upward, entries are registered only. In this method, a TaskAlpha
        // entry is scheduled exactly when its argument is below 16.
        Operation taskRegisterOperation19 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget20.class), new TaskAlpha(16), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation19);
        }
        Operation taskRegisterOperation20 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget21.class), new TaskAlpha(17), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation20);
        }
        // TaskEta appears only for arguments 27 through 29, and all three of those entries are
        // scheduled. This one uses TaskGamma(1).
        Operation taskRegisterOperation21 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget22.class), new TaskEta(27), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation21);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation21), new TaskGamma(1));
        Operation taskRegisterOperation22 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget23.class), new TaskEta(28), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation22);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation22), new TaskGamma(12));
        // Timeout is registered with TaskAlpha(18) and, following the TaskAlpha rule, is not
        // scheduled.
        Operation taskRegisterOperation23 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(Timeout.class), new TaskAlpha(18), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation23);
        }
        // BuildFlags.ENABLED picks which task object LaunchTarget25 is paired with; registration
        // runs in both branches and neither schedules. For example, with ENABLED true the callback
        // receives TaskZeta(8), and with it false it receives TaskAlpha(19). Those two task
        // objects appear nowhere else in the method.
        if (BuildFlags.ENABLED) {
            // The variable name is declared separately in each branch. This is legal because each
            // brace block is its own scope, and neither value is used after the if statement.
            Operation taskRegisterOperation24 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget25.class), new TaskZeta(8), 1), executor);
            if (executor.shouldRegister()) {
                executor.register(taskRegisterOperation24);
            }
        } else {
            // The else path keeps the same class literal and the same trailing 1. Only the task
            // object differs, so the executor sees an operation for LaunchTarget25 either way.
            Operation taskRegisterOperation24 = WorkUtils.createWithCallback(new OperationCallback(
                InvokableFactory.of(LaunchTarget25.class), new TaskAlpha(19), 1), executor);
            if (executor.shouldRegister()) {
                executor.register(taskRegisterOperation24);
            }
        }
        Operation taskRegisterOperation25 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget26.class), new TaskAlpha(20), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation25);
        }
        Operation taskRegisterOperation26 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget27.class), new TaskAlpha(21), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation26);
        }
        // The last of the TaskEta entries. Like the other two, it is registered and then
        // scheduled.
        Operation taskRegisterOperation27 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget28.class), new TaskEta(29), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation27);
        }
        // TaskEpsilon(0) is used here, although TaskEpsilon(1) through (4) were already assigned
        // to earlier entries. The numbers do not follow statement order.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation27), new TaskEpsilon(0));
        // TaskBeta(0) starts a run of TaskBeta entries, each of which is scheduled with a
        // TaskEpsilon invoker numbered 5 through 9 in turn.
        Operation taskRegisterOperation28 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget29.class), new TaskBeta(0), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation28);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation28), new TaskEpsilon(5));
        Operation taskRegisterOperation29 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget30.class), new TaskBeta(1), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation29);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation29), new TaskEpsilon(6));
        Operation taskRegisterOperation30 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget31.class), new TaskBeta(2), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation30);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation30), new TaskEpsilon(7));
        // ProStatusSync uses TaskAlpha(22), which is at or above 16, so it is registered but never
        // scheduled.
        Operation taskRegisterOperation31 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(ProStatusSync.class), new TaskAlpha(22), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation31);
        }
        Operation taskRegisterOperation32 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget33.class), new TaskAlpha(23), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation32);
        }
        Operation taskRegisterOperation33 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget34.class), new TaskBeta(3), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation33);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation33), new TaskEpsilon(8));
        Operation taskRegisterOperation34 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget35.class), new TaskBeta(4), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation34);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation34), new TaskEpsilon(9));
        Operation taskRegisterOperation35 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget36.class), new TaskBeta(5), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation35);
        }
        // Scheduling switches back to IndexedInvoker here, with 22, a value that was skipped
        // earlier between 21 and 23.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation35), new IndexedInvoker(22));
        // LaunchHost is registered with TaskZeta(5), the lowest TaskZeta argument in this method,
        // and is not scheduled.
        Operation taskRegisterOperation36 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchHost.class), new TaskZeta(5), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation36);
        }
        // RemoteApi is registered and scheduled with IndexedInvoker(24). The following TaskBeta
        // entries take 25 through 27 in order.
        Operation taskRegisterOperation37 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(RemoteApi.class), new TaskBeta(6), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation37);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation37), new IndexedInvoker(24));
        Operation taskRegisterOperation38 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget39.class), new TaskBeta(8), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation38);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation38), new IndexedInvoker(25));
        Operation taskRegisterOperation39 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget40.class), new TaskBeta(9), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation39);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation39), new IndexedInvoker(26));
        Operation taskRegisterOperation40 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget41.class), new TaskBeta(10), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation40);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation40), new IndexedInvoker(27));
        Operation taskRegisterOperation41 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget42.class), new TaskAlpha(24), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation41);
        }
        Operation taskRegisterOperation42 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget43.class), new TaskAlpha(25), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation42);
        }
        Operation taskRegisterOperation43 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget44.class), new TaskAlpha(27), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation43);
        }
        Operation taskRegisterOperation44 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget45.class), new TaskBeta(11), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation44);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation44), new IndexedInvoker(28));
        // ThemingTarget from the theming package takes IndexedInvoker(29), the highest
        // IndexedInvoker value used here. The TaskBeta entries after it move on to TaskGamma
        // invokers.
        Operation taskRegisterOperation45 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(ThemingTarget.class), new TaskBeta(12), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation45);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation45), new IndexedInvoker(29));
        Operation taskRegisterOperation46 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget47.class), new TaskBeta(13), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation46);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation46), new TaskGamma(0));
        Operation taskRegisterOperation47 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget48.class), new TaskBeta(14), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation47);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation47), new TaskGamma(2));
        // The variable named taskRegisterOperation49 follows taskRegisterOperation47. Suffixes are
        // names only; what matters is the statement order in which each operation reaches register
        // and schedule.
        Operation taskRegisterOperation49 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget49.class), new TaskBeta(15), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation49);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation49), new TaskGamma(3));
        Operation taskRegisterOperation50 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget50.class), new TaskBeta(16), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation50);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation50), new TaskGamma(5));
        Operation taskRegisterOperation51 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget51.class), new TaskAlpha(28), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation51);
        }
        Operation taskRegisterOperation52 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget52.class), new TaskAlpha(29), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation52);
        }
        Operation taskRegisterOperation53 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget53.class), new TaskDelta(0), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation53);
        }
        Operation taskRegisterOperation54 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget54.class), new TaskDelta(1), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation54);
        }
        Operation taskRegisterOperation55 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget55.class), new TaskDelta(2), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation55);
        }
        Operation taskRegisterOperation56 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget56.class), new TaskBeta(17), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation56);
        }
        // TaskBeta(17) gets TaskGamma(6). From here, the scheduled TaskBeta entries take the next
        // unused TaskGamma numbers in increasing order.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation56), new TaskGamma(6));
        Operation taskRegisterOperation57 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget57.class), new TaskBeta(19), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation57);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation57), new TaskGamma(7));
        Operation taskRegisterOperation58 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget58.class), new TaskBeta(20), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation58);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation58), new TaskGamma(8));
        Operation taskRegisterOperation59 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget59.class), new TaskBeta(21), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation59);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation59), new TaskGamma(9));
        Operation taskRegisterOperation60 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget60.class), new TaskBeta(22), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation60);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation60), new TaskGamma(10));
        Operation taskRegisterOperation61 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget61.class), new TaskBeta(23), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation61);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation61), new TaskGamma(11));
        // A TaskDelta entry placed between scheduled TaskBeta ones, so this operation only goes to
        // the executor.
        Operation taskRegisterOperation62 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget62.class), new TaskDelta(3), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation62);
        }
        Operation taskRegisterOperation63 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget63.class), new TaskBeta(24), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation63);
        }
        // TaskGamma jumps to 13 because TaskGamma(12) was already taken by the LaunchTarget23
        // entry.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation63), new TaskGamma(13));
        Operation taskRegisterOperation64 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget64.class), new TaskDelta(4), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation64);
        }
        Operation taskRegisterOperation65 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget65.class), new TaskDelta(5), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation65);
        }
        Operation taskRegisterOperation66 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget66.class), new TaskZeta(6), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation66);
        }
        Operation taskRegisterOperation67 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget67.class), new TaskBeta(25), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation67);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation67), new TaskGamma(14));
        Operation taskRegisterOperation68 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget68.class), new TaskZeta(7), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation68);
        }
        Operation taskRegisterOperation69 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget69.class), new TaskDelta(6), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation69);
        }
        Operation taskRegisterOperation70 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget70.class), new TaskBeta(26), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation70);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation70), new TaskGamma(16));
        Operation taskRegisterOperation71 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget71.class), new TaskBeta(27), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation71);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation71), new TaskGamma(17));
        Operation taskRegisterOperation72 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget72.class), new TaskDelta(8), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation72);
        }
        Operation taskRegisterOperation73 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget73.class), new TaskDelta(9), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation73);
        }
        // The variable named taskRegisterOperation75 holds LaunchTarget74 and is registered and
        // scheduled before the one named taskRegisterOperation74. Order follows the statements,
        // not the suffixes.
        Operation taskRegisterOperation75 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget74.class), new TaskBeta(28), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation75);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation75), new TaskGamma(18));
        // LaunchTarget75 uses TaskDelta(10), so it is registered without a schedule call.
        Operation taskRegisterOperation74 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget75.class), new TaskDelta(10), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation74);
        }
        Operation taskRegisterOperation76 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget76.class), new TaskDelta(11), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation76);
        }
        // TaskAlpha(0) is below 16, so this entry is scheduled. TaskAlpha(0) through (9) all
        // appear from here down, each scheduled with the next unused TaskGamma number.
        Operation taskRegisterOperation77 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget77.class), new TaskAlpha(0), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation77);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation77), new TaskGamma(19));
        Operation taskRegisterOperation78 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget78.class), new TaskAlpha(1), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation78);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation78), new TaskGamma(20));
        // As above, the variable name taskRegisterOperation80 does not match its class
        // LaunchTarget79. taskRegisterOperation79 is built after taskRegisterOperation81.
        Operation taskRegisterOperation80 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget79.class), new TaskAlpha(2), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation80);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation80), new TaskGamma(21));
        Operation taskRegisterOperation81 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget80.class), new TaskAlpha(3), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation81);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation81), new TaskGamma(22));
        // Registered with TaskDelta(12) and not scheduled. The TaskGamma sequence picks up again
        // with the TaskAlpha entries that follow.
        Operation taskRegisterOperation79 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget81.class), new TaskDelta(12), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation79);
        }
        Operation taskRegisterOperation82 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget82.class), new TaskDelta(13), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation82);
        }
        Operation taskRegisterOperation83 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget83.class), new TaskDelta(14), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation83);
        }
        Operation taskRegisterOperation84 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget84.class), new TaskAlpha(4), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation84);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation84), new TaskGamma(23));
        Operation taskRegisterOperation85 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget85.class), new TaskAlpha(5), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation85);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation85), new TaskGamma(24));
        Operation taskRegisterOperation86 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget86.class), new TaskAlpha(6), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation86);
        }
        // TaskGamma(26) follows 24 because TaskGamma(25) was assigned to the LaunchTarget6 entry
        // near the top of the method.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation86), new TaskGamma(26));
        Operation taskRegisterOperation87 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget87.class), new TaskDelta(15), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation87);
        }
        // SurveyResponseRepository is treated like any other target: TaskDelta(16), registration
        // only.
        Operation taskRegisterOperation88 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(SurveyResponseRepository.class), new TaskDelta(16), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation88);
        }
        Operation taskRegisterOperation89 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget89.class), new TaskDelta(17), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation89);
        }
        Operation taskRegisterOperation90 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget90.class), new TaskDelta(19), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation90);
        }
        Operation taskRegisterOperation91 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget91.class), new TaskAlpha(7), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation91);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation91), new TaskGamma(27));
        // FirebaseMessaging is a library class, yet it goes through InvokableFactory.of in the
        // same way as the app's own classes. Its entry uses TaskZeta(9) and is not scheduled.
        Operation taskRegisterOperation92 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(FirebaseMessaging.class), new TaskZeta(9), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation92);
        }
        Operation taskRegisterOperation93 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget93.class), new TaskAlpha(8), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation93);
        }
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation93), new TaskGamma(28));
        Operation taskRegisterOperation94 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget94.class), new TaskAlpha(9), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation94);
        }
        // TaskGamma(29) is the last scheduler invoker in the method. Every entry after this one is
        // registration only.
        TaskScheduler.schedule(new OperationTask(executor, taskRegisterOperation94), new TaskGamma(29));
        Operation taskRegisterOperation95 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget95.class), new TaskZeta(10), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation95);
        }
        Operation taskRegisterOperation96 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget96.class), new TaskDelta(20), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation96);
        }
        Operation taskRegisterOperation97 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget97.class), new TaskDelta(21), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation97);
        }
        // TaskZeta(11) and (12) belong to consecutive registration-only entries. The TaskZeta
        // numbers rise through the end of the method.
        Operation taskRegisterOperation98 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget98.class), new TaskZeta(11), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation98);
        }
        Operation taskRegisterOperation99 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget99.class), new TaskZeta(12), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation99);
        }
        Operation taskRegisterOperation100 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget100.class), new TaskDelta(22), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation100);
        }
        Operation taskRegisterOperation101 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget101.class), new TaskDelta(23), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation101);
        }
        Operation taskRegisterOperation102 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget102.class), new TaskZeta(13), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation102);
        }
        // The final entry, TaskZeta(14), completes the executor's contents. Once it returns, the
        // static initializer assigns instance, so any operation added below would become visible
        // as part of the same published executor.
        Operation taskRegisterOperation103 = WorkUtils.createWithCallback(new OperationCallback(InvokableFactory.of(LaunchTarget103.class), new TaskZeta(14), 1), executor);
        if (executor.shouldRegister()) {
            executor.register(taskRegisterOperation103);
        }
    }
}
