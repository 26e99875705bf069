package com.valrerel.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrerel.app.adapter.SearchAdapter;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.ChannelPostLoader;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;

/**
 * Only onLoadMore does anything here; pull-down refresh is turned off in onCreate.
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener {
    ChannelPostLoader searchLoader;       // loads search results
    SearchAdapter searchAdapter;     // binds data to list
    String keyword;                          // current search term
    MyListView searchListView;                // displays results
    EditText searchEditor;                    // user input field
    LinearLayout loadView;                    // shown during load
    Button searchButton;                      // executes search
    private ImageView backImage;              // closes activity

    /**
     * Trigger a new search with given term
     *
     * @param key the search string to submit
     */
    final void startSearch(String key) {
        // Each call starts a new SearchTask for the given term.
        new SearchTask(this, key).execute();
    }

    /**
     * Called when the list asks for more items.
     * Only proceeds if a valid keyword exists
     */
    @Override
    public void onLoadMore() {
        // Nothing is loaded until keyword holds a non-empty term.
        if (!StringUtils.isEmpty(keyword))
            new SearchLoadMoreTask(this).execute();
    }

    /**
     * No refresh action
     */
    @Override
    public void onRefresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.search);

        // Bind close/back button
        backImage = (ImageView) this.findViewById(R.id.search_back);
        backImage.setOnClickListener(new SearchCloseClickListener(this));

        // Bind search trigger button
        searchButton = (Button) this.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchSubmitClickListener(this));

        // Text input field for query
        searchEditor = (EditText) this.findViewById(R.id.search_edittext);

        // Loading indicator view
        loadView = (LinearLayout) this.findViewById(R.id.search_loadview);

        // Initialize data loader and adapter
        searchLoader = new ChannelPostLoader(this, MainApp.getInstance().searchUrl);
        // searchUrl is null until HomeActivity.loadConfig has filled in MainApp.
        searchAdapter = new SearchAdapter(this, searchLoader);

        // Main result list view
        searchListView = (MyListView) this.findViewById(R.id.search_listview);
        searchListView.setAdapter(searchAdapter);         // attach results
        searchListView.setonRefreshListener(this);        // receive list callbacks
        // With pull-down off, the list never needs onRefresh, so that method is left empty.
        searchListView.setPulldownRefreshEnable(false);  // disable top refresh gesture

        // Handle item clicks
        searchListView.setOnItemClickListener(new SearchItemClickListener(this));
    }
}
