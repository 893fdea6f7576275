/*
 * Implements one Kotlin Function1 whose behaviour is picked by an integer kind fixed at
 * construction, so a single class serves as many small callbacks: alpha animations, dialog setup,
 * boolean checks, separator validation of strings, a numeric curve, and no-op or null results.
 * Kind 17 is the largest branch: it builds forty operations, each pairing a step class with a tag,
 * registers them with the passed executor when its eagerStart flag is set, and schedules twelve of
 * them. Each of those twelve is scheduled together with a new ActionDispatcher of kind 18 to 29.
 * Those kinds, and the default branch they reach, take an OperationCallback and replace its items
 * with the result of removing one step class, so kind 17 and the filtering kinds are used
 * together.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import bitpit.launcher.R;
import bitpit.launcher.usage.survey.SurveyResponseType;
import bitpit.launcher.util.exception.EntityException;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Implementing Function1 lets any instance be passed wherever a one-argument Kotlin lambda is
 * expected; the argument and result are untyped Object, so each branch casts the argument to the
 * type it needs and a wrong argument type surfaces as a ClassCastException inside that branch.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Chooses the branch of invoke for the life of the instance; values 0 to 28 have their own
     * case, while every other value, including 29 as created in kind 17 and any negative number,
     * falls to the default branch.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is only noticed later, when the default
     * branch casts its argument to OperationCallback.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind and returns either a result value or Unit.INSTANCE, which is what Kotlin
     * callers see as a Unit-returning lambda; boolean and double results are autoboxed to Boolean
     * and Double because the return type is Object.
     */
    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            // Kinds 0 and 1 both drive animateAlpha on the same AnimationTarget type and differ
            // only in the three arguments passed, then return Unit.
            case 0:
                ((AnimationTarget) obj).animateAlpha(0.1F, 3, 100);
                return Unit.INSTANCE;
            case 1:
                ((AnimationTarget) obj).animateAlpha(0.2F, 2, 0);
                return Unit.INSTANCE;
            // Unlike kinds 7 and 14 this branch makes no setTitle call; the whole message comes
            // from StringResources.appendTextAndGet, which receives both the title and the message
            // string resources together with the builder and its context.
            case 2: {
                DialogBuilder builder = (DialogBuilder) obj;
                DialogBuilders.setMessage(builder,
                    StringResources.appendTextAndGet(builder.context, R.string.invite_gift_redeeming_success_pro_dialog_title,
                        builder, R.string.invite_gift_redeeming_success_pro_dialog_message),
                    false, false, 6);
                return Unit.INSTANCE;
            }
            // Reads the held value through Number, so any numeric box works, not only Double; a
            // value of 0.99 gives false and 1 or 1.0 gives true, the threshold being inclusive.
            case 3: {
                double value = ((Number) ((ValueHolder) obj).value).doubleValue();
                return value >= 1.0;
            }
            // Evaluates the curve 0.00128 + 0.34 * x^7, so the result grows very slowly for small
            // inputs and sharply near 1; for x = 0.5, 0.5^7 = 0.0078125, times 0.34 gives
            // 0.00265625, plus 0.00128 gives 0.00393625, and for x = 1 the result is 0.34128. The
            // argument must be a Double box; an Integer or Float throws ClassCastException.
            case 4: {
                double input = ((Double) obj).doubleValue();
                return 0.00128 + 0.34 * Math.pow(input, 7);
            }
            case 5:
                ((Refreshable) obj).refresh();
                return Unit.INSTANCE;
            // True only when the state reports eligible and not blocked; a blocked state is
            // rejected even if it is eligible.
            case 6: {
                EligibilityState state = (EligibilityState) obj;
                return state.isEligible() && !state.isBlocked();
            }
            // Builds a dialog in a fixed order of title, lock icon, message, a positive button
            // carrying a ButtonAction, and a negative button; all texts come from the builder's
            // own context through getText, so they keep any styling in the resources.
            case 7: {
                DialogBuilder builder = (DialogBuilder) obj;
                Context ctx = builder.context;
                builder.setTitle(ctx.getText(R.string.restricted_settings_title));
                DialogBuilders.setIcon(builder, R.drawable.ic_ip_act_lock, false, 6);
                DialogBuilders.setMessage(builder, ctx.getText(R.string.restricted_settings_message), false, false, 6);
                // This is the only button in the branch given an action object; the negative
                // button below receives null in that position.
                DialogBuilders.addButton(builder, ctx.getText(R.string.read_article), null, false, false, false,
                    new ButtonAction(3, 6, null), 30);
                DialogBuilders.setNegativeButton(builder, ctx.getText(R.string.i_read_the_article), null, 6);
                return Unit.INSTANCE;
            }
            // Ignores its argument and only forwards the current enabled flag from the shared
            // SettingsStore instance, so the result can change between calls.
            case 8:
                return SettingsStore.INSTANCE.isEnabled();
            // Returns true only for a null argument; any non-null object, of whatever type, gives
            // false.
            case 9:
                return obj == null;
            // Passes a string through unchanged unless it contains a newline, which the exception
            // message calls the separator; the check is case-sensitive since the third argument to
            // contains is the ignoreCase flag, though this has no effect on a newline.
            case 10: {
                String value = (String) obj;
                // A string such as "a\nb" makes this throw EntityException instead of returning,
                // so callers must be ready for that exception; an empty string has no newline and
                // is returned as is.
                if (StringsKt.contains(value, "\n", false)) {
                    throw new EntityException("intent contains separator", null);
                }
                return value;
            }
            // Same rule as kind 10, but applied to the URI form of an Intent built with toUri and
            // flags 0; the Intent's extras and data are part of that string, so a newline in any
            // of them makes the whole Intent fail with EntityException.
            case 11: {
                String value = ((Intent) obj).toUri(0);
                if (StringsKt.contains(value, "\n", false)) {
                    throw new EntityException("Intent contains separator", null);
                }
                return value;
            }
            // Does nothing with its argument; it only returns Unit, so it serves as a no-op
            // callback.
            case 12:
                return Unit.INSTANCE;
            // Returns the context held by the argument without any check, so a null context field
            // is returned as null.
            case 13:
                return ((ContextHolder) obj).context;
            // Builds an information dialog with a title, a message and one okay button; the button
            // is given null where kind 7 passes a ButtonAction, so it carries no action object of
            // its own.
            case 14: {
                DialogBuilder builder = (DialogBuilder) obj;
                builder.setTitle(builder.context.getText(R.string.notification_summary));
                Context ctx = builder.context;
                DialogBuilders.setMessage(builder,
                    ctx.getText(R.string.notification_summary_no_eligible_notifications_info), false, false, 6);
                DialogBuilders.addButton(builder, ctx.getText(R.string.button_okay), null, false, false, false,
                    null, 62);
                return Unit.INSTANCE;
            }
            // Returns the serialized form of a survey response type, but refuses any form
            // containing a comma, which the message calls the separator; for a serialized value of
            // a,b the thrown IllegalArgumentException reads: Separator symbol "," is not allowed
            // in serialized form "a,b".
            case 15: {
                String value = ((SurveyResponseType) obj).getSerialized();
                if (StringsKt.contains(value, ",", false)) {
                    String message = OperationFactory.concat("Separator symbol \",\" is not allowed in serialized form \"",
                        value, "\"");
                    throw new IllegalArgumentException(message);
                }
                return value;
            }
            // Ignores its argument and always returns null rather than Unit, so callers get no
            // Unit object from this kind.
            case 16:
                return null;
            // Defines forty operations on the given executor, each built the same way: a tag
            // object, a step class turned into a class reference, an OperationCallback from those
            // two, and an Operation created for the executor. Across the branch the OperationId
            // values 0 through 29 each appear once, Key covers 0 to 3, Token covers 0 to 4, and
            // one Marker is used.
            case 17: {
                OperationExecutor executor = (OperationExecutor) obj;

                // Each definition is handed to the executor right away when eagerStart is set
                OperationId tag0 = new OperationId(22);
                Class<?> t0 = Step01.class;
                Class t0c = ClassRefs.of(t0);
                OperationCallback callbackA = new OperationCallback(t0c, tag0, 1);
                // createOperation ties the callback to this executor; the operation exists whether
                // or not it is registered below, since registration is the only step skipped when
                // eagerStart is false.
                Operation opA = OperationFactory.createOperation(callbackA, executor);
                // The flag is read once, so every register call below sees the same value even if
                // executor.eagerStart changes while this branch runs.
                boolean eagerStart = executor.eagerStart;
                if (eagerStart) {
                    executor.register(opA);
                }

                OperationId tag1 = new OperationId(26);
                Class<?> t1 = Step02.class;
                Class t1c = ClassRefs.of(t1);
                OperationCallback callbackB = new OperationCallback(t1c, tag1, 1);
                Operation opB = OperationFactory.createOperation(callbackB, executor);
                if (eagerStart) {
                    executor.register(opB);
                }

                // This dispatcher is made only to be scheduled with opC below; its kind 23 maps to
                // the branch further down that strips Step40 entries from an OperationCallback's
                // items.
                ActionDispatcher task03 = new ActionDispatcher(23);
                OperationId tag2 = new OperationId(3);
                Class<?> t2 = Step03.class;
                Class t2c = ClassRefs.of(t2);
                OperationCallback callbackC = new OperationCallback(t2c, tag2, 1);
                Operation opC = OperationFactory.createOperation(callbackC, executor);
                if (eagerStart) {
                    executor.register(opC);
                }
                // Scheduling pairs a runnable for the executor and operation with the filtering
                // dispatcher; whatever Scheduler.schedule does with the dispatcher, kind 23
                // applied to an OperationCallback removes Step40 entries from its items.
                Scheduler.schedule(new OperationRunnable(executor, opC), task03);

                // Kind 18 pairs with opD and, per case 18 below, removes Step36 entries.
                ActionDispatcher task04 = new ActionDispatcher(18);
                OperationId tag3 = new OperationId(4);
                Class<?> t3 = Step04.class;
                Class t3c = ClassRefs.of(t3);
                OperationCallback callbackD = new OperationCallback(t3c, tag3, 1);
                Operation opD = OperationFactory.createOperation(callbackD, executor);
                if (eagerStart) {
                    executor.register(opD);
                }
                Scheduler.schedule(new OperationRunnable(executor, opD), task04);

                OperationId tag4 = new OperationId(27);
                Class<?> t4 = Step05.class;
                Class t4c = ClassRefs.of(t4);
                OperationCallback callbackE = new OperationCallback(t4c, tag4, 1);
                Operation opE = OperationFactory.createOperation(callbackE, executor);
                if (eagerStart) {
                    executor.register(opE);
                }

                OperationId tag5 = new OperationId(28);
                Class<?> t5 = Step06.class;
                Class t5c = ClassRefs.of(t5);
                OperationCallback callbackF = new OperationCallback(t5c, tag5, 1);
                Operation opF = OperationFactory.createOperation(callbackF, executor);
                if (eagerStart) {
                    executor.register(opF);
                }

                OperationId tag6 = new OperationId(29);
                Class<?> t6 = Step07.class;
                Class t6c = ClassRefs.of(t6);
                OperationCallback callbackG = new OperationCallback(t6c, tag6, 1);
                Operation opG = OperationFactory.createOperation(callbackG, executor);
                if (eagerStart) {
                    executor.register(opG);
                }

                // From here the tags switch to Key objects numbered 0 to 3; these are a separate
                // type from OperationId, so Key(0) does not share a value with OperationId(0)
                // further down.
                Key tag7 = new Key(0);
                Class<?> t7 = Step08.class;
                Class t7c = ClassRefs.of(t7);
                OperationCallback callbackH = new OperationCallback(t7c, tag7, 1);
                Operation opH = OperationFactory.createOperation(callbackH, executor);
                if (eagerStart) {
                    executor.register(opH);
                }

                Key tag8 = new Key(1);
                Class<?> t8 = Step09.class;
                Class t8c = ClassRefs.of(t8);
                OperationCallback callbackI = new OperationCallback(t8c, tag8, 1);
                Operation opI = OperationFactory.createOperation(callbackI, executor);
                if (eagerStart) {
                    executor.register(opI);
                }

                Key tag9 = new Key(2);
                Class<?> t9 = Step10.class;
                Class t9c = ClassRefs.of(t9);
                OperationCallback callbackJ = new OperationCallback(t9c, tag9, 1);
                Operation opJ = OperationFactory.createOperation(callbackJ, executor);
                if (eagerStart) {
                    executor.register(opJ);
                }

                Key tag10 = new Key(3);
                Class<?> t10 = Step11.class;
                Class t10c = ClassRefs.of(t10);
                OperationCallback callbackK = new OperationCallback(t10c, tag10, 1);
                Operation opK = OperationFactory.createOperation(callbackK, executor);
                if (eagerStart) {
                    executor.register(opK);
                }

                OperationId tag11 = new OperationId(12);
                Class<?> t11 = Step12.class;
                Class t11c = ClassRefs.of(t11);
                OperationCallback callbackL = new OperationCallback(t11c, tag11, 1);
                Operation opL = OperationFactory.createOperation(callbackL, executor);
                if (eagerStart) {
                    executor.register(opL);
                }

                OperationId tag12 = new OperationId(13);
                Class<?> t12 = Step13.class;
                Class t12c = ClassRefs.of(t12);
                OperationCallback callbackM = new OperationCallback(t12c, tag12, 1);
                Operation opM = OperationFactory.createOperation(callbackM, executor);
                if (eagerStart) {
                    executor.register(opM);
                }

                OperationId tag13 = new OperationId(14);
                Class<?> t13 = Step14.class;
                Class t13c = ClassRefs.of(t13);
                OperationCallback callbackN = new OperationCallback(t13c, tag13, 1);
                Operation opN = OperationFactory.createOperation(callbackN, executor);
                if (eagerStart) {
                    executor.register(opN);
                }

                // Kind 19 goes with opO and removes Step37 entries.
                ActionDispatcher task15 = new ActionDispatcher(19);
                OperationId tag14 = new OperationId(5);
                Class<?> t14 = Step15.class;
                Class t14c = ClassRefs.of(t14);
                OperationCallback callbackO = new OperationCallback(t14c, tag14, 1);
                Operation opO = OperationFactory.createOperation(callbackO, executor);
                if (eagerStart) {
                    executor.register(opO);
                }
                Scheduler.schedule(new OperationRunnable(executor, opO), task15);

                // Kind 20 goes with opP, whose step is DeclineHandler, and removes
                // DeclineDialogController entries rather than removing the handler's own class.
                ActionDispatcher task16 = new ActionDispatcher(20);
                OperationId tag15 = new OperationId(6);
                Class<?> t15 = DeclineHandler.class;
                Class t15c = ClassRefs.of(t15);
                OperationCallback callbackP = new OperationCallback(t15c, tag15, 1);
                Operation opP = OperationFactory.createOperation(callbackP, executor);
                if (eagerStart) {
                    executor.register(opP);
                }
                Scheduler.schedule(new OperationRunnable(executor, opP), task16);

                // The Marker tag carries 29, the same number as OperationId(29) used for Step07
                // above, but it is a different tag type.
                Marker tag16 = new Marker(29);
                Class<?> t16 = Step16.class;
                Class t16c = ClassRefs.of(t16);
                OperationCallback callbackQ = new OperationCallback(t16c, tag16, 1);
                Operation opQ = OperationFactory.createOperation(callbackQ, executor);
                if (eagerStart) {
                    executor.register(opQ);
                }

                OperationId tag17 = new OperationId(15);
                Class<?> t17 = Step17.class;
                Class t17c = ClassRefs.of(t17);
                OperationCallback callbackR = new OperationCallback(t17c, tag17, 1);
                Operation opR = OperationFactory.createOperation(callbackR, executor);
                if (eagerStart) {
                    executor.register(opR);
                }

                // Kind 21 goes with opS and removes Step38 entries.
                ActionDispatcher task18 = new ActionDispatcher(21);
                OperationId tag18 = new OperationId(7);
                Class<?> t18 = Step18.class;
                Class t18c = ClassRefs.of(t18);
                OperationCallback callbackS = new OperationCallback(t18c, tag18, 1);
                Operation opS = OperationFactory.createOperation(callbackS, executor);
                if (eagerStart) {
                    executor.register(opS);
                }
                Scheduler.schedule(new OperationRunnable(executor, opS), task18);

                // Token tags start here with 0; Tokens 0 to 4 are spread over the rest of the
                // branch between OperationId tags.
                Token tag19 = new Token(0);
                Class<?> t19 = Step19.class;
                Class t19c = ClassRefs.of(t19);
                OperationCallback callbackT = new OperationCallback(t19c, tag19, 1);
                Operation opT = OperationFactory.createOperation(callbackT, executor);
                if (eagerStart) {
                    executor.register(opT);
                }

                Token tag20 = new Token(1);
                Class<?> t20 = Step20.class;
                Class t20c = ClassRefs.of(t20);
                OperationCallback callbackU = new OperationCallback(t20c, tag20, 1);
                Operation opU = OperationFactory.createOperation(callbackU, executor);
                if (eagerStart) {
                    executor.register(opU);
                }

                OperationId tag21 = new OperationId(16);
                Class<?> t21 = Step21.class;
                Class t21c = ClassRefs.of(t21);
                OperationCallback callbackV = new OperationCallback(t21c, tag21, 1);
                Operation opV = OperationFactory.createOperation(callbackV, executor);
                if (eagerStart) {
                    executor.register(opV);
                }

                // Kind 22 goes with opW, whose step is IconLoader, and removes Step39 entries.
                ActionDispatcher task22 = new ActionDispatcher(22);
                OperationId tag22 = new OperationId(8);
                Class<?> t22 = IconLoader.class;
                Class t22c = ClassRefs.of(t22);
                OperationCallback callbackW = new OperationCallback(t22c, tag22, 1);
                Operation opW = OperationFactory.createOperation(callbackW, executor);
                if (eagerStart) {
                    executor.register(opW);
                }
                Scheduler.schedule(new OperationRunnable(executor, opW), task22);

                Token tag23 = new Token(2);
                Class<?> t23 = Step22.class;
                Class t23c = ClassRefs.of(t23);
                OperationCallback callbackX = new OperationCallback(t23c, tag23, 1);
                Operation opX = OperationFactory.createOperation(callbackX, executor);
                if (eagerStart) {
                    executor.register(opX);
                }

                Token tag24 = new Token(3);
                Class<?> t24 = Step23.class;
                Class t24c = ClassRefs.of(t24);
                OperationCallback callbackY = new OperationCallback(t24c, tag24, 1);
                Operation opY = OperationFactory.createOperation(callbackY, executor);
                if (eagerStart) {
                    executor.register(opY);
                }

                OperationId tag25 = new OperationId(17);
                Class<?> t25 = CoroutineOwner.class;
                Class t25c = ClassRefs.of(t25);
                OperationCallback callbackZ = new OperationCallback(t25c, tag25, 1);
                Operation opZ = OperationFactory.createOperation(callbackZ, executor);
                if (eagerStart) {
                    executor.register(opZ);
                }

                OperationId tag26 = new OperationId(18);
                Class<?> t26 = PageRepository.class;
                Class t26c = ClassRefs.of(t26);
                OperationCallback callbackAa = new OperationCallback(t26c, tag26, 1);
                Operation opAa = OperationFactory.createOperation(callbackAa, executor);
                if (eagerStart) {
                    executor.register(opAa);
                }

                OperationId tag27 = new OperationId(19);
                Class<?> t27 = Step24.class;
                Class t27c = ClassRefs.of(t27);
                OperationCallback callbackAb = new OperationCallback(t27c, tag27, 1);
                Operation opAb = OperationFactory.createOperation(callbackAb, executor);
                if (eagerStart) {
                    executor.register(opAb);
                }

                OperationId tag28 = new OperationId(20);
                Class<?> t28 = Step25.class;
                Class t28c = ClassRefs.of(t28);
                OperationCallback callbackAc = new OperationCallback(t28c, tag28, 1);
                Operation opAc = OperationFactory.createOperation(callbackAc, executor);
                if (eagerStart) {
                    executor.register(opAc);
                }

                OperationId tag29 = new OperationId(21);
                Class<?> t29 = Step26.class;
                Class t29c = ClassRefs.of(t29);
                OperationCallback callbackAd = new OperationCallback(t29c, tag29, 1);
                Operation opAd = OperationFactory.createOperation(callbackAd, executor);
                if (eagerStart) {
                    executor.register(opAd);
                }

                Token tag30 = new Token(4);
                Class<?> t30 = Step27.class;
                Class t30c = ClassRefs.of(t30);
                OperationCallback callbackAe = new OperationCallback(t30c, tag30, 1);
                Operation opAe = OperationFactory.createOperation(callbackAe, executor);
                if (eagerStart) {
                    executor.register(opAe);
                }

                // Kind 24 goes with opAf, whose step is HelpScreen, and removes Step41 entries.
                ActionDispatcher task31 = new ActionDispatcher(24);
                OperationId tag31 = new OperationId(9);
                Class<?> t31 = HelpScreen.class;
                Class t31c = ClassRefs.of(t31);
                OperationCallback callbackAf = new OperationCallback(t31c, tag31, 1);
                Operation opAf = OperationFactory.createOperation(callbackAf, executor);
                if (eagerStart) {
                    executor.register(opAf);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAf), task31);

                // Kind 25 goes with opAg and removes Step42 entries.
                ActionDispatcher task32 = new ActionDispatcher(25);
                OperationId tag32 = new OperationId(10);
                Class<?> t32 = Step28.class;
                Class t32c = ClassRefs.of(t32);
                OperationCallback callbackAg = new OperationCallback(t32c, tag32, 1);
                Operation opAg = OperationFactory.createOperation(callbackAg, executor);
                if (eagerStart) {
                    executor.register(opAg);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAg), task32);

                OperationId tag33 = new OperationId(23);
                Class<?> t33 = Step29.class;
                Class t33c = ClassRefs.of(t33);
                OperationCallback callbackAh = new OperationCallback(t33c, tag33, 1);
                Operation opAh = OperationFactory.createOperation(callbackAh, executor);
                if (eagerStart) {
                    executor.register(opAh);
                }

                OperationId tag34 = new OperationId(24);
                Class<?> t34 = Step30.class;
                Class t34c = ClassRefs.of(t34);
                OperationCallback callbackAi = new OperationCallback(t34c, tag34, 1);
                Operation opAi = OperationFactory.createOperation(callbackAi, executor);
                if (eagerStart) {
                    executor.register(opAi);
                }

                // Kind 26 goes with opAj and removes Step43 entries.
                ActionDispatcher task35 = new ActionDispatcher(26);
                OperationId tag35 = new OperationId(11);
                Class<?> t35 = Step31.class;
                Class t35c = ClassRefs.of(t35);
                OperationCallback callbackAj = new OperationCallback(t35c, tag35, 1);
                Operation opAj = OperationFactory.createOperation(callbackAj, executor);
                if (eagerStart) {
                    executor.register(opAj);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAj), task35);

                OperationId tag36 = new OperationId(25);
                Class<?> t36 = Step32.class;
                Class t36c = ClassRefs.of(t36);
                OperationCallback callbackAk = new OperationCallback(t36c, tag36, 1);
                Operation opAk = OperationFactory.createOperation(callbackAk, executor);
                if (eagerStart) {
                    executor.register(opAk);
                }

                // Kind 27 goes with opAl and removes Step44 entries.
                ActionDispatcher task37 = new ActionDispatcher(27);
                OperationId tag37 = new OperationId(0);
                Class<?> t37 = Step33.class;
                Class t37c = ClassRefs.of(t37);
                OperationCallback callbackAl = new OperationCallback(t37c, tag37, 1);
                Operation opAl = OperationFactory.createOperation(callbackAl, executor);
                if (eagerStart) {
                    executor.register(opAl);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAl), task37);

                // Kind 28 goes with opAm and removes Step45 entries; it is the highest kind with
                // its own case.
                ActionDispatcher task38 = new ActionDispatcher(28);
                OperationId tag38 = new OperationId(1);
                Class<?> t38 = Step34.class;
                Class t38c = ClassRefs.of(t38);
                OperationCallback callbackAm = new OperationCallback(t38c, tag38, 1);
                Operation opAm = OperationFactory.createOperation(callbackAm, executor);
                if (eagerStart) {
                    executor.register(opAm);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAm), task38);

                // Kind 29 has no case of its own, so this dispatcher runs the default branch,
                // which removes Step46 entries.
                ActionDispatcher task39 = new ActionDispatcher(29);
                OperationId tag39 = new OperationId(2);
                Class<?> t39 = Step35.class;
                Class t39c = ClassRefs.of(t39);
                OperationCallback callbackAn = new OperationCallback(t39c, tag39, 1);
                Operation opAn = OperationFactory.createOperation(callbackAn, executor);
                if (eagerStart) {
                    executor.register(opAn);
                }
                Scheduler.schedule(new OperationRunnable(executor, opAn), task39);

                // Scheduling happens whether or not eagerStart is set; only the register calls
                // depend on it.
                return Unit.INSTANCE;
            }
            // Kinds 18 to 28 and the default share one pattern: read the callback's items as a
            // Collection, remove the entries of one step class, and store the result back in the
            // items field, so later readers of the callback see the filtered collection.
            case 18: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step36.class;
                // The result of removeOfType is assigned back into cb.items; without this
                // assignment the callback would keep its unfiltered items.
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 19: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step37.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 20: {
                // The class removed here is DeclineDialogController, the one case in this group
                // that does not target a StepNN class.
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = DeclineDialogController.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 21: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step38.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 22: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step39.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 23: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step40.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 24: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step41.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 25: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step42.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 26: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step43.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 27: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step44.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            case 28: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step45.class;
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
            // Reached by kind 29 and by any other kind outside 0 to 28; for kinds other than those
            // made in kind 17 the argument must still be an OperationCallback or the cast fails.
            default: {
                OperationCallback cb = (OperationCallback) obj;
                Collection items = (Collection) cb.items;
                Class t = Step46.class;
                // For kind 29 this removes Step46 entries, the same filtering as the numbered
                // cases, only selected by falling through rather than by an explicit case.
                cb.items = CollectionUtils.removeOfType(items, ClassRefs.of(t));
                return Unit.INSTANCE;
            }
        }
    }
}
