/*
 * ActiveAndroid model for the "meeting" table, identified by meetingId both in storage and in
 * equals and hashCode. getExpirationTime derives the time left until one day after createTime.
 */
package ru.zendavex.data;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

@Table(name = "meeting", id = "_id")
@Keep
public class Meeting extends Model {

    /**
     * With REPLACE on the meeting_id unique group, saving a second row with the same meetingId
     * replaces the stored one instead of failing.
     */
    @Column(name = "meetingId", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"meeting_id"})
    public int meetingId;
    @Column(name = "type")
    public int type;
    @Column(name = "createTime")
    public long createTime;

    public Meeting() {
        super();
    }

    public Meeting(int meetingId, int type, long createTime) {
        super();
        this.meetingId = meetingId;
        this.type = type;
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Both times are in seconds, and the difference is returned in milliseconds. For example,
     * createTime 1000 and now 50000 give (87400 - 50000) * 1000 = 37400000. The result turns
     * negative once more than a day has passed.
     */
    public long getExpirationTime() {
        long todayInSeconds = (Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault()).getTimeInMillis() / 1000L);
        long tomorrowInSeconds = createTime + 60L * 60L * 24L;

        return (tomorrowInSeconds - todayInSeconds) * 1000L;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Meeting meeting = (Meeting) o;
        // Only meetingId is compared, and hashCode uses the same single field, so the two stay
        // consistent.
        return meetingId == meeting.meetingId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(meetingId);
    }
}
