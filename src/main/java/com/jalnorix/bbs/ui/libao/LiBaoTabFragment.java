/*
 * Fragment that hosts a MyTabPage with three tabs: claimable codes (LingHaoPage),
 * LibaoTaohaoFragment and the stored-code box (LiBaoPage). onCreateView takes the activity as
 * context, builds the tabs and passes UrlRouter.openUrlSampled a URL ending in this class's simple
 * name.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.MyTabPage;

public class LiBaoTabFragment extends Fragment {

    /**
     * The title order matches the order in which initTabs adds the pages.
     */
    private static final String[] tabTitles = {"领号",
            "淘号", "存号箱"};

    private Context context;
    private View rootView;
    private boolean shouldRefresh = true;
    private boolean shouldInit = true;
    private boolean loaded = false;
    private MyTabPage tabPage;

    private void initTabs() {
        rootView = View.inflate(context, R.layout.frame_libaoview, null);
        tabPage = (MyTabPage) rootView.findViewById(R.id.mytabpage);
        tabPage.addPageWithTitle(tabTitles[0], new LingHaoPage(tabPage, context));
        tabPage.addPageWithTitle(tabTitles[1], new LibaoTaohaoFragment(tabPage, context));
        tabPage.addPageWithTitle(tabTitles[2], new LiBaoPage(tabPage, context));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity is read here, so the context exists only once the view is being created.
        context = getActivity();
        initTabs();
        UrlRouter.openUrlSampled(context, "http://api.ka.example/" + getClass().getSimpleName());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
