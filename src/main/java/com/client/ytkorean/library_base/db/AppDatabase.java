/*
 * Room database holding course and scene study records, stored in repoDatabase.db and reached
 * through one lazily built instance. Upgrades from version 1 or 2 run
 * createCourseStudyRecordTable. Its IF NOT EXISTS lets the 1-to-2 and 2-to-3 steps run back to
 * back without failing on the table the first step made.
 */
package com.client.ytkorean.library_base.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.client.ytkorean.library_base.db.dao.CourseStudyRecordDao;
import com.client.ytkorean.library_base.db.dao.SceneStudyRecordDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CourseStudyRecordDao getCourseStudyRecordDao();

    public abstract SceneStudyRecordDao getSceneStudyRecordDao();

    public volatile static AppDatabase instance;

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createCourseStudyRecordTable(database);
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createCourseStudyRecordTable(database);
        }
    };

    public static AppDatabase buildDatabase(Context appContext) {
        // Both migrations are registered so Room can chain them: a version-1 file goes through 2
        // to reach 3.
        return Room.databaseBuilder(appContext, AppDatabase.class, "repoDatabase.db")
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .build();
    }

    public static synchronized AppDatabase getInstance(Context context) {
        // Only the first caller's context builds the database, and later arguments are ignored.
        // Because the method is synchronized, concurrent first calls still build just one
        // instance.
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public static void createCourseStudyRecordTable(SupportSQLiteDatabase database){
        String CREATE_COURSESTUDYRECORD_TABLE = "CREATE TABLE IF NOT EXISTS coursestudyrecord" +
                " (id INTEGER PRIMARY KEY NOT NULL default 0,videoId INTEGER NOT NULL default 0," +
                "playTime INTEGER NOT NULL default 0,duration INTEGER NOT NULL default 0," +
                "lessonsIndex INTEGER NOT NULL default 0,currentPositionWhenPlaying INTEGER NOT NULL default 0)";
        database.execSQL(CREATE_COURSESTUDYRECORD_TABLE);
    }
}
