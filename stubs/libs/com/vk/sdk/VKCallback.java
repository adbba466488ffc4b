// Stand-in for the VK sign-in SDK (a sign-in service): the outcome of a VK login.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
