/*
 * Binds one video row of VideoListAdapter and launches it. bind shows the title, the post date,
 * the author and a thumbnail loaded through the adapter's image loader, and shades the row whose
 * position equals the adapter's selectedPosition. play opens the article page when the row has no
 * video site id and the player activity otherwise, storing the intent in the adapter. The holder
 * lives in the row view's tag and is rebound on reuse, so position is the last bound row.
 */
package com.jalnorix.coc.app.gamevideo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.json.NewArticleListInfo;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.coc.app.R;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.bean.VideoEpisode;
import com.talnelin.heartstoneyp.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoItemHolder {
    private Context context;
    private View itemView;
    private ImageView thumbView;
    private TextView titleView;
    private TextView dateView;
    private TextView authorView;
    private View backgroundView;
    final VideoListAdapter adapter;
    private int position;
    
    public VideoItemHolder(VideoListAdapter adapter, Context c, View itemView) {
        this.adapter = adapter;
        context = c;
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tv_video_title);
        authorView = (TextView) itemView.findViewById(R.id.tv_video_author);
        dateView = (TextView) itemView.findViewById(R.id.tv_video_posttime);
        thumbView = (ImageView) itemView.findViewById(R.id.iv_video_img);
        backgroundView = itemView.findViewById(R.id.ll_playing_background);
        // Sets the same shared ImageLoader instance that the adapter constructor already holds.
        adapter.imageLoader = ImageLoader.getInstance();
    }
    
    final void bind(int position) {
    	this.position = position;
        NewArticleListInfo video = adapter.videos.get(position);
        titleView.setText(video.title);
        
        String posttime=video.posttime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String posttimer;
        try {
            // posttime is in seconds, and a non-numeric value leaves the date blank.
            posttimer = sdf.format(new Date(Long.parseLong(posttime) * 1000));
        } catch (NumberFormatException e) {
            posttimer = "";
        }
        Log.i("", "============"+video.posttime);
        
        // keep only the date part
        if(!StringUtils.isEmpty(posttimer) && posttimer.length()>=9){
        	posttimer =posttimer.substring(0, posttimer.indexOf(" "));
        	dateView.setText(posttimer);
        }else{
        	dateView.setText(posttimer);
        }
        
		if (!StringUtils.isEmpty(video.author)) {
			authorView.setText(video.author);
		} else {
			// A single space keeps a reused row from showing the previous author.
			authorView.setText(" ");
		}
        
        if (!StringUtils.isEmpty(video.img)) {
            thumbView.setTag(video.img);
            adapter.imageLoader.displayImage(video.img, thumbView, adapter.displayOptions);
        } else {
        	// A row without an image gets the default picture, replacing any thumbnail left from a
        	// reused row.
        	thumbView.setImageResource(R.drawable.default_img);
        }
        
        // selectedPosition starts at -1, which matches no row, so rows get the white background
        // until it is set.
        if(position==adapter.selectedPosition){
        	itemView.setBackgroundResource(R.color.item_bg_selector);
        	backgroundView.setBackgroundColor(context.getResources().getColor(R.color.video_listview_bg));
        }else{
        	itemView.setBackgroundResource(R.color.item_bg_selector);
        	backgroundView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        
    }
    
    public void play() {
        NewArticleListInfo article = adapter.videos.get(position);
        
        System.out.println("youkuidvideo==="+article.videositeid);

        // A row without a video site id opens its url in the article page along with the row
        // position. Any other row opens the player with a VideoEpisode serialized to JSON, using
        // the site id as both its source id and acId.
        if (StringUtils.isEmpty(article.videositeid)) {
    		adapter.intent = new Intent(context, DemoArticleActivity.class);
    		adapter.intent.putExtra("position", position);
    		adapter.intent.putExtra("url", article.url);
    		context.startActivity(adapter.intent);
        } else {
        	adapter.intent = new Intent(adapter.context,PlayerActivity.class);
        	VideoEpisode episodeVideo = new VideoEpisode();
        	episodeVideo.setId(String.valueOf(article.id)); 
        	episodeVideo.setSource_id(article.videositeid);
        	episodeVideo.setSite("youku");
        	episodeVideo.setName(article.title);
        	adapter.intent.putExtra("acId", article.videositeid);
			adapter.intent.putExtra("videoEpisode", JsonUtil.toJson(episodeVideo));
			adapter.intent.putExtra("islive", true);
        	adapter.context.startActivity(adapter.intent);
        }
    }
}
