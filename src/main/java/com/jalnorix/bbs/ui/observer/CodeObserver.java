/*
 * Receives updates from a CodeObservable, keeps it as the last one seen, logs its code and
 * forwards the call to the listener if one was given.
 */
package com.jalnorix.bbs.ui.observer;

import com.jalnorix.bbs.http.callback.ObservableListener;
import com.jalnorix.lib.common.UiUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 消息观察者，收到 CodeObservable 的更新后记录 code，并转交给 listener。
 */
public class CodeObserver implements Observer {

    private ObservableListener listener;

    public CodeObserver(ObservableListener listener){
        this.listener = listener;
    }

    private CodeObservable lastObservable;

    @Override
    public void update(Observable observable, Object o) {
        // The cast throws ClassCastException if this observer is registered on any other kind of
        // Observable.
        lastObservable = (CodeObservable) observable;
        UiUtils.logInfo("观察者", "观察者得到更新，code=" + lastObservable.getCode());
        if(listener != null)
            listener.onChanged(observable, o);
    }
}
