package ru.zendavex.data.profile;

import i2.AttributeBlock;

/**
 * A block of the profile form: its description, icon, the chapter it heads and its attributes.
 */
public class ProfileBlock extends AttributeBlock {
    private String description;
    private String icon;
    private String chapterHeader;

    public ProfileBlock(String name) {
        super(name);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setChapterHeader(String chapterHeader) {
        this.chapterHeader = chapterHeader;
    }

    public String getChapterHeader() {
        return chapterHeader;
    }

    /** Adds the attribute, replacing one of the same key. */
    public void putElement(ProfileAttrAbstract attr) {
        attributes.put(attr.name, attr);
    }
}
