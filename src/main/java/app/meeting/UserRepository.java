package app.meeting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.activeandroid.sebbia.query.Delete;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import ru.zendavex.data.Meeting;

/**
 * The user's own meeting of the meetings search's activity, shared in the activity's scope: read
 * from the server (a-meetings getmymeetings), created (add) and ended (del). The meeting is kept in
 * the meeting table too, where the search reads it at start.
 */
public class UserRepository extends ViewModel {
    public final MutableLiveData<Meeting> meeting = new MutableLiveData<>();
    private final BackgroundExecutor executor = new BackgroundExecutor();
    private int activityType;
    private String sectionFrom;

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setSectionFrom(String sectionFrom) {
        this.sectionFrom = sectionFrom;
    }

    /** The own meeting of the activity as the server has it (none when it has none). */
    public void loadMeeting() {
        executor.execute(() -> {
            ApiResult result = ApiClient.getInstance().getMyMeetings(activityType);
            if (!result.success) {
                return;
            }
            Meeting found = null;
            JSONArray data = result.data.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item != null && item.optInt("type") == activityType) {
                    found = new Meeting(item.optInt("id"), activityType, item.optLong("time"));
                }
            }
            store(found);
        });
    }

    /** Creates a meeting of the activity, open to the other sex. */
    public void onCreateMeeting() {
        executor.execute(() -> {
            ApiResult result = ApiClient.getInstance().addMeeting(activityType, 0);
            if (result.success) {
                store(new Meeting(result.data.optInt("id"), activityType, System.currentTimeMillis() / 1000L));
            }
        });
    }

    /** Ends the own meeting: with delete, the server drops it too (else it has expired there). */
    public void updateMeeting(boolean delete) {
        Meeting current = meeting.getValue();
        if (current == null) {
            return;
        }
        executor.execute(() -> {
            if (!delete || ApiClient.getInstance().deleteMeeting(current.getMeetingId()).success) {
                store(null);
            }
        });
    }

    private void store(Meeting value) {
        new Delete().from(Meeting.class).execute();
        if (value != null) {
            value.save();
        }
        meeting.postValue(value);
    }
}
