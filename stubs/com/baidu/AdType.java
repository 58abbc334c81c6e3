/*
 * Stand-in for the Baidu ad SDK's ad types (com.baidu), which no package registry serves. Each type
 * has its own AdLoader, ads in AdCache and folder on the ad server (its lower-case name).
 */
package com.baidu;

public enum AdType {
    BANNER, FULLSCREEN;

    public static AdType[] getAll() {
        return values();
    }
}
