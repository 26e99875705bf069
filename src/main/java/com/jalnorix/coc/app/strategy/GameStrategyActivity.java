/*
 * Shows four strategy tabs, each backed by a StrategyFragment placed in strategy_content and
 * tagged in the fragment manager with its tab label. Switching tabs hides the current fragment and
 * shows the chosen one, creating it the first time, so a hidden tab keeps its loaded list.
 * onCreate calls initViews before bindListeners because the listeners are set on buttons that
 * initViews looks up. initViews also opens the newbie tab.
 */
package com.jalnorix.coc.app.strategy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.jalnorix.coc.app.R;

public class GameStrategyActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Each label serves as the fragment's manager tag, as the url tag passed to the fragment, and
     * through it as that fragment's key for its saved load time.
     */
    private static final String TAB_STRATEGY_NEWBIE = "新手指南";
    private static final String TAB_STRATEGY_ADVANCED = "高手进阶";
    private static final String TAB_STRATEGY_TACTICS = "战术分析";
    private static final String TAB_STRATEGY_WALKTHROUGH = "通关攻略";

    private Button newbieTab;
    private Button advancedTab;
    private Button tacticsTab;
    private Button walkthroughTab;
    private Button backButton;
    
    private FragmentManager fragmentManager;

    private String currentTab;
    
    private void showTab(String tag) {
        // Comparing by reference works because every caller passes one of the four constants. A
        // click on the tab that is already open then does nothing.
        if (tag != currentTab) {
            Fragment currentFrag = null;
            if (currentTab != null) {
                currentFrag = fragmentManager.findFragmentByTag(currentTab);
            }
            FragmentTransaction trans = fragmentManager.beginTransaction();
            if (currentFrag != null) {
                trans.hide(currentFrag);
            }
            // A fragment found by tag was added earlier and only hidden, so it is shown again
            // instead of being created a second time.
            Fragment tabFrag = fragmentManager.findFragmentByTag(tag);
            if (tabFrag != null) {
                trans.show(tabFrag);
            } else {
                tabFrag = createFragment(tag);
                trans.add(R.id.strategy_content, tabFrag, tag);
            }
            // currentTab is updated at once, while the committed transaction is applied later by
            // the fragment manager.
            currentTab = tag;
            trans.commit();
        }
    }
    
    /**
     * Maps a tab label to a new fragment, passing the label as the url tag and an empty first
     * argument. A label other than the four constants leaves strategyFragment null, and
     * setUserVisibleHint then throws a NullPointerException.
     */
    private Fragment createFragment(String url){
        Fragment strategyFragment = null;
        if (TAB_STRATEGY_NEWBIE.equals(url)) {
            strategyFragment =  StrategyFragment.newInstance("", TAB_STRATEGY_NEWBIE, true);
        } else if (TAB_STRATEGY_ADVANCED.equals(url)) {
            strategyFragment = StrategyFragment.newInstance("", TAB_STRATEGY_ADVANCED, true);
        } else if (TAB_STRATEGY_TACTICS.equals(url)) {
            strategyFragment = StrategyFragment.newInstance("", TAB_STRATEGY_TACTICS, true);
        } else if (TAB_STRATEGY_WALKTHROUGH.equals(url)) {
            strategyFragment =  StrategyFragment.newInstance("", TAB_STRATEGY_WALKTHROUGH, true);
        }
        // StrategyFragment.lazyLoad needs visibleToUser as well as a created view, so the fragment
        // is marked visible before it is added.
        strategyFragment.setUserVisibleHint(true);
        return strategyFragment;
    }

    public void initViews() {
        newbieTab = (Button)findViewById(R.id.tab_newbie);
        advancedTab = (Button)findViewById(R.id.tab_advanced);
        tacticsTab = (Button)findViewById(R.id.tab_tactics);
        walkthroughTab = (Button)findViewById(R.id.tab_walkthrough);
        backButton = (Button)findViewById(R.id.btn_back);
        fragmentManager = getSupportFragmentManager();
        showTab(TAB_STRATEGY_NEWBIE);
    }

    public void bindListeners() {
        newbieTab.setOnClickListener(this);
        advancedTab.setOnClickListener(this);
        tacticsTab.setOnClickListener(this);
        walkthroughTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        // Each tab case shows its fragment and then leaves exactly that button selected, clearing
        // the other three.
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.tab_newbie:
            showTab(TAB_STRATEGY_NEWBIE);
            newbieTab.setSelected(true);
            advancedTab.setSelected(false);
            tacticsTab.setSelected(false);
            walkthroughTab.setSelected(false);
            break;
        case R.id.tab_advanced:
            showTab(TAB_STRATEGY_ADVANCED);
            newbieTab.setSelected(false);
            advancedTab.setSelected(true);
            tacticsTab.setSelected(false);
            walkthroughTab.setSelected(false);
            break;
        case R.id.tab_tactics:
            showTab(TAB_STRATEGY_TACTICS);
            newbieTab.setSelected(false);
            advancedTab.setSelected(false);
            tacticsTab.setSelected(true);
            walkthroughTab.setSelected(false);
            break;
        case R.id.tab_walkthrough:
            showTab(TAB_STRATEGY_WALKTHROUGH);
            newbieTab.setSelected(false);
            advancedTab.setSelected(false);
            tacticsTab.setSelected(false);
            walkthroughTab.setSelected(true);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_strategy);
        
        initViews();
        bindListeners();
        // showTab does not change button states, so the initial selection for the newbie tab that
        // initViews opened is set here.
        newbieTab.setSelected(true);
        advancedTab.setSelected(false);
        tacticsTab.setSelected(false);
        walkthroughTab.setSelected(false);
    }

}
