/*
 * Holds an item's index, offset, count, rank and active flag, and builds string keys of the form
 * prefix + "@" + index from class-wide prefixes.
 */
package model;

import app.textwatch.StringUtils;

public class ItemKey {

    public int index;
    public int offset;
    public int rank;
    public int count;
    public String label = null;
    protected boolean active;
    /**
     * Static, so every instance shares them; for example, with a prefix of "p" and index 3, the
     * key is "p@3".
     */
    public static String primaryPrefix;
    public static String secondaryPrefix;

    public ItemKey(int index, int offset, int count, boolean active, int rank){
        this.index = index;
        this.offset = offset;
        this.count = count;
        this.active = active;
        this.rank = rank;
    }

    public String primaryKey(){
        return StringUtils.concat(secondaryPrefix, "@", String.valueOf(index));
    }

    public String secondaryKey(){
        return StringUtils.concat(primaryPrefix, "@", String.valueOf(index));
    }
}
