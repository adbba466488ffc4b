package app.textwatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

import ru.zendavex.utill.Settings;

/**
 * Text helpers: joining and substituting, request-parameter lists, case and accents, and the MD5
 * hash the request signature and file names use.
 */
public class StringUtils {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String replace(String text, String target, String replacement) {
        return text == null ? null : text.replace(target, replacement);
    }

    public static String replaceSubstring(String text, String target, String replacement) {
        return replace(text, target, replacement);
    }

    /** Lowercase hex MD5 of the UTF-8 text. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the parameter, replacing any of that name; a null value removes it. */
    public static void setParam(List<NameValuePair> params, String name, String value) {
        if (params == null) {
            return;
        }
        params.removeIf(p -> p.getName().equals(name));
        if (value != null) {
            params.add(new BasicNameValuePair(name, value));
        }
    }

    /** The parameter's value, "" when there is none. */
    public static String getParam(List<NameValuePair> params, String name) {
        if (params != null) {
            for (NameValuePair p : params) {
                if (p.getName().equals(name) && p.getValue() != null) {
                    return p.getValue();
                }
            }
        }
        return "";
    }

    public static void putValue(List<NameValuePair> params, String name, String value) {
        setParam(params, name, value);
    }

    public static String getValue(List<NameValuePair> params, String name) {
        return getParam(params, name);
    }

    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String capitalizeFirst(String text) {
        return capitalize(text);
    }

    /** A sentence from lowercased text: its first letter upper case. */
    public static String formatText(String text) {
        return capitalize(text);
    }

    /** The text without accents, so "é" compares as "e". */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** The country of the device's locale, sent with store purchases. */
    public String getStoreCountry() {
        return Locale.getDefault().getCountry();
    }

    /** A time in seconds since the epoch as a date and time of day. */
    public String formatTime(long seconds) {
        return new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(seconds * 1000));
    }

    /** "1" when the login is the one last used on this device, else "0" (an analytics flag). */
    public String getActiveFlag(String login) {
        return login != null && login.equalsIgnoreCase(Settings.getLastUserLogin()) ? "1" : "0";
    }

    /** A message's time (seconds since the epoch): the time of day for today's, else the date. */
    public String formatMessageTime(long seconds) {
        java.util.Date date = new java.util.Date(seconds * 1000);
        boolean today = android.text.format.DateUtils.isToday(date.getTime());
        return new java.text.SimpleDateFormat(today ? "HH:mm" : "dd.MM", java.util.Locale.getDefault()).format(date);
    }

    /** Opens the app's page in the store. */
    public void openMarket(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Writes to support by e-mail, naming the user's login. */
    public void openSupportChat(Activity activity, String login) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.str_support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.str_support_subject, login));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Shows the user the login they sign in with. */
    public void showLoginReminder(Activity activity, String login) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_login_reminder_title)
                .setMessage(activity.getString(R.string.str_login_reminder, login))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A distance in metres as the profile shows it: metres under one kilometre, else kilometres. */
    public String formatDistance(User me, long distance) {
        if (distance <= 0) {
            return "";
        }
        return distance < 1000 ? distance + " m" : Math.round(distance / 1000.0) + " km";
    }
}
