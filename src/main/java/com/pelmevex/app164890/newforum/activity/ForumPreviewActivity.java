/*
 * Renders the post data that navToActivity stored in a static field, so that call must come before
 * onCreate. The forum name and title come first. Then, for each item in order, a text view holds
 * its content, followed by one full-width picture per attach loaded by URL. The publish button
 * sends that same object to PublishApi.publishForum. On success the editor is closed and the forum
 * plate is brought up for the target forum. Any other return code shows the server's text and
 * leaves the preview open.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.utilslibrary.AppContextHolder;

import api.PublishApi;
import callback.ApiCallback;
import imageloader.ImageLoader;
import network.ApiManager;

/**
 * Shows the thread as it will read (its forum, title, and each block's text with its pictures) and
 * publishes it through PublishApi.publishForum: on success the editor closes and the forum plate
 * opens, as a draft published from MyDraftActivity does.
 */
public class ForumPreviewActivity extends AppCompatActivity {

    /**
     * One shared slot: a second navToActivity call replaces the data for any preview still open.
     */
    private static PublishForumPageData data;

    public static void navToActivity(Context context, PublishForumPageData pageData) {
        data = pageData;
        context.startActivity(new Intent(context, ForumPreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_preview);
        ((TextView) findViewById(R.id.tv_forum_name)).setText(data.forum_name);
        ((TextView) findViewById(R.id.tv_title)).setText(data.title);
        LinearLayout content = findViewById(R.id.ll_content);
        // Each block's text is followed immediately by its own pictures, so the preview keeps the
        // blocks' order.
        for (ForumItemEntity item : data.items_data) {
            TextView text = new TextView(this);
            text.setText(item.content);
            text.setTextColor(getResources().getColor(R.color.color_text_main));
            // setTextSize with one argument uses sp, so this is 16sp.
            text.setTextSize(16);
            content.addView(text);
            for (CommonAttachEntity attach : item.attaches) {
                ImageView picture = new ImageView(this);
                // With match-parent width and wrap-content height, this lets each picture fill the
                // width at the height its aspect ratio gives.
                picture.setAdjustViewBounds(true);
                content.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.INSTANCE.loadImage(picture, attach.getUrl());
            }
        }
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    private void publish() {
        // enqueue is asynchronous; the screen stays usable until one of the callbacks below runs.
        ApiManager.getInstance().create(PublishApi.class).publishForum(data).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // The editor is closed before the plate opens, so going back does not return to
                // it.
                AppContextHolder.finishActivity(NewForumPublishActivity.class);
                Intent intent = new Intent(ForumPreviewActivity.this, ForumPlateActivity.class);
                // An existing ForumPlateActivity is moved to the front instead of a new one being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The fid is sent as a string; for example, a target_fid of 12 becomes "12".
                intent.putExtra("fid", "" + data.target_fid);
                intent.putExtra("FNAME", "" + data.forum_name);
                intent.putExtra("isGoToMain", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                // Any non-success return shows the entity's text. The preview stays open so
                // publishing can be tried again.
                Toast.makeText(ForumPreviewActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
