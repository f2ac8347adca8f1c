/*
 * Builds a vertical list for the pai id in its arguments that snaps to one video per page,
 * fetching pages from PaiActiveApi.getVideoList and appending them to NewDetailVideoAdapter.
 * Playback goes through the shared VideoPlayerHolder: when scrolling stops, playAt puts a new
 * VideoPlayView into the first visible row and plays it, and the first page starts row 0 once it
 * is laid out. page, loading and hasMore together gate paging, so only one request runs at a time
 * and paging stops after an empty page. The player is paused in onPause and reset in onDestroyView
 * before the bindings are cleared.
 */
package com.pelmevex.app164890.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.video.VideoPlayView;
import com.pelmevex.app164890.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app164890.wedgit.DragOutLayout;
import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.List;

import api.PaiActiveApi;
import butterknife.Unbinder;
import callback.ApiCallback;
import network.ApiManager;
import player.VideoPlayerHolder;
import retrofit2.Call;

/**
 * The vertical video feed from one pai on: one video a page, the video on the page in view plays,
 * and the next page of the feed loads at the last video.
 */
public class NewDetailVideoFragment extends Fragment {

    /** The shared player's state: 3 playing, 4 paused. */
    public static int playState;

    /**
     * These public view fields are filled by NewDetailVideoFragment_ViewBinding in onCreateView.
     */
    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;
    private LoadingView loadingView;

    private Unbinder unbinder;
    private NewDetailVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The next page to request; it starts at 1 and only a successful response advances it.
     */
    private int page = 1;
    /**
     * True from the start of load until onAfter; playAt does not start another load while it is
     * set.
     */
    private boolean loading;
    /**
     * Cleared when a page comes back empty, which stops playAt from asking for more.
     */
    private boolean hasMore = true;

    public static NewDetailVideoFragment newInstance(String id) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        // Binds the public view fields; this has to run before any of them is used below.
        unbinder = new NewDetailVideoFragment_ViewBinding(this, view);
        flBack.setOnClickListener(v -> requireActivity().finish());
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setOnFailedClickListener(v -> load());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper makes each fling settle on one whole row, so the first visible position
        // is the row in view.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, requireActivity(),
                getChildFragmentManager(), position -> adapter.removeItem(position));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A row is picked to play only once the list is idle, so rows passed during a
                    // fling are not played.
                    playAt(layoutManager.findFirstVisibleItemPosition());
                }
            }
        });
        // State changes of the shared player are copied into the static playState.
        VideoPlayerHolder.instance.stateListener = state -> playState = state;
        load();
        return view;
    }

    private void load() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        ApiManager.getInstance().create(PaiActiveApi.class).getVideoList(requireArguments().getString("id"), page)
                .enqueue(new ApiCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> data) {
                        // The response can arrive after the view was destroyed and unbound; it is
                        // dropped then.
                        if (recyclerView == null) {
                            return;
                        }
                        loadingView.dismissLoadingView();
                        // An empty page marks the end: hasMore turns false and playAt loads
                        // nothing more.
                        hasMore = !data.getData().isEmpty();
                        adapter.addData(data.getData());
                        // page is compared before it is advanced, so only the first successful
                        // response (page 1 becoming 2) schedules playAt(0), which waits for the
                        // next pre-draw so row 0's holder exists.
                        if (page++ == 1) {
                            OneShotPreDrawListener.add(recyclerView, () -> playAt(0));
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> data, int ret) {
                        // On a failure the failed state shows with the code; page is unchanged, so
                        // a retry from the loading view asks for the same page.
                        loadingView.showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                        loadingView.showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // Clears loading after the response; progressBar can be null if the view
                        // is already gone.
                        loading = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /** Plays the video of the row at position in the shared player; at the last row the next page loads. */
    private void playAt(int position) {
        // Positions whose holder is not laid out or is not a video row are skipped; NO_POSITION
        // (-1) from findFirstVisibleItemPosition finds no holder and ends here too.
        if (recyclerView == null || !(recyclerView.findViewHolderForAdapterPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            return;
        }
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // A fresh VideoPlayView for this row's url replaces whatever the row's container held, so
        // the row holds a single player view.
        VideoPlayView video = new VideoPlayView(requireContext(), adapter.getAttachPlayUrl(position));
        holder.videoView.removeAllViews();
        holder.videoView.addView(video);
        video.play();
        holder.playImage.setVisibility(View.GONE);
        // Reaching the last row fetches the next page; for example, with 10 rows, position 9
        // triggers it when hasMore is true and no request is out.
        if (position == adapter.getItemCount() - 1 && hasMore && !loading) {
            load();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the shared player keeps it from playing while the fragment is not in front.
        VideoPlayerHolder.instance.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared player is reset before unbind, so playback ends together with the view.
        VideoPlayerHolder.instance.reset();
        unbinder.unbind();
    }
}
