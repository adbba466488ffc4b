package app.people;

import android.content.Context;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import ru.zendavex.app.R;

/**
 * The names of the meeting activities, in the order of their types (type 1 first), beside their
 * icons in R.array.activity_icons_list.
 */
public class ActivityTitles {
    private final Context context;

    @Inject
    public ActivityTitles(@ApplicationContext Context context) {
        this.context = context;
    }

    public String[] getTitles() {
        return context.getResources().getStringArray(R.array.activity_titles_list);
    }
}
