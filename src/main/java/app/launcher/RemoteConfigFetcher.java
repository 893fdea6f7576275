/*
 * Acts as two callbacks, each of which reads the five Object fields as different types. As a task
 * continuation, then checks the installation ID and auth token tasks and fetches config with them.
 * For status 0 it chains a store write, a store read and a response handler on the given
 * executors; for any other status it returns the fetch response directly. As a fetch callback,
 * startFetch wraps the fields and the request in a FetchJob and runs it on an executor.
 */
package app.launcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class RemoteConfigFetcher implements Continuation, FetchCallback {

    // The fields are shared by both callbacks; what each one holds depends on the callback in use.
    public final Object installations;
    public final Object executor;
    public final Object handler;
    public final Object settings;
    public final Object authToken;

    public RemoteConfigFetcher(Object executor,
                               Object installations,
                               Object authToken,
                               Object handler,
                               Object settings) {
        this.executor = executor;
        this.installations = installations;
        this.authToken = authToken;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public Object then(Task completed) {
        ConfigClient client = (ConfigClient) this.executor;
        Date now = (Date) this.handler;
        HashMap settings = (HashMap) this.settings;
        Task installationId = (Task) this.installations;
        Task authToken = (Task) this.authToken;

        Task result;
        // The ID task is checked first, so when both tasks have failed, the error reports the
        // installation ID.
        if (!installationId.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationId.getException()));
        } else if (!authToken.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    authToken.getException()));
        } else {
            // Both tasks have succeeded at this point, so getResult returns without throwing.
            String configFid = (String) installationId.getResult();
            String authTokenString = ((AuthTokenResult) authToken.getResult()).token;
            try {
                FetchResponse fetchResponse = client.fetch(configFid, authTokenString, now, settings);
                // A nonzero status is returned unchanged without touching the store; only status 0
                // has its data written and read back before the handler runs.
                if (fetchResponse.status != 0) {
                    result = Tasks.forResult(fetchResponse);
                } else {
                    ConfigStore store = client.store;
                    Data data = fetchResponse.data;
                    StoreWriteTask writeTask = new StoreWriteTask(store, 0, data);
                    StoreReadTask readTask = new StoreReadTask(store, 1, data);
                    // The write and then the read run on the store's executor in that order, and
                    // the handler runs on the client's callback executor; continueWithTask runs
                    // each step even when the previous one failed and passes it the failed task.
                    result = Tasks.call(store.executor, writeTask)
                            .continueWithTask(store.executor, readTask)
                            .continueWithTask(client.callbackExecutor, new ResponseHandler(2, fetchResponse));
                }
            } catch (FirebaseRemoteConfigException e) {
                // Fetch errors become a failed task instead of being thrown, so the continuation
                // always returns a Task.
                result = Tasks.forException(e);
            }
        }
        return result;
    }

    @Override
    public Object startFetch(FetchRequest request) {
        FetchWork work = (FetchWork) this.handler;
        ConfigSettings settings = (ConfigSettings) this.settings;
        Installations installations = (Installations) this.installations;
        // Here authToken holds a String, whereas in then it holds a Task.
        String token = (String) this.authToken;
        FetchJob job = new FetchJob(installations, token, work, settings, request);
        ((Executor) this.executor).execute(job);
        return Unit.INSTANCE;
    }
}
