/*
 * Keeps the app's server dictionaries in process-wide static fields and one LiveData: constants,
 * gifts, sticker sets, animations and payment services. Each dictionary is loaded either from the
 * text cached in preferences or by a blocking API call run on the injected executor. Raw server
 * text is written back to preferences so that a later cache load can rebuild the same data. The
 * parsers fill fresh maps and assign them to the static fields only at the end, so the old maps
 * stay in place until parsing is done. The injected fields must be set before any method runs,
 * because none of them is null-checked.
 */
package app.catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

import com.activeandroid.sebbia.query.Select;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.gift.GiftItem;

import sticker.StickerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import model.ItemKey;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.data.payments.services.PaymentServices;
import ru.zendavex.data.sticker.StickerSet;

import timber.log.Timber;
import unnamed.ConfigListener;

/**
 * Built by DictionaryManagerFactory with the no-argument constructor; the public dependency fields
 * are filled afterwards by DictionaryManagerMembersInjector.
 */
public class DictionaryManager implements ConfigListener {

    public ApiClient requestService;

    public AnalyticsTracker analytics;
    /**
     * Static, so every instance shares the last parsed constants; the server load, the cache load
     * and loadProofDictionary replace it, and applyStickerSets and applyAnimations read it.
     */
    public static JSONObject constants;

    public Context appContext;
    public AppPreferences preferences;
    public BackgroundExecutor executor;

    /**
     * These maps are replaced as a whole by the parsers rather than changed in place, so a
     * reference taken earlier keeps the old contents.
     */
    public static Map giftsById = new TreeMap(); //Key is an Integer
    public static Map giftCategories = new TreeMap(); //Key is an Integer, values are array of gifts
    public static Map giftCategoryNames = new TreeMap(); //Key is an Integer, values are category names
    /**
     * While this map is non-empty, applyAnimations does nothing, so animations are parsed once
     * until the map is replaced by an empty one.
     */
    public static Map animationsById = new TreeMap(); //Key is an Integer
    public static Map animationCategories = new TreeMap(); //Key is an Integer, values are array of animations
    public static Map stickersById = new TreeMap(); //Key is an Integer, values are Sticker objects
    public static Map stickerSetsById = new TreeMap(); //Key is an Integer, values are StickerSet objects

    /**
     * Filled with postValue from both the cache load and the server fetch, so it can be set from
     * the executor thread.
     */
    public MutableLiveData<PaymentServices> servicesLiveData = new MutableLiveData<>();

