/*
 * ActiveAndroid model for the "photo" table. Each row holds a name, an owning album, a URL
 * template, a state, a server id and an intim value. Image URLs for two sizes are built from mUrl
 * by replacing "@" with a size prefix, and photos are ordered by id.
 */
package ru.zendavex.data.user.photo;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import app.textwatch.StringUtils;

import java.io.Serializable;

@Keep
@Table(id = "_id", name = "photo")
public class Photo extends Model implements Serializable, Comparable<Photo> {

    public static final int PHOTO_STATE_NORMAL_AND_VISIBLE = 0;

    public static final int PHOTO_STATE_UNDER_MODERATION = 1;

    public static final int PHOTO_STATE_HIDDEN = 2;

    @Column(name = "name") public String name;

    /**
     * Deleting an album row deletes its photos too; the column is indexed.
     */
    @Column(name = "album", onDelete = Column.ForeignKeyAction.CASCADE, index = true) public Album album;

    @Column(name = "mUrl") public String mUrl;

    @Column(name = "state") public int state;

    @Column(name = "id") public int id;

    @Column(name = "intim") public int intim;

    public boolean outDated = false;

    public String getImage100x100() {
        // For example, "host/@12.jpg" becomes "host/m_12.jpg". A null or empty mUrl gives "".
        return mUrl != null && mUrl.length() > 0 ? StringUtils.replace(mUrl, "@", "m_") : "";
    }

    public String getImage640x480() {
        return mUrl != null && mUrl.length() > 0 ? StringUtils.replace(mUrl, "@", "b_") : "";
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public int compareTo(Photo photo) {
        // Orders by id ascending, comparing directly rather than subtracting.
        return (this.id == photo.id) ? 0 : (this.id > photo.id ? 1 : -1);
    }

    public Photo getPhoto() {
        return this;
    }
}
