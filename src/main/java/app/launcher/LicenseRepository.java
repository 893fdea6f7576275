package app.launcher;

/**
 * Reads the app's licence from its pro status.
 */
public final class LicenseRepository {
    public final ProStatus proStatus;

    public LicenseRepository(ProStatus proStatus) {
        this.proStatus = proStatus;
    }

    /**
     * proStatus is read on each call, so each License records that moment and does not follow
     * later changes.
     */
    public License getLicense() {
        return new License(this.proStatus.isActive());
    }
}
