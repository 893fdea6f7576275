/*
 * Runs one of many small functions through a single Kotlin Function1, with the body picked by the
 * index fixed at construction, so every call on an instance runs the same case. Most cases take an
 * OperationCallback and replace its boundTypes with the old collection plus one more type key.
 * Case 4 is the largest: it creates and registers an operation for each launcher type on an
 * OperationExecutor. For some of those operations it also calls Bindings.configure with a new
 * IndexedInvoker whose index is between 5 and 18, the cases that add a bound type. The other cases
 * run a callback, turn a Locale into a language tag, fill a root-access dialog, return an empty
 * string, describe a media controller or refresh an object.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.session.MediaController;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;

import java.util.Collection;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Instances hold no state other than the final index, so one instance can be reused for any number
 * of calls.
 */
public final class IndexedInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int caseIndex;

    /**
     * Any int is accepted here. Indexes 0 to 28 select their own case, and every other value,
     * negatives included, reaches the default case.
     */
    public IndexedInvoker(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Function1 is used as a raw type, so obj arrives as Object and each case does its own cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type it expects, so passing the wrong type for an index
        // throws ClassCastException. Cases 1, 3 and 19 return a computed value; every other case
        // acts on obj and returns Unit.INSTANCE.
        switch (this.caseIndex) {
            // Casting null to ActionCallback succeeds, so a null obj fails only at the run() call,
            // with a NullPointerException.
            case 0:
                ((ActionCallback) obj).run();
                return Unit.INSTANCE;
            // Gives the language tag of the Locale: Locale.US yields "en-US", and a Locale built
            // from "en" alone yields "en".
            case 1:
                return ((Locale) obj).toLanguageTag();
            case 2:
                // Fills the dialog in three steps: it sets the message, adds a help button, then
                // clears the negative button.
                final DialogScreen dialogScreen = (DialogScreen) obj;
                Context context = dialogScreen.context;
                // The message comes from StringResources.appendTextAndGet, which is given the
                // denied text and the lock-screen text together with the dialog.
                DialogBuilders.setMessage(dialogScreen, StringResources.appendTextAndGet(context, R.string.root_access_denied, dialogScreen, R.string.root_access_denied_lock_screen_text), false, false, 6);
                // The help button carries a ButtonAction built with 3 and 3, so a press is handled
                // by that action.
                DialogBuilders.addButton(dialogScreen, context.getText(R.string.button_help), null, false, false, false, new ButtonAction(3, 3, null), 30);
                dialogScreen.setNegativeButton(null);
                return Unit.INSTANCE;
            // This case never reads or casts obj, so a null or any other type is accepted here,
            // unlike the other cases.
            case 3:
                return "";
            case 4:
                // Registers the definitions; with eagerStart set, each one is also scheduled for creation at start.
                OperationExecutor operationExecutor = (OperationExecutor) obj;
                // Read once and used only to build the EventSource mapping key further down.
                ScopeQualifier rootQualifier = Qualifiers.ROOT;
                // Each definition follows the same pattern: a callback is built from the type key,
                // an indexed producer and a mode flag, and OperationFactory.create turns it into
                // an Operation tied to this executor.
                Operation databaseOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(Database.class), new IndexedProvider(0), 1), operationExecutor);
                // Captured in a local once, so every check below uses the same value even if the
                // executor's field changes while this case runs.
                boolean eagerStart = operationExecutor.eagerStart;
                if (eagerStart) {
                    operationExecutor.scheduleEager(databaseOperation);
                }
                // SharedPreferences, PreferenceStore, SettingsStore and JsonFormat use
                // IndexedFactory with indexes 26 to 29, while Database uses IndexedProvider 0.
                Operation sharedPreferencesOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(SharedPreferences.class), new IndexedFactory(26), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(sharedPreferencesOperation);
                }
                Operation preferenceStoreOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(PreferenceStore.class), new IndexedFactory(27), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(preferenceStoreOperation);
                }
                Operation settingsStoreOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(SettingsStore.class), new IndexedFactory(28), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(settingsStoreOperation);
                }
                Operation jsonFormatOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(JsonFormat.class), new IndexedFactory(29), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(jsonFormatOperation);
                }
                // SupervisorJob(null) creates a job with no parent, and a failing child of a
                // supervisor job does not cancel its siblings.
                CompletableJob jobHandle = SupervisorKt.SupervisorJob(null);
                // The single job created above is captured by this provider. This callback is the
                // only one here with mode flag 2.
                OperationCallback scopeCallback = new OperationCallback(TypeKeys.of(ApplicationScope.class), new CapturingProvider(17, jobHandle), 2);
                // Added through register with a FactoryEntry instead of OperationFactory.create,
                // and scheduleEager is never called for it, even when eagerStart is set.
                operationExecutor.register(new FactoryEntry(scopeCallback));
                OperationCallback eventDispatcherCallback = new OperationCallback(TypeKeys.of(EventDispatcher.class), new IndexedSupplier(23), 1);
                Operation eventDispatcherOperation = OperationFactory.create(eventDispatcherCallback, operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(eventDispatcherOperation);
                }
                // The dispatcher is also indexed under its secondary type.
                Class eventSourceType = TypeKeys.of(EventSource.class);
                // The dispatcher's boundTypes and registry entry are updated directly here, after
                // its operation and any eager scheduling, instead of through Bindings.configure as
                // the later types are.
                eventDispatcherCallback.boundTypes = CollectionUtils.plus((Collection) eventDispatcherCallback.boundTypes, eventSourceType);
                // The key is the type's full name joined to the root qualifier with "::", so a
                // lookup by EventSource under that qualifier reaches the dispatcher's operation.
                String mappingKey = TypeNames.fullName(eventSourceType) + "::" + rootQualifier;
                operationExecutor.registry.put(mappingKey, eventDispatcherOperation);
                Operation usageTrackerOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(UsageTracker.class), new IndexedSupplier(24), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(usageTrackerOperation);
                }
                Operation eagerServiceOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(EagerServiceImpl.class), new IndexedSupplier(14), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(eagerServiceOperation);
                }
                // Index 11 adds EagerService to the bound types and sets createdAtStart. That flag
                // is written after the eagerStart check above has already run, so the check does
                // not see it.
                Bindings.configure(new BindingTarget(operationExecutor, eagerServiceOperation), new IndexedInvoker(11));
                Operation packageMonitorOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(PackageMonitor.class), new IndexedSupplier(25), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(packageMonitorOperation);
                }
                // Each ...Impl type below is paired with a Bindings.configure call whose invoker
                // adds its interface type: 12 IconRepository, 13 Endpoint, 14
                // NotificationRepository, 15 WidgetRepository.
                Operation iconRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(IconRepositoryImpl.class), new IndexedSupplier(15), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(iconRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, iconRepositoryOperation), new IndexedInvoker(12));
                Operation endpointOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(EndpointImpl.class), new IndexedSupplier(16), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(endpointOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, endpointOperation), new IndexedInvoker(13));
                // PackageManager, ProfileManager, PermissionState and ClockProvider use
                // IndexedProvider 1 to 4 and get no Bindings.configure call, so each keeps only
                // its own type key.
                Operation packageManagerOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(PackageManager.class), new IndexedProvider(1), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(packageManagerOperation);
                }
                Operation notificationRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(NotificationRepositoryImpl.class), new IndexedSupplier(17), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(notificationRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, notificationRepositoryOperation), new IndexedInvoker(14));
                Operation widgetRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(WidgetRepositoryImpl.class), new IndexedSupplier(18), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(widgetRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, widgetRepositoryOperation), new IndexedInvoker(15));
                Operation profileManagerOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(ProfileManager.class), new IndexedProvider(2), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(profileManagerOperation);
                }
                Operation permissionStateOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(PermissionState.class), new IndexedProvider(3), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(permissionStateOperation);
                }
                // Continuing the pairing: 16 ScopeProvider, 17 ShortcutRepository, 18
                // ThemeRepository.
                Operation scopeProviderOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(ScopeProviderImpl.class), new IndexedSupplier(19), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(scopeProviderOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, scopeProviderOperation), new IndexedInvoker(16));
                Operation shortcutRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(ShortcutRepositoryImpl.class), new IndexedSupplier(20), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(shortcutRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, shortcutRepositoryOperation), new IndexedInvoker(17));
                Operation themeRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(ThemeRepositoryImpl.class), new IndexedSupplier(21), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(themeRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, themeRepositoryOperation), new IndexedInvoker(18));
                Operation clockProviderOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(ClockProvider.class), new IndexedProvider(4), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(clockProviderOperation);
                }
                // From here the invoker indexes restart lower: 5 SearchRepository, 6 AppSettings,
                // 7 MediaRepository, 8 WallpaperRepository, 9 BackupRepository, 10
                // LayoutRepository.
                Operation searchRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(SearchRepositoryImpl.class), new IndexedSupplier(22), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(searchRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, searchRepositoryOperation), new IndexedInvoker(5));
                // AppInfo is bound to AppSettings by index 6, so its extra type does not follow
                // the ...Impl naming used by the others.
                Operation appInfoOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(AppInfo.class), new IndexedSupplier(9), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(appInfoOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, appInfoOperation), new IndexedInvoker(6));
                Operation mediaRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(MediaRepositoryImpl.class), new IndexedSupplier(10), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(mediaRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, mediaRepositoryOperation), new IndexedInvoker(7));
                Operation wallpaperRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(WallpaperRepositoryImpl.class), new IndexedSupplier(11), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(wallpaperRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, wallpaperRepositoryOperation), new IndexedInvoker(8));
                Operation backupRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(BackupRepositoryImpl.class), new IndexedSupplier(12), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(backupRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, backupRepositoryOperation), new IndexedInvoker(9));
                // IndexedSupplier(26) here and IndexedFactory(26) for SharedPreferences are
                // different classes, so their indexes select cases independently. SessionManager
                // also gets no extra bound type.
                Operation sessionManagerOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(SessionManager.class), new IndexedSupplier(26), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(sessionManagerOperation);
                }
                Operation layoutRepositoryOperation = OperationFactory.create(new OperationCallback(TypeKeys.of(LayoutRepositoryImpl.class), new IndexedSupplier(13), 1), operationExecutor);
                if (eagerStart) {
                    operationExecutor.scheduleEager(layoutRepositoryOperation);
                }
                Bindings.configure(new BindingTarget(operationExecutor, layoutRepositoryOperation), new IndexedInvoker(10));
                // Reached only after every definition above has been created and, if eagerStart
                // was set, scheduled in the order written.
                return Unit.INSTANCE;
            // Cases 5 to 18 are the ones case 4 passes to Bindings.configure. Each replaces
            // boundTypes with the old collection plus one interface key.
            case 5:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(SearchRepository.class));
                return Unit.INSTANCE;
            case 6:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(AppSettings.class));
                return Unit.INSTANCE;
            case 7:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(MediaRepository.class));
                return Unit.INSTANCE;
            case 8:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(WallpaperRepository.class));
                return Unit.INSTANCE;
            case 9:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(BackupRepository.class));
                return Unit.INSTANCE;
            case 10:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(LayoutRepository.class));
                return Unit.INSTANCE;
            case 11:
                // The only binding case that does more than add a type key.
                OperationCallback eagerServiceCallback = (OperationCallback) obj;
                eagerServiceCallback.boundTypes = CollectionUtils.plus((Collection) eagerServiceCallback.boundTypes, TypeKeys.of(EagerService.class));
                // Set unconditionally, so the flag is true for this callback whether or not the
                // executor's eagerStart is set.
                eagerServiceCallback.createdAtStart = true;
                return Unit.INSTANCE;
            case 12:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(IconRepository.class));
                return Unit.INSTANCE;
            case 13:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(Endpoint.class));
                return Unit.INSTANCE;
            case 14:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(NotificationRepository.class));
                return Unit.INSTANCE;
            case 15:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(WidgetRepository.class));
                return Unit.INSTANCE;
            case 16:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(ScopeProvider.class));
                return Unit.INSTANCE;
            case 17:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(ShortcutRepository.class));
                return Unit.INSTANCE;
            case 18:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(ThemeRepository.class));
                return Unit.INSTANCE;
            // Returns whatever MediaControllers.describe produces for the controller, not Unit.
            case 19:
                return MediaControllers.describe((MediaController) obj);
            // Runs refresh on the object and then returns Unit, like the other action cases.
            case 20:
                ((Refreshable) obj).refresh();
                return Unit.INSTANCE;
            // Cases 21 to 28 follow the same add-one-type pattern, binding the dock, folder,
            // contact, offer, calendar, weather, badge and gesture repository types. None of them
            // is constructed by case 4.
            case 21:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(DockRepository.class));
                return Unit.INSTANCE;
            case 22:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(FolderRepository.class));
                return Unit.INSTANCE;
            case 23:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(ContactRepository.class));
                return Unit.INSTANCE;
            case 24:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(OfferRepository.class));
                return Unit.INSTANCE;
            case 25:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(CalendarRepository.class));
                return Unit.INSTANCE;
            case 26:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(WeatherRepository.class));
                return Unit.INSTANCE;
            case 27:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(BadgeRepository.class));
                return Unit.INSTANCE;
            case 28:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(GestureRepository.class));
                return Unit.INSTANCE;
            // Catches every index not listed, including negatives and values of 29 or more, and
            // binds SuggestionRepository. A mistyped index therefore casts obj to
            // OperationCallback instead of failing as an unknown case.
            default:
                ((OperationCallback) obj).boundTypes = CollectionUtils.plus((Collection) ((OperationCallback) obj).boundTypes, TypeKeys.of(SuggestionRepository.class));
                return Unit.INSTANCE;
        }
    }
}
