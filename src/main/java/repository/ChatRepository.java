/*
 * Holds the API client and gives each geo chat's MessagePageCache that client, so its pages are
 * loaded through the same client.
 */
package repository;

import app.net.ApiClient;
import cache.MessagePageCache;

import ru.zendavex.data.lanravo.LanraVo;

/**
 * Where a geo chat's messages come from.
 */
public class ChatRepository {
    public ApiClient apiClient;

    public ChatRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public MessagePageCache createPageCache(LanraVo lanraVo) {
        return new MessagePageCache(apiClient, lanraVo);
    }
}
