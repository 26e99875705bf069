package com.jalnorix.bbs.ui.observer;

import java.util.Observable;

/**
 * 持有一个 code 的被观察者。
 * 设置 code 后调用 notifyCodeChanged() 通知已添加的观察者（如 CodeObserver）。
 */
public class CodeObservable extends Observable {

    /**
     * Stays -1 until setCode is called.
     */
    private int code = -1;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * setChanged must come first, or notifyObservers sends nothing. setCode by itself notifies no
     * one, so callers set the code and then call this.
     */
    public void notifyCodeChanged(){
        super.setChanged();
        super.notifyObservers();
    }

}
