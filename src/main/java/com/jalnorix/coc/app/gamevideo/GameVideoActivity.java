/*
 * Hosts three video list tabs in one frame, each a VideoListFragment tagged with its label.
 * switchTab hides the current fragment and shows the target, creating and adding it only the first
 * time, so a list keeps its loaded state when the user switches back. onClick maps the three
 * buttons to switchTab and moves the selected state, and the back image finishes the activity.
 * initViews must run before bindListeners because it looks up the views and the fragment manager
 * and opens the first tab.
 */
package com.jalnorix.coc.app.gamevideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.coc.app.R;

public class GameVideoActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backButton;
    private Button guideTab;
    private Button tacticsTab;
    private Button resourceTab;
    
    /**
     * Tag of the fragment now shown; it is null until the first switchTab.
     */
    private String currentTab;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_game_video);
        initViews();
        bindListeners();
        
        // The first tab is marked selected here because initViews opened it without going through
        // onClick.
        guideTab.setSelected(true);
        tacticsTab.setSelected(false);
        resourceTab.setSelected(false);
    }

    public void initViews() {
    	guideTab = (Button) findViewById(R.id.btn_guide);
    	tacticsTab = (Button) findViewById(R.id.btn_tactics);
    	resourceTab = (Button) findViewById(R.id.btn_resource);
    	
    	backButton = (ImageView) findViewById(R.id.video_back);
    	fragmentManager = getSupportFragmentManager();
    	
    	switchTab("视频攻略");
    }

    public void bindListeners() {
    	guideTab.setOnClickListener(this);
    	tacticsTab.setOnClickListener(this);
    	resourceTab.setOnClickListener(this);
    	backButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_back:
			finish();
			break;

		case R.id.btn_guide:
			switchTab("视频攻略");
			guideTab.setSelected(true);
			tacticsTab.setSelected(false);
			resourceTab.setSelected(false);
			
			break;
		case R.id.btn_tactics:
			switchTab("战术视频");
			guideTab.setSelected(false);
			tacticsTab.setSelected(true);
			resourceTab.setSelected(false);
			
			break;
		case R.id.btn_resource:
			switchTab("抢资源视频");
			guideTab.setSelected(false);
			tacticsTab.setSelected(false);
			resourceTab.setSelected(true);
			break;

		default:
			break;
		}
	}

    private void switchTab(String tabId) {
        // The tab labels are string literals, so the same tab passed twice is the same String
        // object, and reselecting the visible tab returns before any transaction starts.
        if (tabId == currentTab)
            return;
        Fragment currentFragment = null;
        if (currentTab != null) {
            currentFragment = fragmentManager.findFragmentByTag(currentTab);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // After the activity is recreated, restored fragments may still be visible.
        if (currentTab == null) {
            for (String tag : new String[] {"视频攻略", "战术视频", "抢资源视频"}) {
                Fragment restored = fragmentManager.findFragmentByTag(tag);
                if (restored != null && !tag.equals(tabId)) {
                    ft.hide(restored);
                }
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tabId);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = createFragment(tabId);
            // The label is the fragment's tag, so findFragmentByTag finds this fragment on the
            // next switch instead of adding another.
            ft.add(R.id.guide_content_frame, fragment, tabId);
        }
        currentTab = tabId;
        ft.commit();
    }
    
    private Fragment createFragment(String tabId) {
        Fragment fragment = null;
        if ("视频攻略".equals(tabId)) {//视频攻略
            // Each label also becomes the fragment's url_tag, which keys its load time in
            // preferences.
            fragment = VideoListFragment.newInstance("", "视频攻略", true);
            
        } else if ("战术视频".equals(tabId)) {
        	fragment = VideoListFragment.newInstance("", "战术视频", true);
        	
        } else if ("抢资源视频".equals(tabId)) {
        	fragment = VideoListFragment.newInstance("", "抢资源视频", true);
        
        }
        //懒加载
        fragment.setUserVisibleHint(true);
        return fragment;
    }
}
