/*
 * Room entity for one stored notification: a message and a read flag, keyed by a non-null id.
 */
package vwi.moryapay.com.activity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored push notification. The id is the push message id, 35 characters long.
 */
@Entity
public class Notification {

    /**
     * Primary key, so each stored row needs its own id; MyDao.updateUser finds the row to mark
     * read by it.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String message;
    private boolean read;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
