/*
 * Routes server events into the view. onOk builds a DanmakuItem from view.requestParams, files it
 * in messagesByTime under its start time, increments count, scrolls that time bucket and notifies
 * the listener. onAccepted sets enabled, onUnauthorized forwards to the listener, and onError
 * resends the handshake through danmakuLoader.
 */
package com.talnelin.heartstoneyp.widget;

import com.talnelin.heartstoneyp.net.ResponseCallback;

import java.util.ArrayList;

class DanmakuStateListener implements ResponseCallback {
    final DanmakuView view;

    DanmakuStateListener(DanmakuView danmakuview) {
        this.view = danmakuview;
    }

    @Override
    public void onOk() {

        DanmakuItem newdanmakuItem = new DanmakuItem(view, view.requestParams);
        // requestParams is cleared after use, so each onOk call relies on a fresh value having
        // been set before it.
        view.requestParams = null;
        ArrayList curList = (ArrayList)view.messagesByTime.get((long)newdanmakuItem.getStime());
        if(null != curList){
            curList.add(newdanmakuItem);
        }else{
            curList = new ArrayList();
            curList.add(newdanmakuItem);
            view.messagesByTime.put((long)newdanmakuItem.getStime(), curList);
        }
        view.count++;
        // Only the bucket for this start time is passed to scrollMessages, not the whole map.
        view.scrollMessages(curList);
        
        if(view.eventListener != null){
        	view.eventListener.onDanmakuReceived();
        }
    }

    @Override
    public void onAccepted(){
        view.enabled = true;
    }
    
    @Override
    public void onUnauthorized(){
        if(view.eventListener != null){
        	view.eventListener.onUnauthorized();
        }
    }

    @Override
    public void onError(){
        view.danmakuLoader.send(view.getHandshakeMessage());
    }
}
