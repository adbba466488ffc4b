package app.search.filter;

import javax.inject.Inject;

import app.net.ApiClient;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The filter of a screen that has none stored: the user's own place, and whom and which ages the
 * profile's "meet" block seeks (m_pol, m_bage, m_tage), else the other sex aged from the user's
 * age to three years older; online users near the user.
 */
public class DefaultFilterProvider {

    private final ApiClient apiClient;

    @Inject
    public DefaultFilterProvider(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public SearchFilterModel createFilter() {
        SearchFilterModel filter = new SearchFilterModel();
        User user = apiClient.getUser();
        if (user == null) {
            return filter;
        }
        filter.pol = user.sexId;
        filter.countryId = user.countryId;
        filter.regionId = user.regionId;
        filter.cityId = user.cityId;
        filter.startAge = meet(user, "m_bage", user.age);
        filter.endAge = meet(user, "m_tage", user.age + 3);
        filter.spol = meet(user, "m_pol", user.sexId == User.SEX_MAN ? User.SEX_WOMAN : User.SEX_MAN);
        filter.online = true;
        filter.showNearMe = true;
        return filter;
    }

    private static int meet(User user, String name, int fallback) {
        UserBlock block = user.getBlocksMap().get("meet");
        UserBlockAttr attr = block != null ? block.getAttribut(name) : null;
        try {
            return attr != null && attr.getValue() != null && attr.getValue().length() > 0 ? Integer.parseInt(attr.getValue()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
