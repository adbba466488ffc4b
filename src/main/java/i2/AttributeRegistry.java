package i2;

import java.util.Map;

import ru.zendavex.data.profile.ProfileManager;

/**
 * The profile form's blocks by name: the structure ProfileManager loads from the server and the
 * assets.
 */
public class AttributeRegistry {

    @SuppressWarnings("unchecked")
    public static Map<String, AttributeBlock> getAll() {
        return (Map<String, AttributeBlock>) (Map<String, ?>) ProfileManager.getBlocks();
    }

    /**
     * Loads the form from the server when it is not loaded yet (ifEmpty), or again (reload).
     */
    public void checkStatus(boolean ifEmpty, boolean reload) {
        if (reload || ifEmpty && ProfileManager.getBlocks().isEmpty()) {
            ProfileManager.initProfileStructure();
        }
    }

    public static Map getBlocks() {
        return getAll();
    }

    /** Loads the profile form when it is not there yet, or again when asked to. */
    public void check(boolean reload, boolean async) {
        if (reload || getAll().isEmpty()) {
            if (async) {
                new Thread(ProfileManager::initProfileStructure).start();
            } else {
                ProfileManager.initProfileStructure();
            }
        }
    }
}
