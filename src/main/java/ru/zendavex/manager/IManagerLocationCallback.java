package ru.zendavex.manager;

import java.util.ArrayList;

import ru.zendavex.data.LPResponse;

/**
 * Hears how a lookup of the server's lists ended: the items found, or the failed reply.
 */
public interface IManagerLocationCallback {
    void onFinish(ArrayList<?> list);

    void onException(LPResponse response);
}
