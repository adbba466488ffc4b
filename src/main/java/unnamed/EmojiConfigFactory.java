package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

/**
 * The emoji configuration from the device's downloadable-font provider; null when there is none.
 */
public class EmojiConfigFactory {
    public static EmojiConfig create(Context context) {
        EmojiCompat.Config config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new EmojiConfig(config);
    }
}
