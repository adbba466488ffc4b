/*
 * Base model for a user profile, stored through ActiveAndroid columns and rebuilt from API JSON.
 * updateUserData is the main entry: it fills the scalar fields, merges profile blocks against
 * AttributeRegistry using outDated flags, orders them by blockPosition, and then fills the main
 * album and interests. initAllAlbums merges the other albums the same way. saveUser writes albums,
 * blocks and attributes and deletes rows still flagged outDated, while initORMData reloads albums
 * and blocks from the database. The remaining helpers read blocks and attributes and turn them
 * into display strings through the registry's Attribute2 patterns.
 */
package ru.zendavex.data.user;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.query.Delete;

import app.api.ApiResult;
import app.tags.Interest;
import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;
import q1.BlockAttributeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;

import app.textwatch.StringUtils;

@Keep
public abstract class AbstractUser extends Model implements Serializable {

    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 2;

    private static final String TAG = AbstractUser.class.getSimpleName();

    /**
     * Filled from the API key "client" in updateUserData.
     */
    @Column(name = "currentAppClientId")
    public int currentAppClientId;

    @Column(name = "avatarURL")
    public String avatarURL = null;
    @Column(name = "avatarPhotoIndex")
    public int avatarPhotoId = 0;
    @Column(name = "avatarIndex")
    public int avatarIndex = 0;
    @Column(name = "name")
    public String name = null;
    /**
     * Stays -1 until updateUserData or a database load sets it, and getAgeAsString prints that
     * value as is.
     */
    @Column(name = "age")
    public int age = -1;
    /**
     * Not a column; getLocationName recomputes it from cityName or regionName on every call.
     */
    public String locationName = "";
    @Column(name = "countryId")
    public int countryId = 0;
    @Column(name = "regionId")
    public int regionId = 0;
    @Column(name = "cityId")
    public int cityId = 0;
    @Column(name = "countryName")
    public String countryName = "";
    @Column(name = "regionName")
    public String regionName = "";
    @Column(name = "cityName")
    public String cityName = "";
    /**
     * Пол
     * 1 - мужской
     * 2 - женский
     */
    @Column(name = "sexId")
    public int sexId = -1;
    @Column(name = "isStar")
    public boolean isStar = false;
    @Column(name = "vip")
    public boolean isVip = false;
    @Column(name = "lastvisit")
    public long lastvisit = 0;
    @Column(name = "intim")
    public int intim = 0;
    @Column(name = "orientId")
    public int orientId = -1;
    @Column(name = "distance")
    public long distance = 0;
    @Column(name = "likes")
    public int likes = -1;
    /**
     * Дата рождения
     */
    @Column(name = "birth")
    public String birth = "";
    /**
     * Статус пользователя
     */
    @Column(name = "status")
    public String status = "";

    /**
     * Блоки с данными о пользователе, такие как "about", "find" и "personal"
     */
    protected Map<String, UserBlock> profileBlocks = new LinkedHashMap<>();

    /**
     * Основной альбом пользователя.
     * <p/>
     * Если необходимо получить список фотографий пользователя, то можно воспользоваться
     * getSortedPhotoList
     */
    public Album mainAlbum = new Album(true);

    /**
     * Все остальные альбомы пользователя, кроме его основного.
     */
    public List<Album> albums = new ArrayList<Album>();

