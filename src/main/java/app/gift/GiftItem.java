package app.gift;

import app.textwatch.StringUtils;

/**
 * A gift of the catalogue (a-giftcat): id, name, whether it is offered (show 1), its category and
 * price. Its pictures come from URL templates with "@" where the id goes, one per size (0 small,
 * 1 big, 2 huge).
 */
public class GiftItem {
    private static final String[] imageUrls = new String[3];

    public final int id;
    public final String name;
    public final int show;
    public final int categoryId;
    public final Integer cost;

    public GiftItem(int id, String name, int show, int categoryId, Integer cost) {
        this.id = id;
        this.name = name;
        this.show = show;
        this.categoryId = categoryId;
        this.cost = cost;
    }

    public static void setImageUrl(int size, String urlTemplate) {
        imageUrls[size] = urlTemplate;
    }

    /** The picture of the given size. */
    public String getText(int size) {
        String template = imageUrls[size];
        return template == null ? "" : StringUtils.replace(template, "@", String.valueOf(id));
    }
}
