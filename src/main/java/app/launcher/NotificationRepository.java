/*
 * Notification repository type with no members; NotificationRepositoryImpl implements it.
 */
package app.launcher;

public interface NotificationRepository {
}
