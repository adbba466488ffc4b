package ru.zendavex.data.sticker;

import android.content.res.Resources;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import app.textwatch.StringUtils;
import sticker.StickerItem;

/**
 * A sticker set from the a-mapi_const catalogue. Rows live in table "sticker_set"; the owned sets
 * are ordered by sortPosition, and only those with isVisibleOnPanel show in the chat panel.
 */
@Table(name = "sticker_set", id = "_id")
@Keep
public class StickerSet extends Model implements Serializable {

    /**
     * Image URL templates from the catalogue: "@" stands for the id (with "x2" or "x3" above
     * density 1).
     */
    public static String img_sticker_url_base = "";
    public static String img_stickerset_url_base = "";
    public static String img_stickerset_panel_icon_url_base = "";

    @Column(name = "stickerSetId", index = true)
    public int stickerSetId;
    @Column(name = "stickerSetName")
    public String stickerSetName;
    @Column(name = "isNew")
    public boolean isNew;
    @Column(name = "cost")
    public int cost;
    @Column(name = "isOwned")
    public boolean isOwned;
    @Column(name = "sortPosition")
    public int sortPosition;
    @Column(name = "isVisibleOnPanel")
    public boolean isVisibleOnPanel = true;

    /**
     * Not columns: filled from the catalogue on each pass, keyed by sticker id in catalogue order.
     */
    public Map<Integer, StickerItem> stickerSetMap = new LinkedHashMap<>();
    public String firstStickerUrl;

    public StickerSet() {
    }

    public StickerSet(int stickerSetId, String stickerSetName, boolean isNew, int cost) {
        this.stickerSetId = stickerSetId;
        this.stickerSetName = stickerSetName;
        this.isNew = isNew;
        this.cost = cost;
    }

    public void addSticker(StickerItem stickerItem) {
        stickerSetMap.put(stickerItem.id, stickerItem);
    }

    public void setFirstStickerUrl(String firstStickerUrl) {
        this.firstStickerUrl = firstStickerUrl;
    }

    public String getStickerSetImageURL() {
        return imageUrl(img_stickerset_url_base, stickerSetId);
    }

    public String getStickerSetPanelIconURL() {
        return imageUrl(img_stickerset_panel_icon_url_base, stickerSetId);
    }

    /**
     * The image scale the catalogue serves for this screen: 1, 2 or 3.
     */
    public static int getDensity() {
        return Math.max(1, Math.min(3, Math.round(Resources.getSystem().getDisplayMetrics().density)));
    }

    static String imageUrl(String base, int id) {
        int dpi = getDensity();
        return StringUtils.replace(base, "@", id + (dpi > 1 ? "x" + dpi : ""));
    }
}
