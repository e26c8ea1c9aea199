package com.vk.sdk;

import com.vk.sdk.api.VKError;

/**
 * Stand-in for the VK SDK's result callback.
 */
public interface VKCallback<T> {
    void onResult(T result);

    void onError(VKError error);
}
