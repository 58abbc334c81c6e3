/*
 * Stand-in for the Baidu ad SDK's shared resource files (com.baidu): the files every ad is shown
 * with, fetched once from the ad server's base URL; AdCache.resourceNames holds their names.
 */
package com.baidu;

public enum ResourceType {
    CLOSE_BUTTON, LOGO;

    public static ResourceType[] getAll() {
        return values();
    }
}
