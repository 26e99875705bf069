/*
 * Static helpers that turn links, slider entries and settings choices into Android actions:
 * starting activities, showing dialogs and toasts, sending broadcasts and caching a share image on
 * external storage. Encoded links go through openEncodedUrl into openSlider, which picks an
 * activity from Sub and Type and otherwise falls back to openWebCenterWithFlags. Typed links go
 * through openTypedLink to the center home, the web center or playVideoWithWifiCheck and then
 * playVideo. The font size dialog saves its choice in AppConfig under "font_size", and
 * applyTextSize reads it back for each web view. The class keeps no state of its own.
 */
package com.valrerel.app.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.CommentActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.center.CenterHomeActivity;
import com.valrerel.app.center.CenterWebCenterActivity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.mall.OrderDetailActivity;
import com.valrerel.app.widget.FontSizeDialog;
import com.valrerel.app.widget.ImageModeDialog;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.bbs.ui.ForumListActivity;
import com.jalnorix.bbs.ui.libao.LibaoInfoActivity;
import com.jalnorix.lib.common.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * 路由处理类
 */
public class LinkRouter {
	
	/**
	 * 获取存储卡的存储路径
	 * @return
	 */
	public static String getExternalStoragePath() {
		File path = null;
		// The directory is looked up only when the storage state equals MEDIA_MOUNTED.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			path = Environment.getExternalStorageDirectory();
		}
		return path.toString();
	}
	
	/**
	 * 从图片地址的url中返回文件名
	 * @param url
	 * @return
	 */
	public static String getFileNameFromUrl(String url) {
		if(StringUtils.isEmpty(url)){
			return "";
		}
		return url.substring(url.lastIndexOf(File.separator)+1);
	}
	
	/**
	 * 发送 AppConfig.channelRefreshAction 广播
	 * @param context
	 */
	public static void sendStateBroadcast(Context context) {
		context.sendBroadcast(new Intent(AppConfig.channelRefreshAction));
	}
	
	/**
	 * 通过Toast显示消息
	 * @param context
	 * @param resId
	 */
	public static void showToastFromResource(Context context, int resId) {
		Toast.makeText(context, context.getString(resId), Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 设置webview显示的文字大小
	 * @param context
	 * @param webview
	 */
	public static void applyTextSize(Context context, WebView webview) {
		WebSettings settings = webview.getSettings();
		// The stored name defaults to "normal". A name other than the four matched below leaves
		// the web view's text size as it was.
		String fontSize = AppConfig.getInstance().getString("font_size", "normal");
		String[] sizes = context.getResources().getStringArray(R.array.font_size);
		// Each pass makes the same choice, so the size is applied only when R.array.font_size has
		// at least one entry.
		for(int i = 0; i < sizes.length; i++) {
			if(fontSize.equals("smaller")) {
				settings.setTextSize(WebSettings.TextSize.SMALLER);
			}else if(fontSize.equals("normal")) {
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			}else if(fontSize.equals("larger")) {
				settings.setTextSize(WebSettings.TextSize.LARGER);
			}else if(fontSize.equals("largest")) {
				settings.setTextSize(WebSettings.TextSize.LARGEST);
			}
		}
	}
	
	/**
	 * 显示文字大小设置对话框
	 * @param context
	 * @param textview
	 */
	public static void showFontSizeDialog(Context context,final TextView textview) {
		// Passing no web views means a selection only updates the label and the saved setting.
		showFontSizeDialogWithViews(context, textview, null);
	}
	
	/**
	 * 展示文字字号设置对话框
	 * 
	 * @param context
	 * @param textview
	 * @param webviewList
	 */
	private static void showFontSizeDialogWithViews(Context context,
			final TextView textview, final List<WebView> webviewList) {
		// The listener holds the context, label and list, and does all the work once the dialog
		// reports a position.
		FontSizeDialog fontSizeDialog = new FontSizeDialog(context);
		fontSizeDialog.setOnSizeSelectedListener(new FontSizeSelectListener(
				context, textview, webviewList));
		fontSizeDialog.show();// 显示对话框
	}
	
	/**
	 * 打开评论内容页
	 * @param context
	 * @param articleInfo
	 */
	public static void openCommentActivity(Context context,ArticleInfo articleInfo) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Each extra is copied from the article under a fixed key. A null articleInfo throws
		// NullPointerException here, before any activity starts.
		bundle.putString("title",articleInfo.title);
		bundle.putString("articleurl",articleInfo.url);
		bundle.putString("commenturl",articleInfo.commentsurl);
		bundle.putString("postcommenturl",articleInfo.postcommenturl);
		bundle.putString("weibotext",articleInfo.weibotext);
		bundle.putString("weiboimg",articleInfo.weiboimg);
		intent.setClass(context, CommentActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent); 
	}
	
	/**
	 * 根据 Sub/Type/Id 打开对应页面
	 * @param context
	 * @param info
	 * @param isjumpout
	 */
	public static void openSlider(Context context, TopicSlider info,boolean isjumpout) {
		// A null slider does nothing.
		if(info != null) {
			Intent intent = new Intent();
	        // When jumping out, the target starts in a new task and activities above an existing
	        // instance are cleared; the web center branches below pass the same choice on.
	        if(isjumpout) {
	        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        }
	        System.out.println(isjumpout+"==="+info.Url+"==="+info.Type+"=="+info.Sub);
	        // Sub picks the section and Type the page kind, both compared without case. An empty
	        // or null Sub routes by Url alone.
	        if(info.Sub != null && !info.Sub.isEmpty()) {
	        	if(info.Sub.equalsIgnoreCase("bbs")) {
	        		// A bbs entry whose Type is neither forum nor topic starts nothing.
	        		if(info.Type.equalsIgnoreCase("forum")) {
	        			intent.setClass(context,ForumListActivity.class);
	        			intent.putExtra("id", info.Id);
	        			context.startActivity(intent);
	        		}else if(info.Type.equalsIgnoreCase("topic")) {
	        			intent.setClass(context,ForumInfoActivity2.class);
	        			intent.putExtra("id", info.Id);
	        			context.startActivity(intent);
	        		}
	        	}else if(info.Sub.equalsIgnoreCase("mc") && info.Type.equalsIgnoreCase("user")) {
	        		// Integer.parseInt throws NumberFormatException for a non-numeric Id, and the
	        		// exception reaches the caller; openEncodedUrl catches it.
	        		UrlRouter.startUserInfoActivity(context, Integer.parseInt(info.Id));
	        	}else if(info.Sub.equalsIgnoreCase("ka") && info.Type.equalsIgnoreCase("activity")) {
	        		intent.setClass(context,LibaoInfoActivity.class);
	        		intent.putExtra("LIBAO_ID", Integer.parseInt(info.Id));
	        		context.startActivity(intent);
	        	}else if(info.Sub.equalsIgnoreCase("webview")) {
	        		openWebCenterWithFlags(context, info.Url, true,isjumpout);
	        	}else if(info.Sub.equalsIgnoreCase("www")) {
	        		intent.setClass(context,Globals.homeActivityClass);
	        		// Id fills the name parameter of a fixed content URL, which the home activity
	        		// receives as "url".
	        		intent.putExtra("url", String.format("http://api.gamesite.example/index.php?c=Nzs&a=getcontent&name=%s&site=1&helper=%s", info.Id,"超好玩"));
	        		context.startActivity(intent);
	        	}else if(info.Sub.equalsIgnoreCase("mall")) {
	        		intent.setClass(context, OrderDetailActivity.class);
					intent.putExtra("good_id", Integer.parseInt(info.Id));
					context.startActivity(intent);
	        	}else{
	        		// Any other Sub opens Url in the web center, including mc or ka paired with a
	        		// different Type.
	        		openWebCenterWithFlags(context, info.Url, true,isjumpout);
	        	}
	        }else{
	        	// Without Sub, a Url on the api host opens in the home activity. Anything else,
	        	// including a null Url, opens in the web center.
	        	if(info.Url != null && info.Url.contains("http://api.gamesite.example/")) {
	        		intent.setClass(context,Globals.homeActivityClass);
	        		intent.putExtra("url", info.Url);
	        		context.startActivity(intent);
	        	}else {
	        		openWebCenterWithFlags(context, info.Url, true,isjumpout);
	        	}
	        }
		}
	}
	
	/**
	 * 显示Toast提示
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context,String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Routes by type. A post opens the article activity and tq opens the center home. A site link
	 * opens the center home or the web center with header, depending on its host prefix. A video
	 * goes through the Wi-Fi check. A null or unknown type does nothing.
	 */
	public static void openTypedLink(Context context,String type, String href) {
		if ("post".equals(type)) {
			Intent intent = new Intent(context,BaseActivity.articleClass);
			intent.putExtra("url", href);
			context.startActivity(intent);
		} else if ("tq".equals(type)) {
			openCenterHome(context,href);
		} else if ("site".equals(type)) {
			// An empty href skips the prefix test and goes to the web center.
			if (!StringUtils.isEmpty(href)&&href.startsWith("http://tq.gamesite.example")) {
				openCenterHome(context,href);
			} else {
				openWebCenterWithHeader(context,href);
			}
		} else if ("video".equals(type)) {
			playVideoWithWifiCheck(context,href);
		}
	}
	
	/**
	 * 发送第三方登录广播
	 * @param context
	 * @param openlogin_type
	 * @param openlogin_uid
	 * @param openlogin_token
	 * @param openlogin_expiretime
	 * @param openlogin_nickname
	 * @param openlogin_gender
	 * @param openlogin_avatar
	 */
	public static void sendOpenLoginBroadcast(Context context,String openlogin_type,String openlogin_uid,String openlogin_token,String openlogin_expiretime,String openlogin_nickname,int openlogin_gender,String openlogin_avatar) {
		// All seven values travel as extras of one broadcast under AppConfig.openLoginAction;
		// gender is the only int extra.
		Intent intent = new Intent(AppConfig.openLoginAction);
		intent.putExtra("openlogin_type",openlogin_type);
		intent.putExtra("openlogin_uid",openlogin_uid);
		intent.putExtra("openlogin_token",openlogin_token);
		intent.putExtra("openlogin_expiretime",openlogin_expiretime);
		intent.putExtra("openlogin_nickname",openlogin_nickname);
		intent.putExtra("openlogin_gender",openlogin_gender);
		intent.putExtra("openlogin_avatar",openlogin_avatar);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送一个broadcast并传递一个map信息
	 * @param context
	 * @param broadcaster_name 广播action
	 * @param map 信息集合
	 */
	public static void sendBroadcastWithExtras(Context context,String broadcaster_name,Map<String, Object> map) {
		Intent intent = new Intent(broadcaster_name);
		if(map != null) {
			Object[] keys = map.keySet().toArray();
			for(int i = 0 ;i < keys.length;i++) {
				// Keys and values are both turned into text by concatenation, so a value of 3
				// arrives as "3" and a null value as the string "null". A null map sends the
				// action with no extras.
				intent.putExtra(keys[i]+"",map.get(keys[i])+"");
			}
		}
		context.sendBroadcast(intent);
	}
	
	/**
	 * Starts the web center with url_type -1 and the address as redirect_url; isShowPanel travels
	 * as show_headlayout.
	 */
	public static void openWebCenter(Context context,String url,boolean isShowPanel) {
		Intent intent = new Intent(context,CenterWebCenterActivity.class);
		intent.putExtra("url_type",-1);
		intent.putExtra("redirect_url", url);
		intent.putExtra("show_headlayout", isShowPanel);
		context.startActivity(intent);
	}
	
	/**
	 * Uses the same extras as openWebCenter, and adds the new-task and clear-top flags when
	 * isjumpout is set.
	 */
	public static void openWebCenterWithFlags(Context context,String url,boolean isShowPanel,boolean isjumpout) {
		Intent intent = new Intent(context,CenterWebCenterActivity.class);
		if(isjumpout) {
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	}
		intent.putExtra("url_type",-1);
		intent.putExtra("redirect_url", url);
		intent.putExtra("show_headlayout", isShowPanel);
		context.startActivity(intent);
	}
	
	/**
	 * 一个view里包含多个webview
	 * @param context
	 * @param webviewList
	 */
	public static void showFontSizeDialogForViews(Context context,
			final List<WebView> webviewList) {
		// With no label, a selection only saves the size and refreshes every listed web view.
		showFontSizeDialogWithViews(context, null, webviewList);
	}
	
	/**
	 * 隐藏键盘
	 * @param v
	 */
	public static void hideSoftInput(View v){
		 // The keyboard is hidden for the window the view is attached to, and the service is
		 // looked up through the view's own context.
		 InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		 im.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	/**
	 * 下载文件到本地目录并返回本地路径,失败时返回空串
	 * @param weiboimg
	 * @return
	 */
	public static String downloadToCache(String weiboimg) {
		String fileName = "";
		try {
			// The folder is AppConfig.shareDirName under external storage. The file takes the
			// URL's last path part as its name, so URLs ending in the same name share one file.
			String cacheDir = LinkRouter.getExternalStoragePath() + "/" + AppConfig.shareDirName;
			String name = LinkRouter.getFileNameFromUrl(weiboimg);
			File dir = new File(cacheDir);
			File file;
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(cacheDir + "/" + name);
			// An existing file is reused without fetching again. Otherwise the whole body is
			// fetched into memory first and then copied out in 1024-byte chunks.
			if(!file.exists()) {
				InputStream is = new ByteArrayInputStream(new HttpBytesFetcher(weiboimg).fetchBytes());
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int temp = -1;
				boolean done = false;
				try {
					while ((temp=(is.read(buffer)))!=-1) {
						out.write(buffer, 0, temp);
					}
					done = true;
				} finally {
					is.close();
					out.close();
					// done stays false if reading or writing threw. In that case the partial file
					// is deleted, so a later call does not reuse it as complete.
					if (!done) {
						file.delete();
					}
				}
			}
			// The path is set only after the file existed or was written. Any exception, including
			// one from the storage lookup or the fetch, leaves the empty string.
			fileName = cacheDir + "/" + name;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}

	/**
	 * 发送 AppConfig.commentRefreshAction 广播
	 * @param context
	 */
	public static void sendRefreshBroadcast(Context context) {
		context.sendBroadcast(new Intent(AppConfig.commentRefreshAction));
	}

	/**
	 * 显示加载图片方式的设置对话框
	 * @param context
	 * @param textview
	 */
	public static void showImageLoadDialog(Context context,final TextView textview) {
		// The listener saves the chosen mode and updates the label when one is given.
		ImageModeDialog imagemodedialog = new ImageModeDialog(context);
		imagemodedialog.setOnModeSelectedListener(new ImageLoadSelectListener(context, textview));
		imagemodedialog.show();//显示对话框
	}

	public static void openCenterHome(Context context,String href) {
		Intent intent = new Intent(context,CenterHomeActivity.class);
		// With an empty href, the center home opens with no url_type or redirect_url extras.
		if(!StringUtils.isEmpty(href)) {
			intent.putExtra("url_type",-1);
			intent.putExtra("redirect_url", href);
		}
		context.startActivity(intent);
	}

	/**
	 * 解码url并解析为 TopicSlider 后打开
	 * @param context
	 * @param info
	 * @param isjumpout
	 */
	public static void openEncodedUrl(Context context,String info,boolean isjumpout) {
		if(!StringUtils.isEmpty(info)) {
			try {
				// The text is URL-decoded as UTF-8 before UrlRouter.parseUrl splits it into parts.
				String url = URLDecoder.decode(info,"utf-8");
				List<String> cmd = UrlRouter.parseUrl(url);
				TopicSlider data = new TopicSlider();
				data.Url = url;
				// Parts fill Sub, Type and Id in that order; for example, a list of bbs, topic and
				// 12 opens ForumInfoActivity2 with id 12. A list of length zero or more than three
				// leaves Sub null, so openSlider routes by Url alone.
				switch (cmd.size()) {
				case 3:
					data.Sub = cmd.get(0);
					data.Type = cmd.get(1);
					data.Id = cmd.get(2);
	           		break;
	           	case 2:
	           		data.Sub = cmd.get(0);
					data.Type = cmd.get(1);
	           		break;
	           	case 1:
	           		data.Sub = cmd.get(0);
	           		break;
	           	case 0:
					break;
				}
				openSlider(context, data, isjumpout);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the web center with the header panel shown.
	 */
	public static void openWebCenterWithHeader(Context context,String href) {
		openWebCenter(context,href,true);
	}

	public static void openExternalUri(Context context,String href) {
		try {
			// The URI goes to whatever activity handles ACTION_VIEW. A failure, such as no
			// matching activity, is printed and ignored.
			Uri uri = Uri.parse(href);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playVideoWithWifiCheck(Context context,String href) {
		MainApp mainApp = ((MainApp) context.getApplicationContext());
		// Any network type other than Wi-Fi, as reported by MainApp, asks first. The positive
		// button gets a PlayVideoClickListener built from the context and href; the negative
		// button only dismisses.
		if(mainApp.getNetworkType()!=ConnectivityManager.TYPE_WIFI) {
			AlertDialog dlg = new AlertDialog.Builder(context)
	        .setIcon(android.R.drawable.ic_dialog_info)
	        .setTitle("非Wifi环境下,是否打开视频?")
	        .setPositiveButton("确定",new PlayVideoClickListener(context,href))
	        .setNegativeButton("取消",new DialogCancelListener())
	        .create();
			dlg.show();
		}else {
			playVideo(context, href);
		}
	}

	public static void showDownloadDialog(Context context,final String downloadurl) {
		// The positive button gets a ConfirmDownloadListener for the URL. The dialog is shown
		// whatever the current network is.
		AlertDialog dlg = new AlertDialog.Builder(context)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle("温馨提示")
		.setMessage("建议在Wifi环境下进行下载.")
		.setPositiveButton("下载",new ConfirmDownloadListener(context,downloadurl))
		.setNegativeButton("取消",new DialogCancelListener())
		.create();
		dlg.show();
	}
	
	static void playVideo(Context context, String downloadurl) {
		try {
			Uri uri = Uri.parse(downloadurl);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("oneshot", 0);
			intent.putExtra("configchange", 0);  
			intent.setDataAndType(uri, "video/*");  
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
