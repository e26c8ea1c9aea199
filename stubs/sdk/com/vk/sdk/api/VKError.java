package com.vk.sdk.api;

/**
 * Stand-in for the VK SDK's error: a login that was cancelled or returned no token.
 */
public class VKError {
}
