/*
 * Rebuilds the on-device Firebase App Index from the OtherUser rows stored locally. onHandleIntent
 * loads the rows with an ActiveAndroid query ordered by uid descending, turns each non-null user
 * into a person entry and a note entry, and submits them all in one update call. Both static
 * builders use the same URL, the base indexing URL from resources followed by the user's login, so
 * the two entries for a user point at one address. addUserIndex reuses the builders to index a
 * single user outside the service.
 */
package ru.zendavex.backend;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.activeandroid.sebbia.query.Select;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

public class IndexingService extends IntentService
{
    /**
     * Resolved once, when the class loads, through the application singleton, so LPApplication
     * must already be initialised the first time this class is touched.
     */
    private static String baseIndexingURL = LPApplication.getInstance().getResources().getString(R.string.BASE_APP_INDEXING_URL);

    public IndexingService()
    {
        // IntentService gives this name to its worker thread, which handles queued intents one at
        // a time.
        super("IndexingService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Log.v("TEST", "personToIndex:onHandleIntent");

        List<OtherUser> userList = new Select().from(OtherUser.class).orderBy("uid DESC").execute();
        Indexable userToIndex;
        Indexable noteToIndex;

        // Each user gets a person entry and a note entry
        ArrayList<Indexable> listToIndex = new ArrayList<Indexable>();

        for(OtherUser appUser : userList)
        {
            if(appUser != null)
            {
                userToIndex = getUserIndexable(appUser);
                listToIndex.add(userToIndex);

                noteToIndex = getNoteIndexable(appUser);
                listToIndex.add(noteToIndex);
            }
        }

        // Skips the index call when the table is empty or holds only null rows.
        if(listToIndex.size() > 0)
        {
            Indexable[] toAdd = listToIndex.toArray(new Indexable[listToIndex.size()]);
            FirebaseAppIndex.getInstance().update(toAdd);
        }
    }

    static public Indexable getUserIndexable(OtherUser appUser)
    {
        // A null avatar becomes an empty image string and a null name an empty name. A sexId of
        // exactly 1 maps to "Male", and any other value, including 0, maps to "Female".
        Indexable userToIndex = Indexables
                .personBuilder()
                .setUrl(baseIndexingURL + appUser.login)
                .setImage(appUser.getBigAvatar() == null ? "" : appUser.getBigAvatar())
                .setDescription(appUser.status)
                .put("birthDate", new String[] {appUser.birth})
                .put("age", new long[] {appUser.age})
                .put("city", new String[] {appUser.cityName})
                .put("country", new String[] {appUser.countryName})
                .put("address", new String[] {appUser.countryName + "," + appUser.cityName})
                .put("gender", new String[] {appUser.sexId == 1 ? "Male" : "Female"})
                .setName(appUser.name != null ? appUser.name : "")
                .setIsSelf(false)
                .build();

        Log.v("TEST", "personToIndex:" + userToIndex + " ");

        return userToIndex;

    }

    static public Indexable getNoteIndexable(OtherUser appUser)
    {
        // The name gets the age appended only when the age is positive. For example, name "X" with
        // age 25 gives "X, 25", and age 0 gives "X".
        Indexable noteToIndex = Indexables
                .noteDigitalDocumentBuilder()
                .setUrl(baseIndexingURL + appUser.login)
                .setImage(appUser.getBigAvatar() == null ? "" : appUser.getBigAvatar())
                .setText(appUser.status)
                .put("birthDate", new String[] { appUser.birth })
                .put("age", new long[] { appUser.age })
                .put("city", new String[] { appUser.cityName })
                .put("country", new String[] { appUser.countryName })
                .put("address", new String[] { appUser.countryName + "," + appUser.cityName })
                .put("gender", new String[] { appUser.sexId == 1 ? "Male" : "Female" })
                .setName(appUser.name != null ? appUser.name + (appUser.age > 0 ? ", " + appUser.age : "") : "")
                .build();

        Log.v("TEST", "noteToIndex:" + noteToIndex + " ");

        return noteToIndex;
    }

    /**
     * Sends two separate update calls, one per entry, rather than one batch.
     */
    static public void addUserIndex(OtherUser appUser)
    {
        FirebaseAppIndex.getInstance().update(getUserIndexable(appUser));

        FirebaseAppIndex.getInstance().update(getNoteIndexable(appUser));
    }
}
