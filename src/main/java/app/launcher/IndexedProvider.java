package app.launcher;

import bitpit.launcher.savesystem.Database;

/**
 * Definitions of the app's platform services: 0 the database, 1 the PackageManager; other indexes
 * build their type from the container.
 */
public class IndexedProvider extends Definition {
    public IndexedProvider(int index) {
        super(index);
    }

    @Override
    public Object invoke(OperationExecutor container, Class type) {
        // Only 0 and 1 are built here; every other index falls back to Definition.
        switch (index) {
            case 0:
                // A call is made on every invoke that reaches index 0.
                return Database.create(container.context);
            case 1:
                return container.context.getPackageManager();
            default:
                return super.invoke(container, type);
        }
    }
}
