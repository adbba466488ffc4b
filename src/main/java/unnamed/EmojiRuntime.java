/*
 * Applies an EmojiConfig's loader executor and load strategy to its EmojiCompat.Config, then
 * installs that config as the process-wide EmojiCompat.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Installs EmojiCompat from an EmojiConfig.
 */
public class EmojiRuntime {
    public static EmojiCompat init(EmojiConfig emoji) {
        // The executor is read under the loader's lock, and only font-request configs take a
        // loading executor.
        synchronized (emoji.loader.lock) {
            if (emoji.loader.executor != null && emoji.config instanceof FontRequestEmojiCompatConfig) {
                ((FontRequestEmojiCompatConfig) emoji.config).setLoadingExecutor(emoji.loader.executor);
            }
        }
        // manualLoad picks LOAD_STRATEGY_MANUAL, so metadata loading waits for an explicit load().
        emoji.config.setMetadataLoadStrategy(emoji.manualLoad ? EmojiCompat.LOAD_STRATEGY_MANUAL : EmojiCompat.LOAD_STRATEGY_DEFAULT);
        return EmojiCompat.init(emoji.config);
    }
}
