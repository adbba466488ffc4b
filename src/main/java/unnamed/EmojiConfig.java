package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * EmojiCompat's configuration, with the font loader it uses and whether loading waits for an
 * explicit load().
 */
public class EmojiConfig {
    public final EmojiCompat.Config config;
    public final FontMetadataLoader loader = new FontMetadataLoader();
    public boolean manualLoad;

    public EmojiConfig(EmojiCompat.Config config) {
        this.config = config;
    }
}
