package ru.zendavex.viewmodels.search;

/**
 * A people search's filter, as a screen keeps it (AppPreferences stores it as JSON under the
 * screen's key) and as SearchLoader sends it: own sex, sought sexes (bits: 1 men, 2 women) and
 * couples, ages, place or "near me" with a radius, online only, purpose.
 */
public class SearchFilterModel {
    public int pol;
    public int spol;
    public int couple;
    public int startAge = 18;
    public int endAge = 70;
    public int countryId;
    public int regionId;
    public int cityId;
    public boolean online;
    public boolean showNearMe;
    public int searchRadius = 50;
    public int purpose;
}
