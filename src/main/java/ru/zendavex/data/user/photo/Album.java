/*
 * ActiveAndroid model for one album row, which also keeps an in-memory list of its photos. A
 * server response is merged in through init and initPhotos: photos are matched by id, updated in
 * place or added, and any left unmatched are marked outdated. saveAlbum must come after that
 * merge. It writes the album row, deletes outdated photo rows, and saves only the photos that are
 * not yet stored. initORMData instead fills the list from rows already stored for this album.
 */
package ru.zendavex.data.user.photo;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Delete;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

@Table(name = "album", id = "_id")
@Keep
public class Album extends Model implements Serializable {
    @Column(onDelete = Column.ForeignKeyAction.CASCADE, index = true, name = "user")
    public User user;
    @Column(name = "locked")
    public int locked;
    @Column(name = "passCRC")
    public String passCRC;
    @Column(onDelete = Column.ForeignKeyAction.CASCADE, index = true, name = "otherUser")
    public OtherUser otherUser;
    @Column(name = "name")
    public String name;
    @Column(name = "isMain")
    public boolean isMain;
    @Column(name = "id")
    public int id;
    @Column(name = "intim")
    public int intim;
    @Column(name = "type")
    public int type;
    @Column(name = "isSystem")
    public boolean isSystem;
    @Column(name = "cover")
    public String cover;
    @Column(name = "cover_id")
    public int cover_id;
    @Column(name = "sys")
    public int systemAlbumType;
    public List<Photo> photos = new ArrayList<>();

    public boolean outDated = false;

    /**
     * Creates an album with a fixed default name.
     */
    public Album(boolean main) {
        isMain = main;
        name = "Только Я";
    }

    public Album(boolean isSystem, int codeID) {
        this.isMain = false;
        this.isSystem = isSystem;
        id = codeID;

    }

    public Album() {
    }

    /**
     * Searches by position first so the matching element can be removed by index.
     */
    public void deletePhotoById(int id) {
        int j = -1;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).id == id) {
                j = i;
                break;
            }
        }
        if (j >= 0) {
            photos.remove(j);
            // Here id is the parameter, not the album's id field, so the cover is cleared when the
            // removed photo was the cover; -1 matches the default used in init.
            if (!isMain && id == cover_id) {
                cover_id = -1;
                cover = "";
            }
        }
    }

    public Photo getPhotoById(int photoId) {
        for (Photo photo : photos) {
            if (photo.id == photoId) {
                return photo;
            }
        }
        return null;
    }

    public Photo getPhotoByUrl(String url) {
        for (Photo photo : photos) {
            if (photo.mUrl.equals(url)) {
                return photo;
            }
        }
        return null;
    }

    public void init(JSONObject json) {
        id = json.optInt("id", 0);
        // Passing the current name as the fallback keeps it when the JSON has no "name" key.
        name = json.optString("name", name);
        intim = json.optInt("intim");
        locked = json.optInt("locked", 0);
        cover = json.optString("cover", "");
        cover_id = json.optInt("cover_id", -1);
        systemAlbumType = json.optInt("sys", 0);
        JSONArray photos = json.optJSONArray("foto");
        // The photo array may come under "foto" or "photos"; if both are absent, initPhotos
        // returns early and leaves the list untouched.
        if (photos == null) {
            photos = json.optJSONArray("photos");
        }
        initPhotos(photos);
    }

    public void initORMData() {
        List<Photo> m = getMany(Photo.class, "album");
        // An empty or null query result keeps the current list instead of replacing it.
        if (m != null && m.size() > 0) {
            this.photos = m;
        }
    }

    public void initPhotos(JSONArray jsonArray) {
        synchronized (photos) {
            if (jsonArray == null)
                return;
            // Photos missing from the new list stay outdated and are removed by saveAlbum()
            Iterator<Photo> it = photos.iterator();
            // Every existing photo is first marked outdated; only those matched below are
            // unmarked.
            while (it.hasNext()) {
                Photo p = it.next();
                p.outDated = true;
            }
            boolean found;
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                JSONObject o = jsonArray.optJSONObject(i);
                if (o != null) {
                    // An entry without "id" gets 0 here, so it would match an existing photo whose
                    // id is 0.
                    int extId = o.optInt("id", 0);
                    found = false;
                    Photo ph = new Photo();
                    for (Photo p : photos) {
                        if (p.id == extId) {
                            found = true;
                            ph = p;
                            break;
                        }
                    }
                    if (!found) {
                        photos.add(ph);
                    }
                    ph.id = o.optInt("id");
                    ph.intim = o.optInt("intim");
                    // The fallback name uses the entry's array index, e.g. "№2" for the third
                    // entry.
                    ph.name = o.optString("name", "№" + i);
                    ph.state = o.optInt("state", 0);
                    ph.outDated = false;
                    ph.setUrl(o.optString("url"));
                }
            }
        }
    }

    /**
     * Only the value 1 counts as locked; any other value is treated as unlocked.
     */
    public boolean isLocked() {
        return locked == 1;
    }

    public void saveAlbum() {
        // The album is saved first so it has a row id before new photos are linked to it below.
        save();
        List<Photo> delPh = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo.outDated) {
                delPh.add(photo);
            }
        }
        // Outdated photos were gathered into a separate list so the main list is not modified
        // while it is being iterated.
        for (Photo photo : delPh) {
            new Delete().from(Photo.class).where("_id = ?", photo.getId()).execute();
            photos.remove(photo);
        }
        for (Photo photo : photos) {
            // A null ORM id means the photo has no row yet; already stored photos are not saved
            // again here.
            if (photo.getId() == null) {
                photo.album = this;
                photo.save();
            }
        }
    }

}
