/*
 * Implements EagerService, which declares no members, so it adds nothing.
 */
package app.launcher;

public class EagerServiceImpl implements EagerService {
}
