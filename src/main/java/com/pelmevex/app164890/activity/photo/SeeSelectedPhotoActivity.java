/*
 * Shows the image paths passed in the launching Intent in a swipeable pager and lets the user
 * delete the image in view. init binds the views, then initData reads the extras and builds the
 * adapter, and only then does initListeners run, since it attaches a tap listener to that adapter.
 * The finish button, back, swipe-back and deleting the last image all hand the in-place edited
 * imageUrls list to the listener held by SelectedPhotos.Holder. They then finish with RESULT_OK
 * and an Intent whose BACK_POSITION echoes addPosition.
 */
package com.pelmevex.app164890.activity.photo;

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
import com.pelmevex.app164890.activity.photo.adapter.SelectPhotoAdapter;
import com.pelmevex.app164890.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import java.util.ArrayList;

import selection.SelectedPhotos;

public class SeeSelectedPhotoActivity extends BaseActivity {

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
     * Page index to open first, read from the "position" extra with a default of 0.
     */
    public int position = 0;
    /**
     * Read from the "ADD_POSITION" extra, or -1 when absent, and returned unchanged as
     * BACK_POSITION.
     */
    public int addPosition = 0;
    /**
     * Shared with the adapter, so removals here change what the pager shows and what
     * dispatchSelectedData passes out.
     */
    public ArrayList<String> imageUrls;
    public SelectPhotoAdapter adapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        // Must run before initData, which writes to tv_select and viewpager.
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        initData();
        // Runs after initData because it calls setListener on the adapter that setViewPager
        // creates.
        initListeners();
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchSelectedData();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (imageUrls.isEmpty() || imageUrls.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("BACK_POSITION", addPosition);
                    // With more than one image, removes the current one and stays open. For
                    // example, with 3 images and the pager on index 0, the counter would then read
                    // "1/2".
                    if (imageUrls.size() > 1) {
                        imageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        tv_select.setText((viewpager.getCurrentItem() + 1) + "/" + imageUrls.size());
                    } else {
                        imageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        dispatchSelectedData();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based counter, so index 2 of 5 images reads "3/5".
                tv_select.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setListener(new SelectPhotoAdapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(int position) {
                // A negative offset means the bar was moved up by hideTopBarAnimated, so a tap
                // shows it; otherwise a tap hides it.
                if (rlTop.getTranslationY() < 0) {
                    showTopBarAnimated();
                } else {
                    hideTopBarAnimated();
                }
            }
        });
    }

    /**
     * 动画显示顶部栏
     */
    private void showTopBarAnimated() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Starts the bar one full height above its place so it slides down into view. It
                // is posted so getHeight reflects the laid-out size.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate()
                        .translationY(0)
                        .setDuration(300)
                        .start();
            }
        });
    }

    /**
     * 动画隐藏顶部栏
     */
    private void hideTopBarAnimated() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Leaves the bar shifted up by its height, which gives the negative translation
                // that the next tap checks.
                rlTop.animate()
                        .translationY(-rlTop.getHeight())
                        .setDuration(300)
                        .start();
            }
        });
    }

    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        imageUrls = getIntent().getStringArrayListExtra("IMAGE_URL");
        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);

        // getStringArrayListExtra yields null when "IMAGE_URL" is missing, so the resulting
        // exception is caught here instead of crashing.
        try {
            tv_select.setText((position + 1) + "/" + imageUrls.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setViewPager();
    }

    private void setViewPager() {
        adapter = new SelectPhotoAdapter(this, this, imageUrls);
        viewpager.setAdapter(adapter);
        // Opens the pager on the page requested by the caller.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        dispatchSelectedData();
        Intent intent = new Intent();
        intent.putExtra("BACK_POSITION", addPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Delivers the list at most once per listener, because the listener is cleared right after the
     * call. A later exit then finds null and sends nothing.
     */
    public final void dispatchSelectedData() {
        SelectedPhotos.Holder holder = SelectedPhotos.Holder.INSTANCE;
        if (holder.getListener() != null) {
            holder.getListener().getData(imageUrls);
            holder.setListener(null);
        }
    }

    @Override
    public void setAppTheme() {
        // Turns off dark status bar icons on this screen.
        setStatusBarIconDark(false);
    }

    public void setActivitySlidrCanBack() {
        // Swipe-back closes the panel, then follows the same dispatch-and-finish steps as
        // onBackPressed.
        setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel swipePanel, int orential) {
                swipePanel.close(true);
                dispatchSelectedData();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