    /**
     * Runs on the executor through fetchConstantsAsync; constants must be assigned before the two
     * apply calls because they read the static field rather than a parameter.
     */
    private void loadConstantsFromServer() {
        analytics.sendEvent("mapi_const_request");
        ApiResult result = requestService.getMapiConst();
        // The answer event goes out whether or not the request succeeded, with the bundle built
        // from the result.
        analytics.sendEventAsync("mapi_const_answer", analytics.buildErrorBundle(result));
        try {
            if (result.success) {
                String constString = result.response;
                constants = new JSONObject(constString);
                // The raw text is cached before parsing, so the cache keeps the server text even
                // if the sticker or animation step then throws.
                preferences.setConstDictionary(constString);
                applyStickerSets();
                applyAnimations();
                Timber.tag("TEST").v("Updating constant dictionary from server is completed");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /*  ## Retrieval of gift dictionary  */
    private void fetchGiftDictionary() {
        // The JSON is applied before the raw text is cached, so if applyGiftDictionary throws,
        // preferences keep the previous gift dictionary.
        ApiResult grp = requestService.getGiftCategories();
        try {
            if (grp.success) {
                applyGiftDictionary(grp.json);
                preferences.setGiftDictionary(grp.response);
            }
        } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * These only queue work on the executor; nothing here orders them, so a constants fetch and a
     * gift fetch can be in flight at once.
     */
    public void fetchConstantsAsync() { executor.execute(this::loadConstantsFromServer); }
    public void fetchGiftDictionaryAsync() { executor.execute(this::fetchGiftDictionary); }
    public void refreshPaymentServicesAsync() { executor.execute(this::refreshPaymentServices); }
    /**
     * fetchPaymentServices is public too and, called directly, blocks the caller's thread.
     */
    private void refreshPaymentServices() { fetchPaymentServices(); }


    /**
     * Payment services are restored first, independently of the constants. With fromCache false
     * only the constants field is set and parsing is left to the server load that loadConstants
     * queues; with true, animations, stickers and gifts are parsed from the cached text.
     */
    private void loadConstantsFromCache(boolean fromCache) {
        try {
            //payments
            loadPaymentServicesFromCache();

            //constants
            String constantsStr = preferences.getConstDictionary();
            if (constantsStr != null) {
                constants = new JSONObject(constantsStr);
                if (fromCache) {
                    applyAnimations();
                    applyStickerSets();
                    // The cached gift dictionary is read only when cached constants exist as well.
                    String content = preferences.getGiftDictionary();
                    if (content != null) {
                        try {
                            applyGiftDictionary(new JSONObject(content));
                        } catch (Exception ignored) {}
                        Timber.tag("TEST").v("Get constant dictionary from preferences");
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Cost categories are read first, e.g. {"costcat":{"3":50}} gives 3 → 50; each gift's "cost"
     * id is looked up there, and an id not listed gives a null cost to GiftItem. The three image
     * URL bases are set by index 0, 1, 2 even when "giftcat" is absent, with "" for a missing key.
     */
    private void applyGiftDictionary(JSONObject res) {
        //parse gift dictionary
        if (res != null) {
            JSONObject costcatRaw = res.optJSONObject("costcat");
            JSONArray costcatNames = costcatRaw != null ? costcatRaw.names() : null;
            HashMap costcat = new HashMap();
            // names() returns null for an empty object, which the loop condition covers.
            for (int i = 0; costcatNames != null && i < costcatNames.length(); i++) {
                // Keys are JSON names, so optInt parses the numeric string; a non-numeric name
                // becomes 0.
                Integer k = costcatNames.optInt(i);
                Integer v = costcatRaw.optInt(String.valueOf(k));
                costcat.put(k, v);
            }
            JSONArray giftCategories = res.optJSONArray("giftcat");
            GiftItem.setImageUrl(0, res.optString("img_small"));
            GiftItem.setImageUrl(1, res.optString("img_big"));
            GiftItem.setImageUrl(2, res.optString("img_huge"));
            // Without a "giftcat" array the static gift maps keep their previous contents.
            if (giftCategories != null) {
                Map giftsById = new TreeMap();
                Map giftCategoriesMap = new TreeMap();
                Map giftCategoryNames = new TreeMap();
                for (int i = 0; i < giftCategories.length(); i++) {
                    JSONObject category = giftCategories.optJSONObject(i);
                    if (category != null) {
                        // A category with no non-negative id is skipped together with all its
                        // gifts.
                        int catId = category.optInt("id", -1);
                        String catName = category.optString("name", "");
                        JSONArray categoryGifts = category.optJSONArray("gifts");
                        if (catId >= 0) {
                            ArrayList giftsInThisCatArray = new ArrayList();
                            if (categoryGifts != null) {
                                for (int j = 0; j < categoryGifts.length(); j++) {
                                    JSONObject giftp = categoryGifts.optJSONObject(j);
                                    if (giftp != null) {
                                        int gId = giftp.optInt("id", -1);
                                        String gName = giftp.optString("name", "");
                                        int gShow = giftp.optInt("show");
                                        int gCostId = giftp.optInt("cost");
                                        // Every gift with id ≥ 0 goes into giftsById, but only
                                        // those with show == 1 are listed under their category, so
                                        // hidden gifts can still be found by id; a repeated id
                                        // overwrites the earlier gift in giftsById.
                                        if (gId >= 0) {
                                            GiftItem newGift = new GiftItem(gId, gName, gShow, catId, (Integer) costcat.get(gCostId));
                                            giftsById.put(gId, newGift);
                                            if (gShow == 1) {
                                                giftsInThisCatArray.add(newGift);
                                            }
                                        }
                                    }
                                }
                            }
                            // A category is recorded even when none of its gifts is shown, with an
                            // empty list.
                            giftCategoriesMap.put(catId, giftsInThisCatArray);
                            giftCategoryNames.put(catId, catName);
                        }
                    }
                }
                DictionaryManager.giftsById = giftsById;
                DictionaryManager.giftCategories = giftCategoriesMap;
                DictionaryManager.giftCategoryNames = giftCategoryNames;
            }
        }
    }

    /**
     * For each set with id ≥ 0, the stored StickerSet row with that stickerSetId is loaded through
     * ActiveAndroid and its name, new flag and cost are updated, or a new one is created; its
     * stickers are added and the row saved, one query and one save per set.
     */
    private void applyStickerSets() {
        //parse stickers dictionary
        if (constants != null && constants.has("sticks")) {
            JSONObject sticks = constants.optJSONObject("sticks");
            JSONArray sets = sticks.optJSONArray("sets");
            StickerSet.img_sticker_url_base = sticks.optString("img_stick");
            StickerSet.img_stickerset_url_base = sticks.optString("img_set");
            StickerSet.img_stickerset_panel_icon_url_base = sticks.optString("img_setico");
            if (sets != null) {
                Map stickersById = new TreeMap();
                Map stickerSetsById = new TreeMap();
                for (int i = 0; i < sets.length(); i++) {
                    JSONObject set = sets.optJSONObject(i);
                    if (set != null) {
                        int stId = set.optInt("id", -1);
                        String stName = set.optString("name", "");
                        // Any non-zero "new" counts as true, e.g. 2 → true; a missing key gives 0
                        // → false.
                        boolean stIsNew = set.optInt("new", 0) == 0 ? false : true;
                        int stCost = set.optInt("cost", 0);
                        JSONArray pack = set.optJSONArray("set");
                        if (stId >= 0) {
                            StickerSet so = new Select()
                                    .from(StickerSet.class)
                                    .where("stickerSetId = ?", stId)
                                    .executeSingle();

                            if (so == null) {
                                so = new StickerSet(stId, stName, stIsNew, stCost);
                            } else {
                                so.stickerSetName = stName;
                                so.isNew = stIsNew;
                                so.cost = stCost;
                            }

                            if (pack != null) {
                                for (int j = 0; j < pack.length(); j++) {
                                    JSONObject pe = pack.optJSONObject(j);
                                    if (pe != null) {
                                        int seId = pe.optInt("id", -1);
                                        int sImgX = pe.optInt("x");
                                        int sImgY = pe.optInt("y");
                                        if (seId >= 0) {
                                            // Each sticker carries its own id, the id of its set
                                            // and its x and y values.
                                            StickerItem ns = new StickerItem(seId, stId, sImgX, sImgY);
                                            so.addSticker(ns);
                                            stickersById.put(seId, ns);

                                            // Only entry 0 sets the first-sticker URL; if that
                                            // entry is null or has a negative id, no entry does.
                                            if (j == 0) {
                                                so.setFirstStickerUrl(ns.getUrl());
                                            }
                                        }
                                    }
                                }
                            }
                            // A set is kept and saved even when its "set" array is absent or
                            // empty.
                            stickerSetsById.put(stId, so);
                            so.save();
                        }
                    }
                }
                // The static sticker maps are replaced only when a "sets" array was present.
                DictionaryManager.stickersById = stickersById;
                DictionaryManager.stickerSetsById = stickerSetsById;
            }
        }
    }

    /**
     * True while applyAnimations runs, so a call arriving meanwhile returns at once; cleared in
     * the finally block.
     */
    private boolean animationsLoading = false;

    /**
     * For each active animation with id ≥ 0 an ItemKey is made and listed; for a non-silent one
     * the URL from primaryKey() is fetched and a successful body is stored in label. The calling
     * thread waits on each download in turn, so the whole catalogue is fetched one by one before
     * the maps are swapped in.
     */
    private void applyAnimations() {
        //parse animation dictionary
        if (constants != null && constants.has("animations") && !animationsLoading && animationsById.isEmpty()) {
            animationsLoading = true;
            try {
            JSONObject animations = constants.optJSONObject("animations");
            ItemKey.primaryPrefix = animations.optString("img");
            ItemKey.secondaryPrefix = animations.optString("anim");
            JSONArray animationCategories = animations.optJSONArray("animacat");
            if (animationCategories != null) {
                Map animationsById = new TreeMap();
                Map animationCategoriesMap = new TreeMap();

                // One client per call, with a 30 s connect timeout and a 60 s read timeout.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30000, TimeUnit.MILLISECONDS)
                        .readTimeout(60000, TimeUnit.MILLISECONDS)
                        .followSslRedirects(true)
                        .build();

                for (int i = 0; i < animationCategories.length(); i++) {
                    JSONObject category = animationCategories.optJSONObject(i);
                    if (category != null) {
                        int catId = category.optInt("category", -1);
                        JSONArray categoryAnimations = category.optJSONArray("animations");
                        if (catId >= 0) {
                            ArrayList animationsInThisCatArray = new ArrayList();
                            if (categoryAnimations != null) {
                                for (int j = 0; j < categoryAnimations.length(); j++) {
                                    JSONObject categoryAnimation = categoryAnimations.optJSONObject(j);
                                    if (categoryAnimation != null) {
                                        int animationId = categoryAnimation.optInt("id", -1);
                                        // Price and gold fall back to -1 when the keys are
                                        // missing.
                                        int animationPrice = categoryAnimation.optInt("price", -1);
                                        int animationGold = categoryAnimation.optInt("gold", -1);
                                        boolean animationActive = categoryAnimation.optBoolean("active", false);
                                        boolean animationSilent = categoryAnimation.optBoolean("silent", false);
                                        // Inactive animations are left out of both maps.
                                        if (animationActive) {
                                            if (animationId >= 0) {
                                                ItemKey newAnimation = new ItemKey(animationId, animationPrice, animationGold, animationSilent, catId);
                                                animationsById.put(animationId, newAnimation);
                                                animationsInThisCatArray.add(newAnimation);
                                                // One flag per animation, true only while its
                                                // request is pending; for a silent animation it
                                                // stays false, so the wait loop below ends at once.
                                                final AtomicBoolean lock = new AtomicBoolean(false);

                                                if (!animationSilent) {
                                                    Request request = new Request.Builder().url(newAnimation.primaryKey()).build();
                                                    Call call = client.newCall(request);
                                                    lock.set(true);
                                                    call.enqueue(new Callback() {
                                                        @Override
                                                        public void onFailure(Call call, IOException e) { lock.set(false); }
                                                        @Override
                                                        public void onResponse(Call call, Response response) {
                                                            try {
                                                                int code = response.code();
                                                                String message = response.message();
                                                                // The body is read whatever the status, but label is
                                                                // set only for a 2xx response; any exception is
                                                                // swallowed and the flag is still cleared
                                                                // afterwards, so the waiting loop ends once either
                                                                // callback runs.
                                                                String responseStr = response.body().string();
                                                                if (response.isSuccessful()) newAnimation.label = responseStr;
                                                            } catch (Exception ignored) {}
                                                            lock.set(false);
                                                        }
                                                    });
                                                }
                                                // block until the download of this animation has finished
                                                while (lock.get()) {
                                                    // Polls every 300 ms, so each non-silent animation
                                                    // can add up to 300 ms after its download finishes.
                                                    try { Thread.sleep(300); } catch (Exception ignored) {}
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A category is recorded even if it has no active animation.
                            animationCategoriesMap.put(catId, animationsInThisCatArray);
                        }
                    }
                }
                // Assigned only after every download has finished.
                DictionaryManager.animationsById = animationsById;
                DictionaryManager.animationCategories = animationCategoriesMap;
            }
            } finally {
                // Reset even when parsing throws, so a later call can try again; the exception
                // itself goes on to the caller.
                animationsLoading = false;
            }
        }
    }

    /**
     * Scans the values and compares ItemKey.index instead of looking up the map key; returns null
     * when nothing matches or the map is empty.
     */
    public ItemKey findAnimationById(int id) {
        for(Object entry : animationsById.values()) {
            ItemKey ik = (ItemKey) entry;
            if (ik.index == id)
                return ik;
        }
        return null;
    }

    /**
     * Blocking call: on success the parsed services are posted and the raw text cached, and one
     * "payment_dictionary_available" event is sent on every path, including the exception path.
     */
    public void fetchPaymentServices() {
        ApiResult rp = requestService.getMapiService();
        Bundle analyticsBundle = new Bundle();
        try {
            if (rp.success) {
                // Gson may yield null, for example for an empty response; that null is still
                // posted and cached text still saved.
                PaymentServices services = new Gson().fromJson(rp.response, PaymentServices.class);
                servicesLiveData.postValue(services);
                preferences.setServicesDictionary(rp.response);
                if (services != null && services.isContainsCardPaymentData()) {
                    // With card data present, "cloudpay" is recorded when getCloudpay() is
                    // non-null and "payselect" otherwise.
                    analyticsBundle.putString("payment_system", services.getPaysystem().getCloudpay() != null ? "cloudpay" : "payselect");
                } else {
                    analyticsBundle.putString("description_error", "elite is absent");
                }
            } else {
                analyticsBundle.putString("code_error", "lp_"+rp.code);
                analyticsBundle.putString("description_error", String.valueOf(rp.message));
            }
            // is_success follows the request result only, so it is "1" even when card data is
            // absent.
            analyticsBundle.putString("is_success", rp.success ? "1" : "0");
            analytics.sendEventAsync("payment_dictionary_available",analyticsBundle);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the event carries "android_crash" and the message but no is_success
            // entry.
            analyticsBundle.putString("code_error", "android_crash");
            analyticsBundle.putString("description_error", e.getMessage());
            analytics.sendEventAsync("payment_dictionary_available",analyticsBundle);
        }
    }

    /**
     * The cache load is always queued first; with fromCache true no server request is made, and
     * otherwise the server fetch is queued after it.
     */
    public void loadConstants(boolean fromCache) {
        //load payments and constants from cache
        executor.execute(() -> loadConstantsFromCache(fromCache));

        if (fromCache) return;

        Timber.tag("TEST").i("about to call getConstantDictionaryAsync()");

        //update constants from server
        fetchConstantsAsync();
    }

    /**
     * Returns an empty PaymentServices when nothing is cached or parsing fails, and posts to the
     * LiveData only when cached text exists.
     */
    public PaymentServices loadPaymentServicesFromCache() {
        //payments
        PaymentServices servicesDictionary = new PaymentServices();
        try {
            String servicesDictionaryStr = preferences.getServicesDictionary();
            if (servicesDictionaryStr != null) {
                servicesDictionary = new Gson().fromJson(servicesDictionaryStr.toString(), PaymentServices.class);
                servicesLiveData.postValue(servicesDictionary);
            }
        } catch (Exception ignored) {
        }
        return servicesDictionary;
    }

    /**
     * Uses the ApiClient passed in, not the injected field, and refetches constants only when they
     * are missing or lack "proof"; stickers and animations are not re-parsed here. Payment
     * services are then always fetched, blocking the calling thread.
     */
    public void loadProofDictionary(ApiClient requestService) {
        if (constants == null || !constants.has("proof")) {
            try {
                ApiResult rp = requestService.getMapiConst();
                if (rp.success) {
                    String constString = rp.response;
                    constants = new JSONObject(constString);
                    preferences.setConstDictionary(constString);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        fetchPaymentServices();
    }
}
