/*
 * Drives the search tab of the home screen against a stub server seeded with three users, and
 * asserts which names the results grid lists. Each test goes through search(), which opens the
 * settings fragment from the options menu, fills in gender and ages, clears two checkboxes, saves
 * and waits. names() then reads the grid of whatever fragment is on top. setUp leaves the search
 * tab selected, and tearDown stops that test's server.
 */
package ru.zendavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dating.PremiumSession;
import app.dating.SearchSettingsFragment;
import app.photo.BaseFragment2;
import ru.zendavex.Flow;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The people search from the bottom menu, with the filter its settings save. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    private UserHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        Home.register(server);
        // The third argument acts as the sex code and the fourth as the age. Women aged 25 to 40
        // give both code-2 users, women aged 32 to 40 keep only the 35-year-old, and men aged 60
        // to 70 match nobody, since the only code-1 user is 30.
        Home.user(server, "Vera", 2, 30);
        Home.user(server, "Olga", 2, 35);
        Home.user(server, "Ivan", 1, 30);
        home = Home.open();
        // The tab is chosen through the bottom menu controller rather than a view click, and the
        // 3000 ms run gives the first results time to load before any test reads them.
        home.bottomMenuController.selectItem(R.id.action_search);
        Flow.run(3000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * It reads whichever fragment is on top, so it only gives results once search() has returned
     * to the results screen.
     */
    private List<String> names() {
        return Home.names(Home.top(home).getView().findViewById(R.id.grid_list));
    }

    /** Sets the filter in the settings the menu opens and saves it; back on the results. */
    private void search(int who, int from, int to) throws Exception {
        // A menu item with id 1 is what opens the settings; the next lines assert that the
        // settings fragment really is on top.
        Home.top(home).onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(1));
        Flow.run(1000);
        BaseFragment2 settings = Home.top(home);
        assertTrue(settings instanceof SearchSettingsFragment);
        View root = settings.getView();
        // who is a view id such as R.id.search_who_women, and clicking it sets the gender choice.
        root.findViewById(who).performClick();
        ((EditText) root.findViewById(R.id.search_age_from)).setText(String.valueOf(from));
        ((EditText) root.findViewById(R.id.search_age_to)).setText(String.valueOf(to));
        ((CheckBox) root.findViewById(R.id.search_online)).setChecked(false);
        ((CheckBox) root.findViewById(R.id.search_near_me)).setChecked(false);
        // Saving returns to the results; the 3000 ms run lets the new search answer before names()
        // is read.
        root.findViewById(R.id.search_save).performClick();
        Flow.run(3000);
    }

    @Test
    public void searchesWithTheFilterItSaves() throws Exception {
        assertTrue(Home.top(home) instanceof PremiumSession);
        search(R.id.search_who_women, 25, 40);
        // Checking the top fragment again shows that saving left the settings screen and came back
        // to the results.
        assertTrue(Home.top(home) instanceof PremiumSession);
        assertEquals(2, names().size());
        // Only membership is checked, so the order of the two women in the grid does not matter.
        assertTrue(names().contains("Vera") && names().contains("Olga"));

        // A second save replaces the earlier filter rather than narrowing it.
        search(R.id.search_who_women, 32, 40);
        assertEquals(List.of("Olga"), names());
    }

    /** Both ages typed below eighteen search from eighteen up, not an empty range. */
    @Test
    public void agesBelowEighteenSearchTheEighteenYearOlds() throws Exception {
        // Going back 18 years and one more day in UTC makes this user just 18 by date arithmetic,
        // so the typed 16 to 17 range, searched from 18 up, takes her in.
        java.time.LocalDate birth = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusYears(18).minusDays(1);
        StubServer.Client nina = server.client();
        // The birthday is sent as day/month/year without zero padding, for example day 5 of month
        // 3 is written "5/3/" followed by the year.
        nina.register("Nina-device", "Nina", 2, birth.getDayOfMonth() + "/" + birth.getMonthValue() + "/" + birth.getYear(), 4400);
        nina.addPhoto();
        search(R.id.search_who_women, 16, 17);
        assertEquals(List.of("Nina"), names());
    }

    @Test
    public void aFilterNobodyMatchesShowsTheEmptyText() throws Exception {
        search(R.id.search_who_men, 60, 70);
        assertEquals(0, names().size());
        // An empty result must also show the grid's empty view, not just an empty list.
        assertEquals(View.VISIBLE, Home.top(home).getView().findViewById(R.id.grid_empty).getVisibility());
    }
}
