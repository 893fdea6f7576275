package app.launcher;

/**
 * Declares an empty class implementing OfferRepository, adding no members itself.
 */
public class RemoteApi implements OfferRepository {
}
