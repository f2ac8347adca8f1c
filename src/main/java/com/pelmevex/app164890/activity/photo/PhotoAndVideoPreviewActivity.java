/*
 * Shows a swipeable full-screen pager of photos and videos passed in through an Intent, with a
 * "current/total" counter, a top bar that a tap shows or hides, and a delete button. navToActivity
 * stores the caller's callback in a static field and packs the list and start index into extras.
 * init binds the views, reads the extras, builds the adapter and pager, then wires the listeners,
 * so the adapter exists before initListeners registers its item click. Video playback goes through
 * the shared VideoPlayerHolder: it is reset on each page change and on destroy, and paused on
 * stop. The current page's VideoPlayView is started on resume, on page selection and after a
 * delete.
 */
package com.pelmevex.app164890.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.adapter.NewSelectPhotoAdapter;
import com.pelmevex.app164890.activity.video.VideoPlayView;
import com.pelmevex.app164890.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import callback.AddressResultCallback;
import player.VideoPlayerHolder;

import java.io.Serializable;
import java.util.List;

public class PhotoAndVideoPreviewActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    Button btn_del;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;

    /**
     * Extra key for the zero-based start index; initData falls back to 0 when it is absent.
     */
    public static final String SEE_SELECTED_IMAGE_POSITION = "position";
    public static final String IMAGE_URL = "IMAGE_URL";
    /**
     * Zero-based index of the shown page, kept in step by onPageSelected and read by onResume to
     * restart a video.
     */
    public int currentPosition = 0;


    public NewSelectPhotoAdapter adapter;
    public List<FileEntity> mediaList;


    /**
     * Static so the caller's callback survives the Intent hop. navToActivity sets it,
     * onBackPressed and deleting the last item clear it, and the delete button reports the removed page index through it.
     */
    public static AddressResultCallback<Integer> selectCallback;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        // Binding must come before initData, which writes to tv_select and viewpager.
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        // initData creates the adapter, so it has to run before initListeners attaches the item
        // click listener to it.
        initData();
        initListeners();
    }

    private void initData() {
        currentPosition = getIntent().getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        mediaList = (List<FileEntity>) getIntent().getSerializableExtra(IMAGE_URL);
        try {
            // The counter is one-based: start index 2 with 5 items shows "3/5".
            tv_select.setText(currentPosition + 1 + "/" + mediaList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }


    public final void setViewPager() {
        adapter = new NewSelectPhotoAdapter(this, this, mediaList, currentPosition);
        // The limit equals the list size, so the pager keeps all pages attached instead of
        // recreating distant ones.
        viewpager.setOffscreenPageLimit(mediaList.size());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 向vp中重制视频播放器
                VideoPlayerHolder.instance.reset();
                currentPosition = position;
                if (adapter.views.get(currentPosition) instanceof VideoPlayView) {
                    VideoPlayView videoPlayView = (VideoPlayView) adapter.views.get(position);
                    //落点视频播放器
                    videoPlayView.play();
                }
                tv_select.setText(currentPosition + 1 + "/" + mediaList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the pager at the index taken from the Intent.
        viewpager.setCurrentItem(currentPosition);
    }


    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index before removal, so the caller receives the position the item
                // held when it was deleted.
                if (selectCallback != null) {
                    selectCallback.getData(viewpager.getCurrentItem());
                }
                // With more than one item the page is removed in place and the preview stays open.
                // Removing the only item empties the list, clears the callback and closes the
                // screen.
                if (mediaList.size() > 1) {
                    mediaList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    // The counter is read back from the pager after the change, e.g. "2/3" if the
                    // pager stays on index 1 after one of four items is removed.
                    tv_select.setText((viewpager.getCurrentItem() + 1) + "/" + mediaList.size());
                    if (adapter.views.get(viewpager.getCurrentItem()) instanceof VideoPlayView) {
                        VideoPlayView videoPlayView = (VideoPlayView) adapter.views.get(viewpager.getCurrentItem());
                        //落点视频播放器
                        videoPlayView.play();
                    }
                } else {
                    mediaList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    selectCallback = null;
                    finish();
                }
            }
        });

        adapter.setOnItemClickListener(new NewSelectPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative translation means the bar is hidden or sliding away, so a tap shows
                // it; otherwise a tap hides it.
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    /**
     * 显示头部
     */
    public final void showTopBar() {
        // Posting runs the animation from the view's message queue, after layout has had a chance
        // to give the bar its height.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Starts fully above its slot at minus its height and slides down to 0 over 300
                // ms.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });
    }

    /**
     * 隐藏头部
     */
    public final void hideTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Slides up by its own height, leaving translationY negative, which the item click
                // handler reads as hidden.
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });
    }




    @Override
    public void onBackPressed() {
        // Clearing the static field stops this screen from keeping the caller's callback after it
        // closes.
        selectCallback = null;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared player so no video keeps playing once the preview is gone.
        VideoPlayerHolder.instance.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video on the current page when the screen returns, after onStop paused it.
        if (adapter.views.get(currentPosition) instanceof VideoPlayView) {
            VideoPlayView videoPlayView = (VideoPlayView) adapter.views.get(currentPosition);
            //落点视频播放器
            videoPlayView.play();
        }
    }

    /**
     * 退到后台暂停视频播放
     */
    @Override
    public void onStop() {
        super.onStop();
        VideoPlayerHolder.instance.pause();
    }

    /**
     * The callback is kept in the static field because only the list and index travel in the
     * Intent. The list must be Serializable at run time for the cast to succeed.
     */
    public static void navToActivity(Context context, List<FileEntity> mediaList, int currentPosition, AddressResultCallback<Integer> callback) {
        selectCallback = callback;
        Intent intent = new Intent(context, PhotoAndVideoPreviewActivity.class);
        intent.putExtra(IMAGE_URL, (Serializable) mediaList);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, currentPosition);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    public void setActivitySlidrCanBack() {
        super.setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel,int state) {
                // Closes the swipe panel with animation, then leaves the same way as the back
                // button so the callback is cleared.
                panel.close(true);
                onBackPressed();
            }
        });
    }
}