    public boolean isORMInitializated = false;
    /**
     * login and uid are each unique, and a conflicting insert replaces the existing row, so saving
     * a user with an already stored login or uid overwrites that row.
     */
    @Column(name = "login", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String login;
    @Column(name = "uid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public long uid;
    @Column(name = "hasGifts")
    public boolean hasGifts;
    @Column(name = "map_x")
    public int map_x;
    @Column(name = "map_y")
    public int map_y;
    @Column(name = "karma")
    public int karma;
    @Column(name = "nick")
    public String nick;
    @Column(name = "zodiac")
    public int zodiac;

    @Column(name = "lanraVoAvatarURL")
    public String lanraVoAvatarURL = null;
    @Column(name = "isVideoCallRecieveEnabled")
    public boolean isVideoCallRecieveEnabled = false;

    @Column(name = "proofNumber")
    public int proofNumber = 0;
    /**
     * Пройдена ли проверка, флаг прохождения.
     */
    @Column(name = "proofPassed")
    public boolean proofPassed = false;

    /** The kind of meeting the user was found through (1-based; 0 for none). */
    @Column(name = "meetingType")
    public int meetingType;


    /**
     * Filled from the API key "translation" and not stored in the database.
     */
    public String streamChannelId = null;

    // ссылка на фото из фотогалереи
    public String galleryPhoto = "";
    // надпись из фотогалереи
    public String galleryNotice = "";
    // флаг для отображения или нет большой фотки
    public boolean galleryBigPhoto = false;

    public int diamondCount = 0;

    // количество лайков
    public int likesCount = 0;
    // количество подарков
    public int presentCount = 0;

    public Interest interest = new Interest();
    public List<Interest> interestList = new ArrayList<>();
    public boolean streamFavorite = false;

    public boolean forceDiffUpdate = false;
    public boolean isBigTile = false;

    /**
     * Порядок блоков
     */
    public static String[] blockPosition = new String[]{"find","about","meet", "personal", "type","me","self","balance","filter"};

    /**
     * Вернуть аватарку пользователя
     *
     * @return строку, содержащую URL
     */
    public String getAvatar() {
        // Null, empty and the literal text "null" all count as no avatar. A URL with an "@" marker
        // has it turned into "m_", and any other URL has "b_" turned into "m_", e.g. ".../b_7.jpg"
        // gives ".../m_7.jpg".
        if (avatarURL == null || avatarURL.length() <= 0 || "null".equals(avatarURL))
            return null;

        if (avatarURL.contains("@")) {
            return StringUtils.replaceSubstring(avatarURL, "@", "m_");
        } else {
            return StringUtils.replaceSubstring(avatarURL, "b_", "m_");
        }
    }

    /**
     * Wraps the raw avatarURL, not the rewritten one from getAvatar, in a Photo with the fixed id
     * 1.
     */
    public Photo getAvatarAsPhoto() {
        Photo photo = new Photo();
        photo.mUrl = avatarURL;
        photo.id = 1;
        return photo;
    }

    /**
     * Вернуть аватарку пользователя в большом размере
     *
     * @return строка, содержащая URL
     */
    public String getBigAvatar() {
        // Unlike getAvatar, the text "null" is not filtered here. An "@" marker becomes "b_", and
        // any other URL is returned unchanged.
        if (avatarURL == null || avatarURL.length() <= 0)
            return null;

        if (avatarURL.contains("@")) {
            return StringUtils.replaceSubstring(avatarURL, "@", "b_");
        }

        return avatarURL;
    }

    /**
     * Setter
     *
     * @param status строка, содержащая статус
     */
    public void setStatus(String status) {
        // Stored trimmed; a null argument throws from trim.
        this.status = status.trim();
    }

    /**
     * Получить статус пользователя
     *
     * @return статус пользователя, представленный в виде Spanned
     */
    public Spanned getStatus() {
        // Parses status as HTML on each call, and a null status gives an empty Spanned.
        return Html.fromHtml(status != null ? status.trim() : "");
    }

    public String getLocationName() {
        // City wins over region. When both are empty, the cached locationName is reset to ""
        // rather than kept from an earlier call.
        if (!TextUtils.isEmpty(cityName)) {
            locationName = cityName;
        } else if (!TextUtils.isEmpty(regionName)) {
            locationName = regionName;
        } else {
            locationName = "";
        }
        return locationName;
    }

    public Map<String, UserBlock> getBlocksMap() {
        return profileBlocks;
    }

    public ArrayList<UserBlock> getBlocks() {
        // Returns a fresh list in the map's insertion order, which updateUserData sets to
        // blockPosition order; adding to or removing from the list leaves profileBlocks unchanged.
        return new ArrayList<>(profileBlocks.values());
    }

    /**
     * Возвращает тип деятельности.
     */
    public String getActivity() {
        return getActivity(this);
    }

    /**
     * Reads attribute "activityo" of block "me". Any exception, such as the one a missing "me"
     * block raises, yields "".
     */
    public static String getActivity(final AbstractUser abstractUser) {

        try {

            final UserBlock block = abstractUser.getBlocksMap().get("me");
            final UserBlockAttr userBlockAttr = block.getAttribut("activityo");
            return userBlockAttr.getValue();

        } catch (final Exception ex) {
        }

        return "";
    }

    /**
     * Возвращает возраст в строковом представлении.
     */
    public String getAgeAsString() {
        // Gives "-1" while age still holds its default.
        return String.valueOf(this.age);
    }

    /**
     * Copies mainAlbum.photos, moves the avatar photo to the front when asked, then drops the
     * first avatarOffset entries. Example: photos [A,B,C,D] with avatarIndex 2 and avatarOffset 1
     * become [C,A,B,D] and then [A,B,D]. An avatarIndex past the end returns an empty list even
     * when no reordering is asked for.
     */
    public List<Photo> getSortedPhotoList(final boolean withAvatarOnTop, int avatarOffset) {

        List<Photo> photoList = new ArrayList<>();

        if (mainAlbum == null || (avatarIndex >= mainAlbum.photos.size()))
            return photoList;

        photoList.addAll(mainAlbum.photos);

        if (withAvatarOnTop) {
            Photo avatarPhoto = photoList.get(avatarIndex);
            photoList.remove(avatarIndex);
            photoList.add(0, avatarPhoto);
        }

        if (avatarOffset > 0) {
            // An offset at or past the list size gives an empty list; otherwise the result is a
            // subList view of the local copy.
            if ((photoList.size() - avatarOffset) > 0) {
                return photoList.subList(avatarOffset, photoList.size());
            } else {
                return new ArrayList<>();
            }
        }

        return photoList;
    }

    public String getSelfWr() {
        return getSelfWr(this);
    }

    /**
     * Same pattern as getActivity, for attribute "selfwr" of block "meet".
     */
    public static String getSelfWr(final AbstractUser abstractUser) {

        try {
            final UserBlock block = abstractUser.getBlocksMap().get("meet");
            final UserBlockAttr userBlockAttr = block.getAttribut("selfwr");
            return userBlockAttr.getValue();
        } catch (final Exception ex) {
        }

        return "";
    }

    public String whoUserIsLookingFor(final Context context) {
        return whoUserIsLookingFor(context, this);
    }

    /**
     * Walks the "meet" block and formats each non-empty attribute through its registry Attribute2,
     * keeping only m_bage, m_tage and m_purp. A failure for one attribute, such as a missing
     * registry entry, skips just that attribute.
     */
    public static String whoUserIsLookingFor(Context context, AbstractUser user) {
        String bageValue = "";
        String tageValue = "";
        String additinalValue = "";
        for (final UserBlock userBlock : user.getBlocks()) {
            if ("meet".equals(userBlock.name)) {
                AttributeBlock block = AttributeRegistry.getAll().get(userBlock.name);
                for (UserBlockAttr userBlockAttr : userBlock.getListAttr()) {
                    if (userBlockAttr.getValue().length() == 0) {
                        continue;
                    }
                    try {
                        Attribute2 find = block.getAttributes().get(userBlockAttr.name);
                        String formattedAttr;
                        // A non-empty pattern wraps the formatted value through String.format;
                        // otherwise the formatted value is used as is.
                        if (find.pattern != null && find.pattern.length() > 0) {
                            formattedAttr = String.format(find.pattern, find.formatValue(user, userBlockAttr));
                        } else {
                            formattedAttr = find.formatValue(user, userBlockAttr);
                        }
                        Attribute2 block1 = AttributeRegistry.getAll().get(userBlock.name).getAttributes().get(userBlockAttr.name);
                        BlockAttributeView view = new BlockAttributeView(userBlock, userBlockAttr, block1.title, formattedAttr, null);
                        if (userBlockAttr.name.equals("m_bage"))
                            bageValue = view.text;
                        else if (userBlockAttr.name.equals("m_tage"))
                            tageValue = view.text;
                        else if (userBlockAttr.name.equals("m_purp")) {
                            if (!TextUtils.isEmpty(view.text)) {
                                additinalValue = view.text;
                                // Semicolons in the m_purp text become commas.
                                additinalValue = additinalValue.replace(";", ",");
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }
        // The full template needs both bage and tage. Without either of them, the m_purp text
        // alone is returned, or "" if that is empty too.
        if (TextUtils.isEmpty(bageValue) || TextUtils.isEmpty(tageValue)) {
            if (TextUtils.isEmpty(additinalValue)) {
                return "";
            }
        } else {
            // A comma is appended to non-empty m_purp text before it is passed into the template
            // together with the trimmed bage and tage.
            if (!TextUtils.isEmpty(additinalValue))
                additinalValue += ",";
            additinalValue = context.getString(R.string.str_other_user_profile_look_for_value_full, additinalValue, bageValue.trim(), tageValue.trim());
        }
        // The result is lowercased and trimmed before StringUtils.formatText.
        return StringUtils.formatText(additinalValue.toLowerCase().trim());
    }

    /**
     * Обновить данные пользователя
     *
     * @param jsonObject информация в виде JSONObject
     * @return ApiResult, в котором содержится информация об обновлении данных
     */
    public ApiResult updateUserData(final JSONObject jsonObject) {

        // A non-zero errno returns an error ApiResult carrying the server's "error" text, or a
        // fixed fallback message, and leaves every field untouched.
        int errno = jsonObject.optInt("errno");

        if (errno != 0) {

            String s = jsonObject.optString("error");

            if (s == null || s.length() == 0) {
                s = "Не удалось загрузить данные пользователя. Повторите попытку позже.";
            }

            return new ApiResult(errno, s, jsonObject.toString());
        }


        this.login = jsonObject.optString("login", "");
        // The fallback argument is evaluated before optLong runs, so setUID is called even when
        // "uid" is present. setUID reads login, which is why login is assigned on the line above.
        this.uid = jsonObject.optLong("uid", setUID());

        // initMainAlbum, called later in this method, can replace this with the URL of the photo
        // chosen as avatar.
        this.avatarURL = jsonObject.optString("foto");

        /**
         * Имя пользователя
         */
        this.name = jsonObject.optString("name");

        /**
         * Количество лайков
         */
        this.likes = jsonObject.optInt("own_like");

        /**
         * Пол пользователя
         */
        this.sexId = jsonObject.optInt("sex");

        /**
         * Возраст пользователя
         */
        this.age = jsonObject.optInt("age");

        /**
         * Знак зодиака
         */
        this.zodiac = jsonObject.optInt("zodiac");

        this.currentAppClientId = jsonObject.optInt("client");

        this.countryId = jsonObject.optInt("country");
        this.regionId = jsonObject.optInt("region");
        this.cityId = jsonObject.optInt("city");

        this.countryName = jsonObject.optString("country_n", "");
        this.regionName = jsonObject.optString("region_n", "");
        this.cityName = jsonObject.optString("city_n", "");

        this.intim = jsonObject.optInt("intim");

        // Integer flags from the JSON become booleans, with any non-zero value read as true.
        this.isStar = jsonObject.optInt("elite") != 0;

        /**
         * True - Если используется функция vip
         */
        this.isVip = jsonObject.optInt("vip") != 0;

        /**
         * Дата рождения пользователя
         */
        this.birth = jsonObject.optString("birth");

        /**
         * Ориентация пользователя
         */
        this.orientId = jsonObject.optInt("orient", 1);

        /**
         * Статус пользователя
         */
        this.status = jsonObject.optString("status", "");

        /**
         * True - у пользователя есть подарки, иначе false
         */
        this.hasGifts = jsonObject.optInt("gifts", 0) != 0;

        /**
         * Координаты "x"
         */
        this.map_x = jsonObject.optInt("map_x", 0);

        /**
         * Координаты "y"
         */
        this.map_y = jsonObject.optInt("map_y", 0);

        /**
         * Карма пользователя
         */
        this.karma = jsonObject.optInt("karma", 0);

        /**
         * nick
         */
        this.nick = jsonObject.optString("nick");

        // Reads the "avaurl" key into lanraVoAvatarURL.
        this.lanraVoAvatarURL = jsonObject.optString("avaurl");

        this.streamChannelId = jsonObject.optString("translation");

        this.galleryPhoto = jsonObject.optString("gal_foto","");
        this.galleryNotice = jsonObject.optString("gal_notice","");

        // The key holds a disable flag, so 0 means enabled. When the key is absent, the default is
        // built from the current field: enabled true gives default 0, which reads back as true, so
        // a missing key keeps the current value.
        this.isVideoCallRecieveEnabled = jsonObject.optInt("is_disable_income_call", !this.isVideoCallRecieveEnabled ? 1 : 0) == 0;

        // When absent, proofnum defaults to 1 and proof to 0, which leaves proofPassed false.
        this.proofNumber = jsonObject.optInt("proofnum", 1);
        this.proofPassed = jsonObject.optInt("proof", 0) != 0;

        Map<String,AttributeBlock> blocks = AttributeRegistry.getAll();

        JSONObject jsonBlocks = jsonObject.optJSONObject("blocks");
        Map<String,UserBlock> newBlocks = new LinkedHashMap<>();
        // Works on a copy, so profileBlocks is swapped only once the ordered map is complete.
        Map<String,UserBlock> modifiableBlocks = new LinkedHashMap<>(profileBlocks);
        // Изменить блоки и их аттрибуты только в том случае, если параметр с блоками не равен null
        if (jsonBlocks != null) {
            // все блоки передаваемые службой ранее, теперь помечаются устаревшими
            for (UserBlock userBlock : modifiableBlocks.values()) {
                userBlock.outDated = true;
            }
            // The registry, not the JSON, decides which blocks are built. Every registered block
            // gets a UserBlock, even when the response has no entry for it.
            for (AttributeBlock block : blocks.values()) {
                JSONObject blockJSON = jsonBlocks.optJSONObject(block.name);
                UserBlock userBlock;
                if (modifiableBlocks.containsKey(block.name)) {
                    // UserBlock уже существует
                    userBlock = modifiableBlocks.get(block.name);
                } else {
                    // UserBlock отсутствует
                    userBlock = new UserBlock(block.name);
                }
                // UserBlock из API. Поэтому при обновлении все UserBlock из API, теперь не устаревшие
                userBlock.outDated = false;
                // все аттрибуты блока передаваемые API ранее, теперь устарели
                for (UserBlockAttr attr : userBlock.getAttributesMap().values()) {
                    attr.outDated = true;
                }
                for (Attribute2 attr : blocks.get(block.name).getAttributes().values()) {
                    // An attribute absent from the block's JSON, or from a block that is absent
                    // altogether, gets "" instead of being skipped, so its stored value is
                    // cleared. Only a null value skips it.
                    String value = blockJSON != null && blockJSON.has(attr.name) ? blockJSON.optString(attr.name, null) : "";
                    if (value == null)
                        continue;
                    if ("disabled".equals(attr.name)) {
                        // The "disabled" attribute drives the block's enabled flag: "0" enables
                        // the block, and any other value, including "", disables it.
                        userBlock.setEnable("0".equals(value));
                    }
                    UserBlockAttr userBlockAttr;
                    if (userBlock.getAttributesMap().containsKey(attr.name)) {
                        // UserBlockAttribute уже существует
                        userBlockAttr = userBlock.getAttributesMap().get(attr.name);
                        // Existing attribute objects are reused, so they keep their database id
                        // and saveUser updates their row instead of inserting a new one.
                        userBlockAttr.setValue(value);
                    } else {
                        userBlockAttr = new UserBlockAttr(attr.name, value);
                    }
                    /**
                     * Если m_pol пришёл пустым, подставить пол, противоположный полу пользователя
                     */
                    if ("m_pol".equals(userBlockAttr.name)) {
                        if (value.isEmpty()) {
                            // An empty m_pol gets the opposite sex. sexId 1 gives "2", and any
                            // other sexId, including 2 or the default -1, gives "1".
                            userBlockAttr.setValue(String.valueOf(this.sexId == SEX_MAN ? SEX_WOMAN : SEX_MAN));
                        }
                    }
                    // атрибут из API, поэтому он теперь не устаревший
                    userBlockAttr.outDated = false;
                    userBlock.put(userBlockAttr);
                }
                newBlocks.put(block.name, userBlock);
            }
        }
        /**
         * UserBlock упорядочиваются согласно blockPosition
         */
        LinkedHashMap<String, UserBlock> blocks2 = new LinkedHashMap<>();
        // Only names listed in blockPosition are kept, in that order, so a registry block missing
        // from the list is dropped from profileBlocks.
        for (int i = 0; i < blockPosition.length; i++) {
            String blockName = blockPosition[i];
            UserBlock positionedBlock = newBlocks.get(blockName);
            if (positionedBlock != null)
                blocks2.put(blockName, positionedBlock);
        }
        profileBlocks = blocks2;
        // Photos and the avatar are set after the blocks. Interests are replaced only when
        // "interests" is a non-empty array; otherwise interestList keeps its old value.
        initMainAlbum(jsonObject);

        JSONArray tagsInterest = jsonObject.optJSONArray("interests");
        if (tagsInterest != null && tagsInterest.length() > 0) {
            ArrayList<String> tags = new ArrayList<>();
            for (int i = 0; i < tagsInterest.length(); i++) {
                String tagsArrayElement = tagsInterest.optString(i);
                if (!TextUtils.isEmpty(tagsArrayElement))
                    tags.add(tagsArrayElement);
            }
            initUserInterestsArray(tags);
        }
        return new ApiResult();
    }

    /**
     * Builds a uid from the login when the JSON has none. The login's bytes in the platform
     * charset are copied, cut to at most login.length() and 17 bytes, into a zero-padded 17-byte
     * buffer, and the CRC32 of that buffer is returned, a value from 0 to 2^32-1.
     */
    private long setUID() {
        byte[] bytes = new byte[17];
        System.arraycopy(login.getBytes(), 0, bytes, 0, Math.min(login.length(), bytes.length));
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /**
     * Rebuilds the non-column parts after a database load. Albums and blocks are fetched through
     * their foreign key field, "user" for User and "otherUser" otherwise. The album flagged isMain
     * becomes mainAlbum and the rest replace albums, but only when at least one album was found.
     */
    public void initORMData() {
        ArrayList<Album> allAlbums = new ArrayList<>();
        String key = this instanceof User ? "user" : "otherUser";
        List<Album> mAlbums = getMany(Album.class, key);
        if (mAlbums != null && !mAlbums.isEmpty()) {
            for (Album album : mAlbums) {
                album.initORMData();
                if (album.isMain)
                    mainAlbum = album;
                else
                    allAlbums.add(album);
            }
            albums = allAlbums;
        }

        // Loaded blocks are merged by name into a copy of profileBlocks. A stored block replaces
        // an in-memory block of the same name in its old position, new names are appended, and
        // other in-memory blocks stay.
        LinkedHashMap<String, UserBlock> userBlocks = new LinkedHashMap<>(profileBlocks);
        key = this instanceof User ? "user" : "otherUser";
        List<UserBlock> blockList = getMany(UserBlock.class, key);
        if (blockList != null && blockList.size() > 0) {
            for (UserBlock userBlock : blockList) {
                userBlocks.put(userBlock.name, userBlock);
                userBlock.initORMData();
            }
        }
        profileBlocks = userBlocks;
    }

    /**
     * Сохранить данные в БД
     */
    public void saveUser() {
        if (this instanceof User) {
            // The owner is set on whichever field matches the runtime class, and any AbstractUser
            // that is not a User is cast to OtherUser.
            mainAlbum.user = (User) this;
        } else {
            mainAlbum.otherUser = (OtherUser) this;
        }
        mainAlbum.saveAlbum();

        List<Album> modifiedAlbums = new ArrayList<>(albums);

        /**
         * На этом этапе произойдет удаление всех устаревших альбомов. Устаревшим считается альбом с outDated == true
         */
        ArrayList<Album> outDatedAlbumList = new ArrayList<>();
        // Outdated albums are collected first and deleted in a second loop, so modifiedAlbums is
        // not changed while it is being iterated.
        for (final Album album : modifiedAlbums) {
            if (album != null) {
                if (album.outDated)
                    outDatedAlbumList.add(album);
            }
        }
        for (final Album album : outDatedAlbumList) {
            new Delete().from(Album.class).where("_id = ?", album.getId()).execute();
            modifiedAlbums.remove(album);
        }
        for (final Album album : modifiedAlbums) {
            if (this instanceof User) {
                album.user = (User) this;
            } else {
                album.otherUser = (OtherUser) this;
            }
            album.saveAlbum();
        }
        /**
         * Если все в порядке, сохранить изменения
         */
        albums = modifiedAlbums;

        // сохранить все блоки
        Map<String, UserBlock> modifiedMapUserBlock = new LinkedHashMap<>(profileBlocks);
        // блоки, которые следует удалить
        ArrayList<UserBlock> outDatedUserBlocks = new ArrayList<>();
        // продетектировать блоки, которые необходимо пометить для удаления.
        for (final UserBlock block : modifiedMapUserBlock.values()) {
            if (block.outDated) {
                outDatedUserBlocks.add(block);
            }
        }
        // пройтись по всем блокам и удалить их
        for (final UserBlock deletedBlock : outDatedUserBlocks) {
            new Delete().from(UserBlock.class).where("_id = ?", deletedBlock.getId()).execute();
            modifiedMapUserBlock.remove(deletedBlock.name);
        }

        // сохранить каждый из блоков
        for (UserBlock block : modifiedMapUserBlock.values()) {
            // Only blocks without an id are saved here, with their owner set; blocks that already
            // have an id are not saved again, only their attributes are.
            if (block.getId() == null) {
                // Если id не определен, значит это новый объект, либо старый, который не смог сохранить ранее
                if (this instanceof User)
                    block.user = (User) this;
                else
                    block.otherUser = (OtherUser) this;

                // сохранить UserBlock
                block.save();
            }
            // удалить все аттрибуты UserBlock, которые устарели
            ArrayList<UserBlockAttr> outDatedUserBlockAttr = new ArrayList<>();
            // Collects from a copy, so removing outdated attributes from the block's own map below
            // does not happen during that iteration.
            HashMap<String, UserBlockAttr> userBlockAttributeMap = new HashMap<>(block.getAttributesMap());
            for (UserBlockAttr blockAttr : new ArrayList<>(userBlockAttributeMap.values())) {
                if (blockAttr.outDated) {
                    outDatedUserBlockAttr.add(blockAttr);
                }
            }
            for (UserBlockAttr deletedAttr : outDatedUserBlockAttr) {
                new Delete().from(UserBlockAttr.class).where("_id = ?", deletedAttr.getId()).execute();
                block.getAttributesMap().remove(deletedAttr.name);
            }
            // сохранить каждый из аттрибутов UserBlockAttribute
            ArrayList<UserBlockAttr> attrList = new ArrayList<>(block.getListAttr());
            for (final UserBlockAttr attr : attrList) {
                // Attributes with a null or empty value are not written unless already stored.
                if ((attr.getValue() == null || attr.getValue().isEmpty()) && attr.getId() == null) {
                    continue;
                }
                // Each attribute is pointed at its block before saving, and the block already has
                // an id at this point because new blocks were saved just above.
                attr.userBlock = block;
                attr.save();
            }
        }
        // все модифицированные блоки - сохраняются
        profileBlocks = modifiedMapUserBlock;
    }

    public boolean isFromRussia() {
        // Compares countryId with a single fixed id.
        return countryId == 3159;
    }

    /**
     * Parses the attribute's mValue as an int, but only when the block, the attribute and both
     * registry entries exist. Anything missing or non-numeric gives 0, e.g. "25" gives 25 and
     * "abc" gives 0.
     */
    public int getBlockAttrIntValue(final String blockName, final String blockAttributeName) {
        UserBlock userBlock = getBlocksMap().get(blockName);
        if (userBlock != null) {
            UserBlockAttr userBlockAttr = userBlock.getAttributesMap().get(blockAttributeName);
            if (userBlockAttr != null) {
                AttributeBlock attributeBlock = AttributeRegistry.getAll().get(userBlock.name);
                if (attributeBlock != null) {
                    Attribute2 attribute2 = attributeBlock.getAttributes().get(userBlockAttr.name);
                    if (attribute2 != null) {
                        try {
                            return Integer.parseInt(userBlockAttr.mValue);
                        } catch (NumberFormatException e) {
                            return 0;
                        }
                    }
                }
            }
        }
        return 0;
    }


    public String getBlockAttrValue(final String blockName, final String blockAttributeName) {
        return getBlockAttrValue(blockName, blockAttributeName, false);
    }

    /**
     * With checkForNumber true, the raw stored value is returned. With false, the value is
     * formatted through the registry Attribute2 and wrapped in its pattern when one is set. Any
     * missing piece gives "".
     */
    public String getBlockAttrValue(final String blockName, final String blockAttributeName, boolean checkForNumber) {
        String result = "";
        UserBlock userBlock = getBlocksMap().get(blockName);
        if (userBlock != null) {
            UserBlockAttr userBlockAttr = userBlock.getAttributesMap().get(blockAttributeName);
            if (userBlockAttr != null) {
                AttributeBlock attributeBlock = AttributeRegistry.getAll().get(userBlock.name);
                if (attributeBlock != null) {
                    Attribute2 attribute2 = attributeBlock.getAttributes().get(userBlockAttr.name);
                    if (attribute2 != null) {
                        if (checkForNumber) {
                            result = userBlockAttr.getValue();
                        } else {
                            if (attribute2.pattern != null && attribute2.pattern.length() > 0) {
                                result = String.format(attribute2.pattern, attribute2.formatValue(this, userBlockAttr));
                            } else {
                                result = attribute2.formatValue(this, userBlockAttr);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up the registry first, then the user's block. An attribute the user lacks is formatted
     * as if its value were "0". Exceptions are printed, and a null or empty result is replaced by
     * the str_not_set_value string.
     */
    public String getAttStringValue(Context c, final String blockName, final String blockAttributeName) {
        String result = "";
        try {
            AttributeBlock attributeBlock = AttributeRegistry.getAll().get(blockName);
            Attribute2 attribute2 = attributeBlock.getAttributes().get(blockAttributeName);

            UserBlock userBlock = getBlocksMap().get(blockName);
            if (userBlock != null && attribute2 != null) {
                UserBlockAttr userBlockAttr = userBlock.getAttribut(blockAttributeName);
                if (userBlockAttr == null) {
                    userBlockAttr = new UserBlockAttr(blockAttributeName, String.valueOf(0));
                }
                result = attribute2.formatValue(this, userBlockAttr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null || result.isEmpty())
            return c.getString(R.string.str_not_set_value);
        return result;
    }

    /**
     * Photos come from "foto" or, failing that, "photos", and with neither array nothing changes.
     * ava_idx, default 0, is taken as avatarIndex only when it lies inside the array; e.g. 3
     * photos with ava_idx 5 keep the old avatarIndex and avatarPhotoId.
     */
    public void initMainAlbum(final JSONObject jsonObject) {
        // Фотографии приходят в параметре "foto" или "photos"
        JSONArray jsonArray = jsonObject.optJSONArray("foto");
        if (jsonArray == null)
            jsonArray = jsonObject.optJSONArray("photos");
        if (jsonArray != null) {
            int idx = jsonObject.optInt("ava_idx", 0);
            // Определение аватарки.
            if (jsonArray.length() > idx) {
                this.avatarIndex = idx;
                JSONObject photoJs = jsonArray.optJSONObject(avatarIndex);
                if (photoJs != null)
                    this.avatarPhotoId = photoJs.optInt("id");
            }

            // Инициализация фотографий в основной альбом.
            mainAlbum.init(jsonObject);
            if (mainAlbum.photos.size() > 0) {
                // If no photo in the main album has the id avatarPhotoId, avatarURL keeps its
                // previous value.
                Photo photo = mainAlbum.getPhotoById(avatarPhotoId);
                if (photo != null) {
                    this.avatarURL = photo.mUrl;
                }
            }
        }
    }

    /**
     * Replaces interestList from the "tags" array.
     */
    public void initUserInterests(final JSONObject jsonObject) {
        initUserInterestsArray(jsonObject.optJSONArray("tags"));
    }

    /**
     * Object entries build an Interest from their JSON, plain non-empty string entries become
     * Interest(tag, 11), and other entries are skipped. interestList is replaced as a whole.
     */
    private void initUserInterestsArray(JSONArray jsonArray) {

        List<Interest> interests = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject interestJSObject = jsonArray.optJSONObject(i);
            Interest interest;
            if (interestJSObject != null) {
                interest = new Interest(interestJSObject);
                interests.add(interest);
            } else {
                String tagString = jsonArray.optString(i);
                if (!TextUtils.isEmpty(tagString))
                    interests.add(new Interest(tagString, 11));
            }
        }
        interestList = interests;
    }

    /**
     * Each string becomes an Interest with its list position as the second argument;
     * updateUserData has already dropped empty strings.
     */
    private void initUserInterestsArray(ArrayList<String> jsonArray) {
        List<Interest> interests = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            String tagString = jsonArray.get(i);
            interests.add(new Interest(tagString, i));
        }
        interestList = interests;
    }

    /**
     * Only the first entry of "albums" is used. If it has "foto", mAlbum is initialised from it
     * and success is returned. If it lacks "foto", every photo of mAlbum is flagged outDated and
     * code -10 is returned. A missing or empty "albums" returns -1.
     */
    public static ApiResult initCurrentAlbum(Album mAlbum, JSONObject jsonObject) {
        JSONArray jAlbums = jsonObject.optJSONArray("albums");
        if (jAlbums != null) {
            if (jAlbums.length() != 0) {
                JSONObject ja = jAlbums.optJSONObject(0);
                // Альбом инициализируется только если в ответе есть параметр "foto"
                boolean hasPhoto = ja.has("foto");
                if (hasPhoto) {
                    mAlbum.init(ja);
                    return new ApiResult();
                } else {
                    // Пометить все фотографии текущего альбома как устаревшие
                    for (Photo photo : mAlbum.photos) {
                        photo.outDated = true;
                    }
                    return new ApiResult(-10, "", jsonObject.toString());
                }
            } else {
                return new ApiResult(-1, "", jsonObject.toString());
            }
        } else {
            return new ApiResult(-1, "", jsonObject.toString());
        }
    }

    /**
     * Merges the "albums" array into albums. All known albums are first flagged outDated; then
     * each JSON album is matched by id (default 0), initialised and unflagged, and unmatched
     * albums are appended. Albums missing from the response keep the flag, so the next saveUser
     * deletes them. Without an "albums" array nothing is touched.
     */
    public void initAllAlbums(final JSONObject jsonObject) {
        // Определение всех альбомов.
        JSONArray jsonArray = jsonObject.optJSONArray("albums");

        if (jsonArray != null) {
            /**
             * Все альбомы, которые ранее были известны, помечаются как - "устаревшие"
             */
            for (Album album : albums) {
                album.outDated = true;
            }
            for (int i = 0, l = jsonArray.length(); i < l; i++) {
                final JSONObject jAlbum = jsonArray.optJSONObject(i);
                // Идентификатор альбома
                final int albumId = jAlbum.optInt("id", 0);
                boolean isNewAlbum = true;
                Album mAlbum = new Album(false);
                /**
                 * Попытаться найти уже известный альбом с тем же идентификатором
                 */
                for (int j = 0; j < albums.size(); j++) {
                    final Album album = albums.get(j);
                    if (album.id == albumId) {
                        mAlbum = album;
                        isNewAlbum = false;
                        break;
                    }
                }

                // Инициализация альбома.
                mAlbum.init(jAlbum);
                // актуальный альбом
                mAlbum.outDated = false;

                /**
                 * Если необходимо добавить новый альбом
                 */
                if (isNewAlbum == true) {
                    albums.add(mAlbum);
                }
            }
        }
    }


    /**
     * Shortcut that always puts the avatar first.
     */
    public List<Photo> getSortedPhotoList(int offset) {
        return getSortedPhotoList(true, offset);
    }
}
