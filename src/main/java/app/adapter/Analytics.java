package app.adapter;

import java.util.ArrayList;

import app.navigation.ProfileOpener;
import app.people.PeopleAdapter;

/**
 * Makes the meetings search's people adapter; a tap on a person opens the profile.
 */
public class Analytics {
    private final ProfileOpener profileOpener;

    public Analytics(ProfileOpener profileOpener) {
        this.profileOpener = profileOpener;
    }

    public PeopleAdapter create(ArrayList users, int activityType, PeopleAdapter.Listener listener) {
        return new PeopleAdapter(users, activityType, listener, profileOpener);
    }
}
