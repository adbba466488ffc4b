/*
 * Holds a chosen country, region and city and renders them as display text, with a flag for the
 * case where no location is set. It can be built empty, from a JSON object whose keys decide how
 * deep the location goes, or directly from the three parts. isFiltered then matches a prefix
 * against the text that toString produces.
 */
package ru.zendavex.data.location;

import org.json.JSONObject;

import app.geo.City;
import app.geo.Country;
import app.geo.Region;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

public class Location {
    private Country country;
    private Region region;
    private City city;
    /**
     * Only the constructors set this, so the setters below leave it unchanged and a default
     * location keeps showing the not-set text.
     */
    private boolean isDefaultRegion = false;

    public Location() {
        country = new Country(0);
        region = new Region(0);
        city = new City(0);
        isDefaultRegion = true;
    }

    /**
     * Non-zero parent codes decide the level. Example: code_country 7, code_region 0 and code 12
     * give country 7 and region 12, with the city left null. With no country code, only the
     * country is filled, from code and name.
     */
    public Location(JSONObject obj) {

        if (obj.optInt("code_country", 0) != 0) {
            if (obj.optInt("code_region", 0) != 0) {
                country = new Country(obj.optInt("code_country", 0));
                region = new Region(obj.optInt("code_region", 0));
                city = new City(obj.optInt("code", 0));
                country.setName(obj.optString("name_country", ""));
                region.setName(obj.optString("name_region", ""));
                city.setName(obj.optString("name", ""));
            } else {
                country = new Country(obj.optInt("code_country", 0));
                region = new Region(obj.optInt("code", 0));
                country.setName(obj.optString("name_country", ""));
                region.setName(obj.optString("name", ""));
            }
        } else {
            country = new Country(obj.optInt("code", 0));
            country.setName(obj.optString("name", ""));
        }
    }

    public Location(Country country, Region region, City city) {
        this.country = country;
        this.region = region;
        this.city = city;

        if (country == null && region == null && city == null) {
            isDefaultRegion = true;
        } else if (country != null && country.id == 0 && region != null &&
                region.id == 0 && city != null && city.id == 0) {
            isDefaultRegion = true;
        }
    }

    /**
     * Case-insensitive prefix match on the display text: an empty filter always matches, and a
     * filter longer than the text never does.
     */
    public boolean isFiltered(String filter) {
        if (this.toString().length() < filter.length()) {
            return false;
        }
        String tmp = this.toString().substring(0, filter.length());
        return (tmp.compareToIgnoreCase(filter) == 0);
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public String toString() {
        StringBuilder outS = new StringBuilder(50);
        if (isDefaultRegion) {
            String defStr = LPApplication.getInstance().getString(R.string.str_location_not_set);
            outS.append(defStr);
        } else {
            if (city != null && city.id != 0) {
                outS.append(city.getName());
            }

            if ((city == null || city.id == 0) && region != null && region.id != 0) {
                outS.append(region.getName());
            }

            // The comma is added only when a city or region name came first, so a lone country
            // prints as its name alone.
            if (country != null && country.id != 0) {
                outS.append((outS.length() > 0) ? ", " : "");
                outS.append(country.getName());
            }
        }

        return outS.toString();
    }
}
