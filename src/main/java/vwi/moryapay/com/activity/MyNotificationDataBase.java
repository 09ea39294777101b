/*
 * Room database holding the Notification table at schema version 1; myDataBaseObject hands out its
 * MyDao.
 */
package vwi.moryapay.com.activity;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's notification store.
 */
@Database(entities = {Notification.class}, version = 1, exportSchema = false)
public abstract class MyNotificationDataBase extends RoomDatabase {
    public abstract MyDao myDataBaseObject();
}
