package com.yuyh.library.nets.callbacks;

import com.yuyh.library.nets.exceptions.ApiException;

import rx.Subscriber;

/**
 * Hands every failure of a request to onResultError as an ApiException.
 */
public abstract class AbsAPICallback<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onResultError(new ApiException(e));
    }

    protected abstract void onResultError(ApiException ex);
}
