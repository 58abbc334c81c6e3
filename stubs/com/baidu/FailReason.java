/*
 * Stand-in for the Baidu ad SDK's failure reasons (com.baidu), passed to AdListener.onFailed.
 */
package com.baidu;

public enum FailReason {
    /** The server answered no ads (n <= 0). */
    NO_AD,
    /** The request or its answer failed. */
    OTHER_EXCEPTION
}
