/*
 * Stores a named block of user attributes. Only the name and links to a User and an OtherUser are
 * persisted, and both links cascade on delete. The attributes themselves live in an
 * insertion-ordered map keyed by attribute name, filled with put or by initORMData from
 * UserBlockAttr rows that reference this block. The enable and changed flags are in-memory state
 * exposed through getters and setters.
 */
package ru.zendavex.data.user;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Table(name = "user_block", id = "_id")
@Keep
public class UserBlock extends Model implements Serializable {

    /**
     * Not columns, so these flags reset to their defaults (enabled, unchanged) whenever a block is
     * loaded from the database.
     */
    private boolean mEnable = true;
    private boolean isChanged = false;
    @Column(name = "name")
    public String name;

    /**
     * Indexed link to the owning User; deleting that User row deletes this block with it.
     */
    @Column(name = "user", onDelete = Column.ForeignKeyAction.CASCADE, index = true)
    public User user;

    @Column(name = "otherUser", onDelete = Column.ForeignKeyAction.CASCADE, index = true)
    public OtherUser otherUser;

    /**
     * Keyed by attribute name in insertion order; a second entry with the same name replaces the
     * first but keeps its original position.
     */
    private Map<String, UserBlockAttr> attrs = new LinkedHashMap<>();

    public boolean outDated = false;

    public UserBlock() {

    }

    public UserBlock(String name) {
        super();

        this.name = name;
    }

    public UserBlockAttr getAttribut(String name) {
        return attrs.get(name);
    }

    public Map<String, UserBlockAttr> getAttributesMap() {
        return attrs;
    }

    /**
     * Returns the live map, the same one as getAttributesMap, so changes through it alter this
     * block.
     */
    public Map<String, UserBlockAttr> getBlock() {
        return attrs;
    }

    public List<UserBlockAttr> getListAttr() {
        // Returns a snapshot list in insertion order; later changes to the map do not affect it.
        return new ArrayList<>(new LinkedHashMap<>(attrs).values());
    }

    public void initORMData() {
        // Loads the UserBlockAttr rows whose userBlock column points at this block and merges them
        // into the current map by name.
        List<UserBlockAttr> userBlockAttrs = getMany(UserBlockAttr.class, "userBlock");
        if (userBlockAttrs != null && userBlockAttrs.size() > 0) {
            for (UserBlockAttr attr : userBlockAttrs) {
                attrs.put(attr.name, attr);
            }
        }
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void put(UserBlockAttr a) {
        attrs.put(a.name, a);
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public String toString() {
        return name;
    }
}
