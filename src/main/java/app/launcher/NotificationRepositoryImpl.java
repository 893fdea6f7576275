/*
 * Notification repository implementation with no members of its own.
 */
package app.launcher;

public class NotificationRepositoryImpl implements NotificationRepository {
}
