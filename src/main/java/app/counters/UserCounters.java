/*
 * Holds per-user counters that Gson reads from JSON, with each @SerializedName giving the short
 * server key for its field. Serializable lets the object travel in a Bundle or Intent. Every field
 * is a plain int, so a key missing from the response leaves its field at 0.
 */
package app.counters;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCounters implements Serializable {
    @SerializedName("cntup") public int countUp;
    @SerializedName("cntnw") public int countNew;
    @SerializedName("cnton") public int countOnline;
    @SerializedName("newmess") public int newMessages;
    @SerializedName("chatmess") public int chatMessages;

    @SerializedName("look_new") public int lookNew;
    @SerializedName("look_day") public int lookDay;
    @SerializedName("look_week") public int lookWeek;
    @SerializedName("look_month") public int lookMonth;

    @SerializedName("like_new") public int likeNew;
    @SerializedName("like_me") public int likeMe;

    @SerializedName("mutual") public int mutual;
    @SerializedName("mutual_new") public int mutualNew;

    @SerializedName("lenta_new") public int lentaNew;

    @SerializedName("trans_new") public int transNew;

    @SerializedName("meetsub_new") public int meetsubNew;

    @SerializedName("pstn_site") public int pstnSite;
    @SerializedName("pstn_city") public int pstnCity;

    @SerializedName("tracker") public int tracker;
}
