/*
 * Builds lists of styled tag views for a profile: the zodiac sign and selected attributes,
 * languages with a flag prefix, sports with an emoji prefix, and interests. When the profile shown
 * is an OtherUser, each tag whose value the viewing user shares gets the "same" background
 * variant. Sizes, color, zodiac names and default interests are loaded on the executor passed to
 * the constructor; tags built before that task finishes get zero sizes and empty lookups. Each
 * public build method returns an empty list for a null user or context, and buildSportTags and
 * buildAttributeTags record exceptions to Crashlytics instead of throwing.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import app.attrs.BackgroundExecutor;
import app.textwatch.StringUtils;

import app.tags.Interest;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import i2.AttributeBlock;
import i2.AttributeRegistry;
import ru.zendavex.data.profile.EProfileType;
import ru.zendavex.data.profile.ProfileAttrAbstract;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.view.BaseTextView;

public class ProfileTagsBuilder {

  /**
   * Starts empty and is replaced by R.array.default_interests in loadDimensions; while it is
   * empty, matchInterestName returns the raw name.
   */
  private ArrayList<String> defaultInterests = new ArrayList<>();

  /**
   * Pixel sizes and the color that createTagView applies; they stay zero until loadDimensions has
   * run on the executor.
   */
  private int tagPadddingH;
  private int tagPadddingV;
  private float tagTextSize;
  private int tagIconSize;
  private int tagHeight;
  private int tagTextColor;

  /**
   * Only attribute keys in this list can become tags in buildAttributeTags; any other key in a
   * block is skipped.
   */
  private ArrayList<String> attributeKeys;

  public Map<String, Integer> zodiacIcons = new HashMap<>();
  /**
   * Filled from R.array.zodiac; zodiacName and zodiacIcon read sign n at index n - 1, so sign 1 is
   * the entry mapped to the aries icon.
   */
  public String[] zodiacNames;

  public ProfileTagsBuilder(Context context, BackgroundExecutor taskExecutor) {
    attributeKeys = new ArrayList<>(Arrays.asList(
        "height",
        "weight",
        "body",
        "tattoo",
        "marr",
        "child",
        "finpos",
        "education",
        "activityo",
        "slang",
        "habit",
        "carexist",
        "drink",
        "smoke",
        "pets",
        "sport"
    ));

    // Loading runs asynchronously, so the constructor returns before sizes, zodiac data and
    // interests are available.
    taskExecutor.execute(() -> loadDimensions(context));
  }

  private void loadDefaultInterests(Context context) {
    defaultInterests = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.default_interests)));
  }

  private void loadZodiac(Context context) {
    zodiacNames = context.getResources().getStringArray(R.array.zodiac);

    // Clearing first makes a repeated load replace the entries instead of leaving keys from an
    // earlier array.
    zodiacIcons.clear();
    // The array needs at least twelve entries; a shorter one throws ArrayIndexOutOfBoundsException
    // partway through the mapping.
    zodiacIcons.put(zodiacNames[0], R.drawable.ic_zodiac_aries);
    zodiacIcons.put(zodiacNames[1], R.drawable.ic_zodiac_taurus);
    zodiacIcons.put(zodiacNames[2], R.drawable.ic_zodiac_gemini);
    zodiacIcons.put(zodiacNames[3], R.drawable.ic_zodiac_cancer);
    zodiacIcons.put(zodiacNames[4], R.drawable.ic_zodiac_leo);
    zodiacIcons.put(zodiacNames[5], R.drawable.ic_zodiac_virgo);
    zodiacIcons.put(zodiacNames[6], R.drawable.ic_zodiac_libra);
    zodiacIcons.put(zodiacNames[7], R.drawable.ic_zodiac_scorpion);
    zodiacIcons.put(zodiacNames[8], R.drawable.ic_zodiac_sagittarius);
    zodiacIcons.put(zodiacNames[9], R.drawable.ic_zodiac_capricorn);
    zodiacIcons.put(zodiacNames[10], R.drawable.ic_zodiac_aquarius);
    zodiacIcons.put(zodiacNames[11], R.drawable.ic_zodiac_pisces);
  }

  /**
   * Turns an option value, a comma-separated list of id:name pairs that may be wrapped in braces
   * and quotes, into one tag per id. Each tag reads the id's flag and attr.getValueName(id). For
   * example, optionVal {"1":"a","5":"b"} with selectedVal {"5":"b"} gives ids 1 and 5, and only id
   * 5 gets the "same" background.
   */
  private ArrayList buildOptionTags(Context context, String optionVal, String selectedVal, ProfileAttrAbstract aAttribute) {
    // Removing braces and double quotes turns {"1":"a"} into 1:a, so splitting on commas and
    // colons yields the id first.
    optionVal = optionVal.replaceAll("\\{|\\}|\"", "");
    selectedVal = selectedVal.replaceAll("\\{|\\}|\"", "");

    ProfileAttrOptionsMulti attr;
    // An attribute of any other type makes this cast throw ClassCastException, which the catch in
    // buildAttributeTags records.
    attr = (ProfileAttrOptionsMulti) aAttribute;
    ArrayList<View> views = new ArrayList<>();

    if (attr != null) {
      String[] valArray = optionVal.split("\\s*,\\s*");
      String[] selectedValArray = selectedVal.split("\\s*,\\s*");
      ArrayList<Integer> seletedTmp = new ArrayList<>();
      int aId;

      // Collects the selected ids. Empty pieces (an empty selectedVal splits into one empty
      // string) and non-numeric ids are dropped, so an empty selection marks nothing as shared.
      for (String selectedAttrNumStr : selectedValArray) {
        if (TextUtils.isEmpty(selectedAttrNumStr)) continue;
        String[] anSelectedTmp = selectedAttrNumStr.split("\\s*:\\s*");
        if (anSelectedTmp.length > 0) {
          try {
            if (!TextUtils.isEmpty(anSelectedTmp[0])) {
              aId = Integer.valueOf(anSelectedTmp[0]);
              seletedTmp.add(aId);
            }
          } catch (NumberFormatException e) {
            // a non-numeric id is skipped
          }
        }
      }

      for (String valNumStr : valArray) {
        String[] anTmp = valNumStr.split("\\s*:\\s*");

        if (anTmp.length > 0) {
          if (!TextUtils.isEmpty(anTmp[0])) {
            // Unlike the selected list, a non-numeric id here throws NumberFormatException out of
            // this method.
            aId = Integer.parseInt(anTmp[0]);
            int tagBg = R.drawable.profile_attr_back;
            if (seletedTmp.contains(aId)) {
              tagBg = R.drawable.profile_attr_same_back;
            }
            // An id with no flag case gets an empty prefix but keeps the two spaces.
            String flag = countryFlag(aId) + "  ";
            views.add(createTagView(context, flag + attr.getValueName(String.valueOf(aId)), 0, tagBg));
          }
        }
      }
    }

    return views;
  }

  /**
   * Builds a wrap-content BaseTextView that takes its padding, minimum height, sp text size and
   * color from the loaded fields. A nonzero icon is drawn at the start as a tagIconSize square,
   * and two spaces are put before the text to separate it; icon 0 means no icon.
   */
  private View createTagView(Context context, String text, int icon, int backResId) {
    BaseTextView tv;
    tv = new BaseTextView(context);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
    tv.setGravity(Gravity.CENTER_VERTICAL);

    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
        (
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
    tv.setLayoutParams(layoutParams);
    tv.setPadding(tagPadddingH, 0, tagPadddingH, 0);
    // A minimum height rather than a fixed one lets text taller than tagHeight grow the tag.
    tv.setMinHeight(tagHeight);

    tv.setText((icon != 0 ? "  " : "") + text);
    tv.setTextColor(tagTextColor);

    if (icon != 0) {
      Drawable draw = AppCompatResources.getDrawable(context, icon);
      // setCompoundDrawables uses the drawable's bounds as given, so without setBounds the icon
      // would draw with zero size.
      draw.setBounds(0, 0, tagIconSize, tagIconSize);
      tv.setCompoundDrawables(draw,null, null,null);
    }
    tv.setBackgroundResource(backResId);

    return tv;
  }

  /**
   * Returns the first default interest whose StringUtils.normalize form, lower-cased and trimmed,
   * starts with the lower-cased name, otherwise the name itself. An empty name matches the first
   * default entry, because every string starts with the empty string.
   */
  private String matchInterestName(String name) {
    String strToCompare;
    // find string with equal beginning (case unsensetive)
    for (String str : defaultInterests) {
      strToCompare = StringUtils.normalize(str).toLowerCase().trim();
      if (strToCompare.startsWith(name.toLowerCase())) {
        return str;
      }
    }
    return name;
  }

  /**
   * Runs on the executor and loads zodiac data and default interests before the sizes. tagTextSize
   * comes from an integer resource and createTagView applies it as sp, not as pixels.
   */
  private void loadDimensions(Context context) {
    loadZodiac(context);
    loadDefaultInterests(context);
    tagPadddingH = context.getResources().getDimensionPixelSize(R.dimen.profile_tags_horizontal_padding);
    tagPadddingV = context.getResources().getDimensionPixelSize(R.dimen.profile_tags_vertical_padding);
    tagTextSize = context.getResources().getInteger(R.integer.profile_tags_text_size);
    tagIconSize = context.getResources().getDimensionPixelSize(R.dimen.profile_tags_icon_size);
    tagHeight = context.getResources().getDimensionPixelSize(R.dimen.profile_tags_height);
    tagTextColor = context.getResources().getColor(R.color.profile_tags_text_color);
  }

  /**
   * Shows the sports of profileUser. Values are one integer, which getValueIds expands into sport
   * ids. An empty value gives no tags. Any exception is recorded, and the tags built so far are
   * returned.
   */
  public ArrayList buildSportTags(Context context, AbstractUser profileUser, User user) {
    ArrayList<View> sportTextViewList = new ArrayList<>();
    try {
      if (user != null && profileUser != null && context != null) {
        // The tags list profileUser's sports, and user's value only decides which ones are
        // highlighted as shared.
        String userSport = profileUser.getBlockAttrValue("me", "sport", true);
        String otherSport = user.getBlockAttrValue("me", "sport", true);
        if (!TextUtils.isEmpty(userSport)) {
          // A non-numeric value throws NumberFormatException here; the catch records it and the
          // method returns the list, still empty.
          Integer userSportVal = Integer.valueOf(userSport);
          // A viewer with no sport value counts as 0, and getValueIds(0) gives the list to compare
          // against.
          Integer otherSportVal = Integer.valueOf(TextUtils.isEmpty(otherSport) ? "0" : otherSport);

          // A missing "me" block or "sport" attribute in the registry throws NullPointerException,
          // which the catch records.
          ProfileAttrOptionsMulti attrSportConf =
              (ProfileAttrOptionsMulti) ((AttributeBlock) AttributeRegistry.getBlocks().get("me")).getAttributes().get("sport");

          List<Integer> userSportList = attrSportConf.getValueIds(userSportVal);
          List<Integer> otherSportList = attrSportConf.getValueIds(otherSportVal);

          for (int userSportId : userSportList) {
            int bg = R.drawable.profile_sport_attr_back;

            // Shared sports are highlighted only on an OtherUser profile; on one's own profile
            // every tag keeps the plain background.
            if (profileUser instanceof OtherUser) {
              if (otherSportList.contains(userSportId)) {
                bg = R.drawable.profile_sport_attr_same_back;
              }
            }

            // The label is the emoji, two spaces and then the option name, so an id with no emoji
            // starts with just the spaces.
            sportTextViewList.add(createTagView(context, sportEmoji(userSportId) + "  " + attrSportConf.getValueName(String.valueOf(userSportId)), 0, bg));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }

    return sportTextViewList;
  }

  /**
   * Maps a sport id to an emoji prefix. Ids without a case, such as 6, 15, 18 and 21, give an
   * empty string.
   */
  public String sportEmoji(int sportId) {

    switch (sportId) {
      case 1:
        return "\uD83C\uDFC3\u200D\u2642\uFE0F";
      case 2:
        return "\uD83D\uDEB6";
      case 4:
        return "\uD83C\uDFCA\u200D\u2640\uFE0F";
      case 14:
        return "\uD83D\uDC83";
      case 8:
        return "\u26F7";
      case 5:
        return "\uD83D\uDEB4";
      case 10:
        return "\uD83E\uDE82";
      case 7:
        return "\uD83D\uDEFC";
      case 20:
        return "\u26F8";
      case 12:
        return "\uD83E\uDDD8";
      case 24:
        return "\uD83E\uDDD7\u200D\u2642\uFE0F";
      case 9:
        return "\uD83D\uDCAA";
      case 11:
        return "\uD83E\uDD3C";
      case 25:
        return "\uD83E\uDD38\u200D\u2640\uFE0F";
      case 13:
        return "\uD83E\uDD3D\u200D\u2642\uFE0F";
      case 3:
        return "\uD83C\uDFCB\uFE0F\u200D\u2640\uFE0F";
      case 16:
        return "\u26BD\uFE0F";
      case 19:
        return "\uD83C\uDFD2";
      case 23:
        return "\uD83D\uDC6F\u200D\u2640\uFE0F";
      case 17:
        return "\uD83C\uDFD0";
      case 22:
        return "\uD83E\uDDCE\u200D\u2640\uFE0F";
      default:
        return "";
    }

  }

  /**
   * Only ids 1 to 10 have a flag; any other id gives an empty string, so buildOptionTags shows
   * only the two spaces before the name.
   */
  public String countryFlag(int countryId) {
    switch (countryId) {
      case 1:
        return "\uD83C\uDDF7\uD83C\uDDFA";
      case 2:
        return "\uD83C\uDDEC\uD83C\uDDE7";
      case 3:
        return "\uD83C\uDDE9\uD83C\uDDEA";
      case 4:
        return "\uD83C\uDDEB\uD83C\uDDF7";
      case 5:
        return "\uD83C\uDDEE\uD83C\uDDF9";
      case 6:
        return "\uD83C\uDDEA\uD83C\uDDF8";
      case 7:
        return "\uD83C\uDDF5\uD83C\uDDF9";
      case 8:
        return "\uD83C\uDDFA\uD83C\uDDE6";
      case 9:
        return "\uD83C\uDDEE\uD83C\uDDF1";
      case 10:
        return "\uD83C\uDDE6\uD83C\uDDEA";
      default:
        return "";
    }
  }

  /**
   * Makes one plain-background tag per interest of user, labelled through matchInterestName.
   */
  public ArrayList buildInterestTags(Context context, User user) {
    ArrayList views = new ArrayList();
    if (user == null || context == null) return views;
    String displayName;
    // The loop runs over a copy, so it is unaffected if interestList changes while the tags are
    // built.
    for (Interest item : new ArrayList<>(user.interestList)) {
      displayName = matchInterestName(item.getName());
      views.add(createTagView(context, displayName, 0, R.drawable.profile_interest_back));
    }
    return views;
  }

  /**
   * Builds the zodiac tag, then one tag per value of each attribute of icMeUser whose key is in
   * attributeKeys, skipping empty values and keys without config. icMeUser is the profile shown
   * and icUser the viewer; on an OtherUser profile, values the viewer shares get the "same"
   * background. The inner try keeps a zodiac failure from stopping the attribute tags, but any
   * other exception ends the loop and the method returns the tags built so far.
   */
  public ArrayList buildAttributeTags(Context context, AbstractUser icMeUser, User icUser) {
    ArrayList views = new ArrayList();
    if (icUser == null || icMeUser == null || context == null) return views;
    try {
      try {
        // Знак зодиака
        if (icMeUser.zodiac > 0) {
          int bg = R.drawable.profile_attr_back;
          if (icMeUser instanceof OtherUser) {
            // Zodiac signs are compared as numbers; only values above 0 reach this point, so a
            // viewer with zodiac 0 never matches.
            if (icMeUser.zodiac == icUser.zodiac) {
              bg = R.drawable.profile_attr_same_back;
            }
          }

          views.add(createTagView(context, zodiacName(icMeUser.zodiac), zodiacIcon(icMeUser.zodiac), bg));
        }
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }

      // Список ключей аттрибутов (именно аттрибуты, без интересов)
      ArrayList<String> aAttrListTmp = new ArrayList<>(attributeKeys);

      // Переменные для хранения различных сущностей
      String aKey, aBlockPrefix, userValueVal, commonValueVal;
      AttributeBlock blockConf;
      ProfileAttrAbstract aAttribute;

      // Перебираем блоки профиля
      for (UserBlock userBlock : icMeUser.getBlocks()) {
        aBlockPrefix = userBlock.name;
        // Can be null for a block that has no registry entry; every attribute of that block is
        // then skipped.
        blockConf = (AttributeBlock) AttributeRegistry.getBlocks().get(aBlockPrefix);

        // Итерируемся по аттрибутам текущего блока
        for (UserBlockAttr blockAttr : userBlock.getListAttr()) {
          aKey = blockAttr.name;

          // Проверяем заполненность аттрибута
          if (TextUtils.isEmpty(blockAttr.getValue())) continue;

          // Проверяем, что аттрибут есть в списке показываемых
          if (!aAttrListTmp.contains(aKey)) continue;

          // Исключаем selfwr
          if ("selfwr".equals(aKey)) continue;

          // Получаем конфиг аттрибута
          if (blockConf == null) continue;

          aAttribute = (ProfileAttrAbstract) blockConf.getAttributes().get(aKey);

          // На всякий случай
          if (aAttribute == null) continue;

          // Убираем ключ, чтобы аттрибут обработался только один раз
          aAttrListTmp.remove(aKey);

          // slang is the only key shown as option tags with flags. On one's own profile the
          // selection is empty, so nothing is highlighted.
          if ("slang".equals(aKey)) {
            commonValueVal = icMeUser instanceof OtherUser ? icUser.getBlockAttrValue(aBlockPrefix, aKey, true) : "";
            views.addAll(buildOptionTags(context, blockAttr.getValue(), commonValueVal, aAttribute));
            continue;
          }

          // Looks up a drawable named ic_profile_<key> in the app's package. getIdentifier returns
          // 0 when there is no such drawable, and createTagView then shows no icon.
          Resources res = LPApplication.getInstance().getResources();
          @DrawableRes
          int icon = res.getIdentifier(
              "ic_profile_" + blockAttr.name, "drawable",
              "ru.zendavex.app"
          );
          userValueVal = icMeUser.getBlockAttrValue(aBlockPrefix, aKey);
          commonValueVal = icUser.getBlockAttrValue(aBlockPrefix, aKey);

          // An OPTION_MULTI value is split on commas so each choice gets its own tag; for example,
          // "cats, dogs" gives the tags "cats" and "dogs". Any other type gives one tag with the
          // whole value.
          List<String> aCommonVal = aAttribute.getType() == EProfileType.OPTION_MULTI
                      ?
                  Arrays.asList(commonValueVal.split("\\s*,\\s*"))
                  :
                  Arrays.asList(commonValueVal)
          ;

          List<String> aUserVal = aAttribute.getType() == EProfileType.OPTION_MULTI
                      ?
                  Arrays.asList(userValueVal.split("\\s*,\\s*"))
                  :
                  Arrays.asList(userValueVal)
          ;

          for (String aVal : aUserVal) {
            int tagBg = R.drawable.profile_attr_back;

            if (icMeUser instanceof OtherUser) {
              // Values are compared as exact strings, so case and spelling must match for a tag to
              // count as shared.
              if (aCommonVal.contains(aVal)) {
                tagBg = R.drawable.profile_attr_same_back;
              }
            }
            views.add(createTagView(context, aVal, icon, tagBg));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }

    return views;
  }

  /**
   * Works like buildInterestTags, but on an OtherUser profile each interest of icMeUser whose
   * lower-cased name is among icUser's interests gets the "same" background. For example, "Chess"
   * on the profile matches "chess" in the viewer's list.
   */
  public ArrayList buildMatchedInterestTags(Context context, AbstractUser icMeUser, User icUser) {
    ArrayList views = new ArrayList();
    ArrayList<String> commonInterest = new ArrayList<>();
    if (icUser == null || icMeUser == null || context == null) return views;

    String displayName;
    for (Interest item : icUser.interestList) {
      commonInterest.add(item.getName().toLowerCase());
    }

    for (Interest item : icMeUser.interestList) {
      int tint = R.drawable.profile_interest_back;
      if (icMeUser instanceof OtherUser) {
        if (commonInterest.contains(item.getName().toLowerCase())) {
          tint = R.drawable.profile_interest_same_back;
        }
      }

      displayName = matchInterestName(item.getName());
      views.add(createTagView(context, displayName, 0, tint));
    }
    return views;
  }

  /**
   * inpVal is the 1-based sign number, so 1 reads index 0; the method returns "" until loadZodiac
   * has run.
   */
  public String zodiacName(int inpVal) {
    return zodiacNames == null ? "" : zodiacNames[inpVal - 1];
  }

  /**
   * There is no null check: before loadZodiac runs this throws NullPointerException, which the
   * inner catch in buildAttributeTags records.
   */
  public int zodiacIcon(int inpVal) {
    return zodiacIcons.get(zodiacNames[inpVal - 1]);
  }
}
