/*
 * Room database holding the Push and InquiryLatest tables at schema version 4, handed out as one
 * process-wide instance. getInstance builds it lazily under a lock and registers three migrations,
 * which Room chains to bring a version 1, 2 or 3 file up to 4. Two of them rebuild Push by
 * creating Push_temp, copying the kept columns, dropping the old table and renaming the copy; the
 * third adds the InquiryLatest table.
 */
package music.nd.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import music.nd.models.InquiryLatest;
import music.nd.models.Push;

@Database(entities = {Push.class, InquiryLatest.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {
    // Guarded by sLock; it stays null until the first getInstance call.
    private static AppDatabase INSTANCE;
    private static final Object sLock = new Object();
    public abstract PushDao pushDao();
    public abstract InquiryLatestDao inquiryDao();

    public static AppDatabase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                // The application context is stored rather than the caller's, since the instance
                // outlives any single caller. allowMainThreadQueries lets the blocking DAO methods
                // run on the UI thread.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, "push-db").allowMainThreadQueries().addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).addMigrations(MIGRATION_3_4).build();
            }
            return INSTANCE;
        }
    }
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Column types, NOT NULL flags and defaults must match what Room expects for the Push
            // entity, since Room checks the schema after migrating and fails if they differ.
            database.execSQL("CREATE TABLE Push_temp (push_no INTEGER PRIMARY KEY NOT NULL,"
                    + "mem_email TEXT,"
                    + "page TEXT,"
                    + "title TEXT,"
                    + "body TEXT,"
                    + "target_no INTEGER NOT NULL,"
                    + "sub_no INTEGER NOT NULL DEFAULT 0,"
                    + "push_date TEXT,"
                    + "is_new_push INTEGER NOT NULL,"
                    + "image TEXT,"
                    + "image_count INTEGER NOT NULL DEFAULT 0,"
                    + "card_type TEXT)");
            // image, image_count and card_type are not copied, so migrated rows get NULL image and
            // card_type and an image_count of 0.
            database.execSQL("INSERT INTO Push_temp (push_no, mem_email, page, title, body, target_no, sub_no, push_date, is_new_push) SELECT push_no, mem_email, page, title, body, target_no, sub_no, push_date, is_new_push FROM Push");
            database.execSQL("DROP TABLE Push");
            database.execSQL("ALTER TABLE Push_temp RENAME TO Push");
        }
    };
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps this step from failing when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS InquiryLatest (`master_no` INTEGER PRIMARY KEY NOT NULL,`mem_email` TEXT,`lastread_inquiry_no` INTEGER NOT NULL DEFAULT 0)");
        }
    };
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE Push_temp (push_no INTEGER PRIMARY KEY NOT NULL,"
                    + "mem_email TEXT,"
                    + "page TEXT,"
                    + "title TEXT,"
                    + "body TEXT,"
                    + "target_no INTEGER NOT NULL,"
                    + "sub_no INTEGER NOT NULL DEFAULT 0,"
                    + "push_date TEXT,"
                    + "is_new_push INTEGER NOT NULL)");
            // sub_no is not copied, so every migrated row takes its default of 0.
            database.execSQL("INSERT INTO Push_temp (push_no, mem_email, page, title, body, target_no, push_date, is_new_push) SELECT push_no, mem_email, page, title, body, target_no, push_date, is_new_push FROM Push");
            database.execSQL("DROP TABLE Push");
            database.execSQL("ALTER TABLE Push_temp RENAME TO Push");
        }
    };
}
