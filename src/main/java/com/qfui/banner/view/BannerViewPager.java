/*
 * Wraps a ViewPager2 whose pages are inflated from one layout and filled by a binder. setup copies
 * the data into a shared item list that the adapter reads. setup can also attach lifecycle hooks
 * that pause the loop or stop it. startLoop posts a runnable on the main thread. While looping,
 * the runnable moves one page forward every three seconds and wraps at the end. An optional
 * indicator follows each page change.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally paged banner. setup gives it the items, a page layout and a binder; the loop
 * moves to the next page every few seconds (wrapping to the first) while started, and follows
 * the given lifecycle: it pauses with it and stops for good when it is destroyed.
 */
public class BannerViewPager extends FrameLayout {

    /**
     * Fills one page view with its item.
     */
    public interface ItemBinder<T> {
        void bind(View itemView, T item, int position);
    }

    private static final long LOOP_INTERVAL = 3000L;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the adapter; cleared and refilled on every setup call.
     */
    private final List<Object> items = new ArrayList<>();
    private NormalIndicator indicator;
    private boolean looping;
    /**
     * Set by the lifecycle observer; pauses paging while the loop keeps rescheduling.
     */
    private boolean paused;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances only with more than one item; with 5 items page 4 goes to (4+1)%5 = 0.
            if (looping && !paused && items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
            }
            // Reschedules even while paused, so the loop resumes after onResume without another
            // startLoop.
            if (looping) {
                handler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    // Keeps the indicator in step with swipes as well as with automatic paging.
                    indicator.setCurrent(position);
                }
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        // Values below 1 become 1; ViewPager2 rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(1, limit));
    }

    public <T> BannerViewPager setup(Lifecycle lifecycle, List<T> data, final int layoutRes, final ItemBinder<T> binder) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                // Forces MATCH_PARENT, because ViewPager2 requires its pages to fill it.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // items holds only the List<T> given to this setup call, so the cast matches the
                // binder's type.
                @SuppressWarnings("unchecked")
                T item = (T) items.get(position);
                binder.bind(holder.itemView, item, position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // Syncs an indicator set before setup; setIndicator covers the opposite order.
        if (indicator != null) {
            indicator.setCount(items.size());
            indicator.setCurrent(viewPager.getCurrentItem());
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    paused = false;
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    paused = true;
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Only destroy stops the loop; setup itself never starts it, so startLoop is
                    // still needed.
                    stopLoop();
                }
            });
        }
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        indicator.setCount(items.size());
        indicator.setCurrent(viewPager.getCurrentItem());
        return this;
    }

    public void startLoop() {
        // Removes any pending post first so repeated calls do not run two timers.
        stopLoop();
        looping = true;
        handler.postDelayed(loopRunnable, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        // The flag also stops an already running tick from posting itself again.
        handler.removeCallbacks(loopRunnable);
    }
}
