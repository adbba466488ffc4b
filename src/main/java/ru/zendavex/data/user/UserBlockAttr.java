package ru.zendavex.data.user;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.io.Serializable;

/**
 * One attribute value of a user's profile block, by the attribute's key. Deleting the block
 * deletes it too.
 */
@Table(name = "user_block_attr", id = "_id")
@Keep
public class UserBlockAttr extends Model implements Serializable {

    @Column(name = "name")
    public String name;

    @Column(name = "value")
    public String mValue;

    @Column(name = "userBlock", onDelete = Column.ForeignKeyAction.CASCADE, index = true)
    public UserBlock userBlock;

    /** Not a column: set when a profile update no longer carries this attribute. */
    public boolean outDated = false;

    public UserBlockAttr() {
    }

    public UserBlockAttr(String name, String value) {
        this.name = name;
        this.mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return name + "=" + mValue;
    }
}
