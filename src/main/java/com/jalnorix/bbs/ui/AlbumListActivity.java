/*
 * Lists the image folders on external storage and passes a chosen folder on to GalleryActivity.
 * onCreate calls loadAlbums once to query MediaStore, groups the rows by parent folder name and
 * binds the groups to a ListView that has an empty view. A tap stores the chosen ItemGroup in
 * DataCache under "album", copies this activity's own extras onto the gallery intent and starts it
 * with request code 113. When the gallery returns RESULT_OK, this activity also reports RESULT_OK
 * and finishes. onDestroy removes the "album" entry again.
 */
package com.jalnorix.bbs.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.DataCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 显示所有含有图片的相册文件夹
 */
public class AlbumListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String tag = AlbumListActivity.class.getSimpleName();
    ListView listView;
    MyHeaderChildLayout topBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 接收从相册明细中传回的数据，如果有选择图片，则关闭当前窗口
        if (requestCode == 113 && resultCode == RESULT_OK) {
            // No intent data is passed on, so the caller gets only the result code.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);

        // The query runs on the UI thread during onCreate, and the list is built before the
        // adapter exists.
        List<ItemGroup> data = loadAlbums();

        // 清空缓存
        DataCache.clear();

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new AlbumListAdapter(this, this, data));

        // R.id.empty is shown when loadAlbums finds no images, because the adapter then has no
        // groups.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemClickListener(this);

        // 添加事件
        topBar = (MyHeaderChildLayout) findViewById(R.id.topbar);
        topBar.setBtnBackOnClickListener(new AlbumListBackListener(this));

        topBar.setTitleText("相册");
    }

    @Override
    protected void onDestroy() {
        // 清空缓存
        DataCache.remove("album");
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GalleryActivity.class);
        // The cast holds because each row's item is one of the ItemGroup objects built by
        // loadAlbums.
        ItemGroup itemGroup = (ItemGroup) parent.getItemAtPosition(position);
        // The group is handed over through DataCache, not the intent. onDestroy removes this key.
        DataCache.put("album", itemGroup);

        // putExtras(getIntent()) copies every extra that started this screen, so options given to
        // it also reach the gallery.
        intent.putExtras(getIntent());
        startActivityForResult(intent, 113);
    }

    /**
     * 查询ContentProvider获取所有图片相册信息
     *
     * @return 返回以相册名称分组的图片信息
     */
    private List<ItemGroup> loadAlbums() {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver cr = getContentResolver();
        // 查询列
        String[] projection = new String[]{
                BaseColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
        };
        String selection = null;
        String[] selectionArgs = null;
        // Rows come newest _ID first. The first row seen for a folder, which gives the group its
        // id, is therefore that folder's highest _ID. The LinkedHashMap then orders folders by
        // their newest image.
        String sortOrder = BaseColumns._ID + " desc";
        Cursor cursor = cr.query(contentUri, projection, selection, selectionArgs, sortOrder);

        LinkedHashMap<String, ItemGroup> map = new LinkedHashMap<String, ItemGroup>();
        try {
            while (cursor.moveToNext()) {
                // Column indexes 0 and 1 follow the order of the projection array.
                long id = cursor.getLong(0);
                String data = cursor.getString(1);
                // data为图片文件路径，用/符号做切割求最后一个为文件夹名称
                String group = getParentFolderName(data);

                Log.d(tag, group);

                ItemGroup itemGroup;
                // Groups are keyed on the bare folder name, so same-named folders under different
                // parents merge. Example with rows .../DCIM/Camera/b.jpg (id 9),
                // .../Pictures/x.png (id 7), .../DCIM/Camera/a.jpg (id 5): the result is Camera
                // (id 9, count 2) followed by Pictures (id 7, count 1).
                if (!map.containsKey(group)) {
                    itemGroup = new ItemGroup();
                    itemGroup.title = group;
                    itemGroup.id = id;
                    itemGroup.count = 1;
                    itemGroup.items.add(new MediaEntry(data, id));
                    map.put(group, itemGroup);
                } else {
                    itemGroup = map.get(group);
                    itemGroup.count = itemGroup.count + 1;
                    itemGroup.items.add(new MediaEntry(data, id));
                }
            }
        } finally {
            // The finally block closes the cursor even when a row throws, for example on a path
            // without "/".
            cursor.close();
        }

        // The copy keeps the map's insertion order.
        return new ArrayList<ItemGroup>(map.values());
    }

    /**
     * 取得文件夹名称
     *
     * @param filePath 图片文件路径
     * @return 返回文件夹名称
     */
    private String getParentFolderName(String filePath) {
        Log.d(tag, filePath);
        // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" cuts to ".../DCIM/Camera", and the next
        // line returns "Camera". A path with no "/" makes lastIndexOf return -1, and substring
        // then throws.
        String temp = filePath.substring(0, filePath.lastIndexOf("/"));
        Log.d(tag, temp);
        return temp.substring(temp.lastIndexOf("/") + 1);
    }
}
