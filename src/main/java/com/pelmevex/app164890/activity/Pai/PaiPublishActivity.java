/*
 * Prepares the publish form: the text and the starting files come from intent extras, and the file
 * list is shared with the grid adapter. Files passed in as already chosen come first, then any
 * network files, then album picks in the order they are returned. Every later pick is appended to
 * that same list before the adapter is refreshed.
 */
package com.pelmevex.app164890.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.adapter.PaiPublishAddImageAdapter;
import com.pelmevex.app164890.entity.PaiNetFileEntity;
import com.pelmevex.app164890.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import album.PhotoSelector;
import listener.NoDoubleClickListener;
import photoselect.PhotoSelectCallback;

/**
 * Publishing a pai: its text (extra "content") and a grid of up to nine chosen images (extra
 * "BEFORESELECTLIST", or the network images or video of extra "NETFILEDATA"); the add tile opens
 * the album for the rest, a drag reorders.
 */
public class PaiPublishActivity extends AppCompatActivity {

    /**
     * This list is shared with the adapter, which is built over it and handed it again on each
     * update. An addition only shows once updateData is called.
     */
    public final List<FileEntity> fileList = new ArrayList<>();
    public PaiPublishAddImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pai Publish");
        setContentView(R.layout.activity_pai_publish);
        ((EditText) findViewById(R.id.et_content)).setText(getIntent().getStringExtra("content"));
        // The extra must hold a serialized list of FileEntity. When it is absent, nothing is
        // added.
        List<FileEntity> chosen = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (chosen != null) {
            fileList.addAll(chosen);
        }
        // Network files are appended after any files passed in as already chosen.
        PaiNetFileEntity net = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (net != null) {
            // When type is 2, the single video URL is used instead of the files list. For any
            // other type each entry of files is added, and every created entry keeps net.type.
            for (String url : net.type == 2 ? java.util.Collections.singletonList(net.video) : net.files) {
                FileEntity file = new FileEntity();
                file.setPath(url);
                file.setType(net.type);
                fileList.add(file);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PaiPublishAddImageAdapter(this, fileList, null);
        adapter.setAddClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The album limit is what remains of the adapter's maximum. For example, a maximum
                // of 9 with 3 files already listed allows 6 more picks.
                PhotoSelector.getInstance().setMediaType(0).setMaxCount(adapter.maxCount - fileList.size()).setSingleSelect(false)
                        .start(PaiPublishActivity.this, new PhotoSelectCallback() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                // Picks go after the existing files, and the adapter is then
                                // refreshed with the same list.
                                fileList.addAll(files);
                                adapter.updateData(fileList);
                            }
                        });
            }
        });
        recyclerView.setAdapter(adapter);
        // The touch callback is given the adapter, so a drag moves entries through it.
        new ItemTouchHelper(new ChooseImageTouchCallback(adapter)).attachToRecyclerView(recyclerView);
    }
}
