/*
 * Collects a thread's title and an ordered list of content blocks, then sends them through
 * ForumService.publishThread. The request carries forum id fid, the type_id extra, an anonymous
 * flag and the blocks serialized to JSON by fastjson. The blocks list is shared with
 * ForumPublishAdapter for display: addBlock appends to it, and the album callback notifies the
 * adapter of the new row. On success the screen opens ForumPlateActivity for the same forum and
 * closes itself. The publish button stays disabled while the request runs.
 */
package com.pelmevex.app164890.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app164890.wedgit.MyScrollView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.util.ArrayList;
import java.util.List;

import album.PhotoSelector;
import callback.ApiCallback;
import config.AppConfig;
import network.ApiManager;
import service.ForumService;

/**
 * The older publish screen (forum_publish_type 0): a title and the thread's blocks (a text, then
 * through ll_add_imgtxt text blocks with pictures picked in the album) for forum fid, sent as a
 * new thread; the forum plate then opens with it.
 */
public class ForumPublishActivity extends BaseActivity {

    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ChatExpressionView emojiViewpager;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    MyScrollView sv_input_content;
    LinearLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    /**
     * The forum id from the fid extra, sent as is in the request and forwarded to the plate
     * screen.
     */
    private String fid;
    /**
     * Flipped by each tv_niming tap and sent as 1 when true, 0 when false.
     */
    private boolean anonymous;
    /**
     * The adapter is given this same list, so blocks added here appear once the adapter is
     * notified; init seeds it with one empty block.
     */
    private final List<ForumItemEntity> blocks = new ArrayList<>();
    private ForumPublishAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        fid = getIntent().getStringExtra("fid");
        publish_forum_title.setText(getIntent().getStringExtra("fname"));
        tv_forum_publish.setOnClickListener(v -> publish());
        // The first block is added before the adapter exists, so the list opens with one empty
        // text block and needs no notify call.
        addBlock(new ArrayList<>());
        adapter = new ForumPublishAdapter(blocks, rv_add_content);
        adapter.addHeaderView(new View(this));
        rv_add_content.setLayoutManager(new LinearLayoutManager(this));
        rv_add_content.setAdapter(adapter);
    }

    /** Adds a text block (type 7) with the picked files as its pictures. */
    private void addBlock(List<FileEntity> files) {
        ForumItemEntity block = new ForumItemEntity();
        // Every block this screen makes has item type 7, whether it comes from init or from an
        // album pick.
        block.setItemType(7);
        // An empty list, as passed by init, gives a block with no pictures; each picked file's
        // path becomes one attachment's url.
        for (FileEntity file : files) {
            CommonAttachEntity picture = new CommonAttachEntity();
            picture.setUrl(file.getPath());
            block.attaches.add(picture);
        }
        blocks.add(block);
    }

    @Override
    public void setAppTheme() {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        } else if (view.getId() == R.id.tv_niming) {
            // The flag and the button's selected state change together, so the button always shows
            // what publish will send.
            anonymous = !anonymous;
            tv_niming.setSelected(anonymous);
        } else if (view.getId() == R.id.ll_add_imgtxt) {
            // Opens the album for up to 9 pictures at once, multi-select, media type 0; each
            // confirmed pick appends one new block holding every picked file.
            PhotoSelector.getInstance().setMediaType(0).setMaxCount(9).setSingleSelect(false).start(this, files -> {
                addBlock(files);
                // The new block sits at index size-1, but the position notified is blocks.size(),
                // one higher; with one block already there, the new block is index 1 and position
                // 2.
                adapter.notifyItemInserted(blocks.size());
            });
        } else if (view.getId() == R.id.img_at) {
            // The shared selectedContacts list is emptied before the picker opens; each contact
            // returned is then handed to the adapter one at a time.
            AppConfig.selectedContacts.clear();
            SelectContactsActivity.navToActivityFromForum(this, contacts -> {
                for (ContactsDetailEntity contact : contacts) {
                    adapter.addAtPerson(contact);
                }
            });
        }
    }

    private void publish() {
        String title = edit_forumPublishTitle.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces counts as empty and nothing is
        // sent.
        if (title.isEmpty()) {
            showToast(getString(R.string.forum_publish_title_empty));
            return;
        }
        // The button stays disabled until onAfter re-enables it, so repeated taps can't send a
        // second request in the meantime.
        tv_forum_publish.setEnabled(false);
        // Arguments in order: forum id, the type_id extra (0 when absent), the trimmed title, the
        // anonymous flag as 1 or 0, and the blocks as a JSON string.
        ApiManager.getInstance().create(ForumService.class).publishThread(fid, getIntent().getIntExtra("type_id", 0), title, anonymous ? 1 : 0, JSON.toJSONString(blocks)).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onAfter() {
                tv_forum_publish.setEnabled(true);
            }

            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> data) {
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                intent.putExtra("fid", fid);
                // The forum name is forwarded under the key FNAME, not under the key fname it was
                // received with.
                intent.putExtra("FNAME", getIntent().getStringExtra("fname"));
                intent.putExtra("is_from_publish", true);
                startActivity(intent);
                // Closing the editor means Back from the plate screen won't return to the thread
                // that was just sent.
                finish();
            }
        });
    }
}
