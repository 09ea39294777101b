package vwi.moryapay.com.activity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

/**
 * Stored notifications.
 */
@Dao
public abstract class MyDao {

    @Query("SELECT * FROM Notification ORDER BY rowid")
    public abstract List<Notification> getNotification();

    /**
     * Marks read the stored notification with this one's id; its message stays.
     */
    public void updateUser(Notification notification) {
        markRead(notification.getId());
    }

    @Query("UPDATE Notification SET read = 1 WHERE id = :id")
    abstract void markRead(String id);

    @Delete
    public abstract void deleteUser(Notification notification);
}
