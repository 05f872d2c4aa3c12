/*
 * Receives a request's outcome: onSucceed with the parsed value, or onFailed with a code and
 * message.
 */
package com.privatia.chexiaopin.http;

public interface RequestCallback<T> {
    void onError();

    void onSucceed(T vo);

    void onFailed(int errorCode, String message);
}
