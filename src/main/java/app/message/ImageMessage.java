package app.message;

import app.textwatch.StringUtils;

public class ImageMessage extends MessageType {

    private String url;

    private int size;

    public ImageMessage(String str) {
        super(TYPE_PHOTO);
        url = str;
    }

    public ImageMessage(String str, int i) {
        super(TYPE_PHOTO);
        url = str;
        size = i;
    }

    public int getImageSize() {
        return size;
    }

    @Override
    public String getBody() {
        // Each "@" in the url becomes "b_". With the one-argument constructor, size stays 0.
        return StringUtils.replace(url, "@", "b_");
    }
}
