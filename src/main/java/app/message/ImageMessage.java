package app.message;

import app.textwatch.StringUtils;

public class ImageMessage extends MessageType {

    private String url;

    private int photoId;

    public ImageMessage(String imageUrl) {
        super(TYPE_PHOTO);
        url = imageUrl;
    }

    public ImageMessage(String imageUrl, int id) {
        super(TYPE_PHOTO);
        url = imageUrl;
        photoId = id;
    }

    public int getPhotoId() {
        return photoId;
    }

    @Override
    public String getBody() {
        // Each "@" in the url becomes "b_". With the one-argument constructor, photoId stays 0.
        return StringUtils.replace(url, "@", "b_");
    }
}
