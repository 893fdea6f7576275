/*
 * Interface whose single method fetch maps a Request to an untyped result.
 */
package app.launcher;

/**
 * Answers requests.
 */
public interface Source {
    Object fetch(Request request);
}
