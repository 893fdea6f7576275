/*
 * Runs a remote-config fetch on whatever thread executes it and completes the request's task. The
 * task gets the client's response on success, or the exception if the fetch throws.
 */
package app.launcher;

import java.util.Date;

/**
 * Fetches the remote config for an installation and completes the request with the response or
 * the failure.
 */
public final class FetchJob implements Runnable {
    public final Installations installations;
    public final String token;
    public final FetchWork work;
    public final ConfigSettings settings;
    public final FetchRequest request;

    public FetchJob(Installations installations, String token, FetchWork work, ConfigSettings settings, FetchRequest request) {
        this.installations = installations;
        this.token = token;
        this.work = work;
        this.settings = settings;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // Fetches for the installation's id and token, passing the current time and the
            // settings' headers.
            request.result.setResult(work.client.fetch(installations.id, token, new Date(), settings.headers));
        } catch (Exception e) {
            // An exception goes to the task rather than escaping run.
            request.result.setException(e);
        }
    }
}
