/*
 * Stand-in for the Baidu ad SDK's listener (com.baidu): told when a cache refresh starts, stores
 * ads or fails. The calls come from the refresh thread.
 */
package com.baidu;

public interface AdListener {

    void onStart();

    /** New ads are cached; wasEmpty is true when the loader had none to show before. */
    void onSuccess(boolean wasEmpty);

    /** error is null when the server answered no ads. */
    void onFailed(Throwable error, FailReason reason);
}
