// Stand-in for myTracker (an analytics service, not served): the user parameters it reports.
package com.my.tracker;

public final class MyTrackerParams {
    public String customUserId;
    public int age;
    public int gender;
    public String lang;

    public MyTrackerParams setCustomUserId(String id) {
        customUserId = id;
        return this;
    }

    public MyTrackerParams setAge(int age) {
        this.age = age;
        return this;
    }

    public MyTrackerParams setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public MyTrackerParams setLang(String lang) {
        this.lang = lang;
        return this;
    }
}
