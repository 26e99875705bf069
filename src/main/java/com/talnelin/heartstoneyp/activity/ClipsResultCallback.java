/*
 * Turns a parsed clip-source response into per-quality clip arrays for the player: for each entry
 * it records the quality name and builds Clip objects from its segment list, appends them to the
 * shared list, then hands both lists to the activity and signals playerHandler with message 2, or
 * with -4 when there is no data. Results arriving after the activity starts exiting are dropped.
 */
package com.talnelin.heartstoneyp.activity;

import com.talnelin.heartstoneyp.app.TalnelinApplication;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.talnelin.heartstoneyp.bean.Clip;
import com.talnelin.heartstoneyp.bean.ClipsFromSo;
import com.talnelin.heartstoneyp.bean.Data;
import com.talnelin.heartstoneyp.bean.Segs_info;

import java.util.ArrayList;
import java.util.List;

class ClipsResultCallback
  implements ResultCallback {
	  
    ClipsResultCallback(PlayerActivity playeractivity, ArrayList list) {
        super();
        activity = playeractivity;/* Record the outer class reference*/
        this.list=list;
    }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;
    final ArrayList list;

  @Override
  public void onResult(Object obj) {
      if(!activity.exiting){
          ClipsFromSo realumData = (ClipsFromSo)obj;
          if(realumData != null && realumData.getData() != null) {
              // Only LD, HD and SD are recorded; an entry with any other ratio adds no name but
              // still adds a clip array below.
              List qua_list = new ArrayList();//存放清晰度
              for(int i = 0; i < realumData.getData().length; i++) {
                  Data data = realumData.getData()[i];
                  String ratio = data.getVideo_ratio();
                  if("LD".equals(ratio))
                      qua_list.add("LD");
                  if("HD".equals(ratio))
                      qua_list.add("HD");
                  if("SD".equals(ratio))
                      qua_list.add("SD");
                  if(!activity.videoUrl.contains("sohu.com")){
                      // The array size comes from getSegs_count, so getSegs_info must hold at
                      // least that many entries.
                      Clip comclips[] = new Clip[data.getSegs_count()];
                      for(int j = 0; j < data.getSegs_count(); j++) {
                          Segs_info segs_info = data.getSegs_info()[j];
                          String realUrl = segs_info.getUrl();
                          int appendAt = segs_info.getSeconds();
                          // For sources outside sohu.com the segment URL gets its start second as
                          // ts, then the text after the last /st/ is appended again; for example
                          // a/st/b with 12 seconds becomes a/st/b&ts=12 and then
                          // a/st/b&ts=12b&ts=12.
                          realUrl =(new StringBuilder(String.valueOf(realUrl))).append("&ts=").append(String.valueOf(appendAt)).toString();
                          int stPos = realUrl.lastIndexOf("/st/");
                          realUrl =(new StringBuilder(String.valueOf(realUrl))).append(realUrl.substring(stPos+4)).toString();
                          // Segment start is stored in milliseconds, so 12 seconds becomes 12000.
                          comclips[j] = new Clip(appendAt * 1000, realUrl);
                      }
                      list.add(comclips);
                  } else {
                      Clip comclips[] = new Clip[data.getSegs_count()];
                      for(int j = 0; j < data.getSegs_count(); j++) {
                          Segs_info segs_info = data.getSegs_info()[j];
                          String realUrl = segs_info.getUrl();
                          int appendAt = segs_info.getSeconds();
                          comclips[j] = new Clip(appendAt * 1000, realUrl);
                      }
                      list.add(comclips);
                  }
              }
              activity.clipSets =list;
              TalnelinApplication.keyList = activity.qualityList = qua_list;
              activity.playerHandler.sendEmptyMessage(2);
          } else {
              activity.playerHandler.sendEmptyMessage(-4);
          }
      }
  }
}
