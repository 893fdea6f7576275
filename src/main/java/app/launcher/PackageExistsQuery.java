/*
 * Coroutine lambda that reports whether the App table holds a row for one package name with both
 * flag bits 8 and 9 clear (768 = 0x300). invoke makes a fresh copy bound to the given completion
 * and runs it at once. create copies the repository and package name, so each run starts from
 * clean state. The query runs directly on the calling thread through the DAO's Room database and
 * returns a Boolean.
 */
package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import bitpit.launcher.savesystem.Database;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PackageExistsQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppRepository repository;
    public final String packageName;

    public PackageExistsQuery(AppRepository appRepository, String packageName,
                              Continuation continuation) {
        super(2, continuation);
        this.repository = appRepository;
        this.packageName = packageName;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        CoroutineScope scope = (CoroutineScope) obj;
        PackageExistsQuery packageExistsQuery = (PackageExistsQuery) create(
                (Continuation) completion, scope);
        return packageExistsQuery.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PackageExistsQuery(this.repository, this.packageName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cursor cursor;
        // If the resume value carries a failure, it is rethrown before any database work.
        ResultKt.throwOnFailure(obj);
        AppDao appDao = this.repository.appDao;
        // The query is acquired with one bind slot for the package name and is released in the
        // finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ", 1);
        query.bindString(1, this.packageName);
        Database db = appDao.database;
        db.assertNotSuspendingTransaction();
        // Starts at 0, so a cursor with no first row yields false.
        int count = 0;
        cursor = db.query(query, null);
        try {
            if (cursor.moveToFirst()) {
                // EXISTS returns 1 or 0, so one or more matching rows give 1, which becomes true.
                count = cursor.getInt(0);
            }
        } finally {
            // Closing the cursor and releasing the query happen even if reading the column throws.
            cursor.close();
            query.release();
        }
        return Boolean.valueOf(count == 1);
    }
}
