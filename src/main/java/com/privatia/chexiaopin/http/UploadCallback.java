/*
 * Like RequestCallback, plus inProgress, which FileUploadCall forwards from the upload.
 */
package com.privatia.chexiaopin.http;

public interface UploadCallback<T> {
    void inProgress(float progress, long total, int id);
    void onSucceed(T vo);

    void onFailed(int errorCode, String message);

    void onError();
}
