/*
 * Plays a queue of media courseware items through the live room's player in a titled window, and
 * broadcasts each play, pause, seek, speed and position change to the room. A new window begins
 * with one item, and the public startPlay(model) appends further items. The private startPlay
 * starts whichever item currentMediaCourseware holds. Once the stream reports it is ready, a
 * one-second subscription refreshes the time label and seek bar. On completion, the shared loop
 * mode decides whether to stop, move to the next item, or replay the same one. Because pause()
 * clears currentMediaCourseware, it must run before a new item is assigned.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.util.InteractiveUtils;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPRTMPPlayerListener;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import j.a.a0.c.a_2;
import j.a.b0.c;
import j.a.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaCoursewarePlayerWindow extends BaseTitledWindow {

    private RecyclerView playerListRv;
    private LPVideoView videoView;
    private ImageView playIv;
    private TextView playTimeTv;
    private TextView rateTv;
    private ImageView loopIv;
    private ImageView menuIv;
    private SeekBar seekBar;
    private LPPlayer player;
    private CoursewareListAdapter coursewareListAdapter;
    private LPMediaCoursewareModel currentMediaCourseware;
    /**
     * Tracks whether the current stream is running; togglePlayPause reads it to pick the branch,
     * and the seek handler reads it to decide whether to resume after a seek.
     */
    private boolean isPlaying;
    /**
     * Last position read from the player, in the same units the player uses for duration and the
     * seek bar range.
     */
    private int currentTime;
    /**
     * Starts true, matching the title and footer bars, which are shown initially.
     */
    private boolean showTopBottomMenu = true;
    private boolean isShowPlayList;
    private View emptyView;
    /**
     * Holds the current one-second update subscription; every path disposes it before replacing
     * it, so updatePlayTime has at most one driver.
     */
    private c disposableOfInterval;
    private LPRTMPPlayerListener rtmpPlayerListener;
    private enum LoopType{
        NO_LOOP, LOOP_IN_ORDER, LOOP_SELF
    }
    /**
     * Static, so the loop mode is shared by every window of this class and persists after a window
     * closes; initView reads it to pick the starting icon.
     */
    private static LoopType LOOP_TYPE = LoopType.LOOP_IN_ORDER;
    private List<LPMediaCoursewareModel> mediaCoursewareModelList = new ArrayList<>();
    /**
     * Index of the highlighted row in the play list, or -1 when no row is highlighted.
     */
    private int selectedItemPosition = -1;
    /**
     * Kept across item changes: the private startPlay reapplies it to each new stream, so a chosen
     * speed carries over to the next item.
     */
    private float playRate = 1f;

    /**
     * The starting model is added to the list before initView runs, so the empty view is not shown
     * and initView's startPlay begins playing it at once.
     */
    public MediaCoursewarePlayerWindow(Context context, LPMediaCoursewareModel model) {
        super(context);
        currentMediaCourseware = model;
        mediaCoursewareModelList.add(model);
        hideContentMask();
        setCanScale(false);
        initView();
        // Drag and scale are disabled on the layout after the views and listeners are set up in
        // initView.
        dragScaleRelativeLayout.setCanScaleOrDrag(false);
    }

    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_content, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_footer, rlFooterContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pause();
        // pause() runs first because it stops the stream through the player; the listener is
        // removed afterwards so completion callbacks no longer reach this closed window.
        player.removePlayerListener(rtmpPlayerListener);
    }

    /**
     * The ViewStub is inflated only the first time; inflating replaces the stub in the layout, so
     * later calls must toggle the stored emptyView instead of looking the stub up again.
     */
    private void setEmptyViewVisibility(boolean visible) {
        if (visible) {
            if (null == emptyView) {
                ViewStub viewStub = $.id(R.id.media_player_empty_viewStub).view();
                emptyView = viewStub.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        // The player comes from the live room and is shared outside this window, which is why the
        // listener added in initListener is removed again in onDestroy.
        player = iRouter.getLiveRoom().getPlayer();
        title(getString(R.string.bjy_group_media_courseware_player));
        setEmptyViewVisibility(mediaCoursewareModelList.isEmpty());
        playerListRv = $.id(R.id.media_player_list_rv).view();
        videoView = $.id(R.id.media_player_videoView).view();
        playIv = $.id(R.id.media_player_play_btn).view();
        playTimeTv = $.id(R.id.media_player_time_tv).view();
        rateTv = $.id(R.id.media_player_rate_tv).view();
        loopIv = $.id(R.id.media_player_loop_iv).view();
        menuIv = $.id(R.id.media_player_menu_iv).view();
        seekBar = $.id(R.id.media_player_seekbar).view();

        playerListRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        playerListRv.setLayoutManager(new LinearLayoutManager(context));
        playerListRv.setAdapter(coursewareListAdapter = new CoursewareListAdapter());
        // Sets the loop icon from the static mode, so a new window shows whichever mode was last
        // chosen in any window.
        switch (LOOP_TYPE) {
            case NO_LOOP:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_no_loop);
                break;
            case LOOP_IN_ORDER:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_in_order);
                break;
            case LOOP_SELF:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_one);
                break;
        }
        // Listeners are registered before the first stream starts, so the ready and completion
        // callbacks for that stream reach this window.
        initListener();
        startPlay();
    }

    private void initListener() {
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void OnWindowScale(int x, int y) {
                // Both scaling and moving publish the window's player position, which
                // getPlayerPosition tags with the current user's media id.
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }

            @Override
            public void onWindowMove(int x, int y) {
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }
        });
        setOnSingleTapListener(this::toggleTopBottomMenu);
        rtmpPlayerListener = new LPRTMPPlayerListener() {
            @Override
            public void onPlayComplete(String streamId) {
                // Completion first puts the UI into a finished state: the label shows duration
                // over duration, the bar is full, and the update subscription is stopped before
                // the loop mode picks what comes next.
                isPlaying = false;
                int duration = player.getDurationOfRtmpStream(streamId);
                playTimeTv.setText(context.getString(R.string.bjy_group_media_time, InteractiveUtils.formatDuration(duration), InteractiveUtils.formatDuration(duration)));
                seekBar.setProgress(duration);
                LPRxUtils.dispose(disposableOfInterval);
                switch (LOOP_TYPE) {
                    // Stops here: the empty view replaces the controls, the seek bar resets, and
                    // the row highlight is cleared. currentMediaCourseware still refers to the
                    // finished item.
                    case NO_LOOP:
                        setEmptyViewVisibility(true);
                        seekBar.setProgress(0);
                        playIv.setVisibility(View.GONE);
                        playTimeTv.setVisibility(View.GONE);
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        selectedItemPosition = -1;
                        iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        break;
                    case LOOP_IN_ORDER:
                        // With a single item, the next index wraps back to 0 and the same item
                        // restarts, so NOT_PLAY is broadcast first to mark the end of the previous
                        // run.
                        if (mediaCoursewareModelList.size() == 1) {
                            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        }
                        // Example: with three items and the finished one at index 1, nextId is 2.
                        // The old row is redrawn without its highlight, the new row is
                        // highlighted, and that item starts.
                        int nextId = getNextMediaId(currentMediaCourseware.videoInfo.fid);
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        selectedItemPosition = nextId;
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        currentMediaCourseware = mediaCoursewareModelList.get(nextId);
                        startPlay();
                        break;
                    case LOOP_SELF:
                        // Broadcasts NOT_PLAY for the finished run, then restarts the same item
                        // from the beginning.
                        iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        startPlay();
                        break;
                }
            }

            @Override
            public void onReadyToPlay(String streamId) {
                isPlaying = true;
                // The time display only starts updating once the player reports it is ready, not
                // when play is requested.
                startInterval();
            }

            @Override
            public void onBufferingUpdate(String streamId, int percent) {

            }

            @Override
            public void onSeekComplete(String streamId) {

            }
        };
        player.addPlayerListener(rtmpPlayerListener);
        playIv.setOnClickListener(this::togglePlayPause);
        ivClose.setOnClickListener(this::onCloseClick);
        rateTv.setOnClickListener(this::showRatePopup);
        loopIv.setOnClickListener(this::showLoopPopup);
        menuIv.setOnClickListener(this::togglePlayList);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the thumb's position, then broadcasts that time. If playback was
                // paused, it also resumes and flips the state to playing, so a seek always leaves
                // the stream running.
                player.seekRtmpStream(currentMediaCourseware.videoInfo.fid, seekBar.getProgress());
                iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoTime(currentMediaCourseware.videoInfo.fid, seekBar.getProgress());
                if (!isPlaying) {
                    player.resumeRtmpStream(currentMediaCourseware.videoInfo.fid);
                    startInterval();
                    iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
                    playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
                    isPlaying = true;
                }
            }
        });
    }

    /**
     * Invoked on a single tap in the window. Hiding the bars also hides the play list, while
     * isShowPlayList keeps its last value.
     */
    private void toggleTopBottomMenu(MotionEvent e) {
        showTopBottomMenu = !showTopBottomMenu;
        rlTitleContainer.setVisibility(showTopBottomMenu ? View.VISIBLE : View.GONE);
        rlFooterContainer.setVisibility(showTopBottomMenu ? View.VISIBLE : View.GONE);
        if (!showTopBottomMenu) {
            playerListRv.setVisibility(View.GONE);
        }
    }

    private void startInterval() {
        // Disposes any earlier subscription first, so repeated ready events or resumes do not
        // stack several updaters.
        LPRxUtils.dispose(disposableOfInterval);
        disposableOfInterval = o_2.interval(1, TimeUnit.SECONDS).observeOn(a_2.a()).subscribe(this::updatePlayTime);
    }

    private void togglePlayPause(View view) {
        // Pausing stops the updates before the stream so the label stays frozen at the paused
        // time; resuming restarts the updates. The flag is flipped only after the branch has run.
        if (isPlaying) {
            LPRxUtils.dispose(disposableOfInterval);
            player.pauseRtmpStream(currentMediaCourseware.videoInfo.fid);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PAUSE);
            playIv.setImageResource(R.drawable.bjy_group_ic_media_player_play);
        } else {
            player.resumeRtmpStream(currentMediaCourseware.videoInfo.fid);
            startInterval();
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
            playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
        }
        isPlaying = !isPlaying;
    }

    /**
     * Runs once a second while playing. The seek bar range is refreshed from the duration on every
     * tick, and the current position is broadcast to the room each time.
     */
    private void updatePlayTime(Long aLong) throws Exception {
        currentTime = player.getCurrentPositionOfRtmpStream(currentMediaCourseware.videoInfo.fid);
        int duration = player.getDurationOfRtmpStream(currentMediaCourseware.videoInfo.fid);
        playTimeTv.setText(context.getString(R.string.bjy_group_media_time, InteractiveUtils.formatDuration(currentTime), InteractiveUtils.formatDuration(duration)));
        seekBar.setProgress(currentTime);
        seekBar.setMax(duration);
        iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoTime(currentMediaCourseware.videoInfo.fid, currentTime);
    }

    private void showRatePopup(View view) {
        final ListPopupWindow popup = new ListPopupWindow(context);
        // The list order fixes the index mapping in the click handler below: positions 0 to 4
        // correspond to 0.75, 1.0, 1.25, 1.5 and 2.0.
        final List<String> rateList = Arrays.asList("0.75x", "1.00x", "1.25x", "1.50x", "2.00x");
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.bjy_group_media_player_rate_item_layout, rateList);
        popup.setAdapter(adapter);
        popup.R(DisplayUtils.dip2px(context, 80));
        popup.I(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.D(rateTv);
        popup.e(-(DisplayUtils.dip2px(context, 80) - rateTv.getMeasuredWidth()) / 2);
        popup.i(-DisplayUtils.dip2px(context, 6));
        popup.K(true);
        popup.setOnItemClickListener((parent, view1, position, id) -> {
            // The label first takes the chosen text, but for position 1 the handler replaces it
            // with the default rate string, so normal speed shows that string instead of "1.00x".
            rateTv.setText(rateList.get(position));
            switch (position) {
                case 0:
                    playRate = 0.75f;
                    player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 0.75f);
                    break;
                case 2:
                    playRate = 1.25f;
                    player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1.25f);
                    break;
                case 3:
                    playRate = 1.5f;
                    player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1.5f);
                    break;
                case 4:
                    playRate = 2.0f;
                    player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 2.0f);
                    break;
                case 1:
                    playRate = 1.0f;
                    rateTv.setText(context.getString(R.string.bjy_group_media_rate));
                    player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1.0f);
                    break;
            }
            // After any choice, the new rate is stored in playRate and broadcast once, then the
            // popup closes.
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoSpeed(currentMediaCourseware.videoInfo.fid, playRate);
            popup.dismiss();
        });
        popup.n();
    }

    private void showLoopPopup(View v) {
        final PopupWindow popup = new PopupWindow(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_loop_layout, null);
        QueryPlus.with(rootView)
                .id(R.id.bjy_group_player_no_loop_ll)
                .clicked(v1 -> setNoLoop(popup, v1))
                .id(R.id.bjy_group_player_loop_in_order_ll)
                .clicked(v1 -> setLoopInOrder(popup, v1))
                .id(R.id.bjy_group_player_loop_ll)
                .clicked(v1 -> setLoopSelf(popup, v1));

        // The popup's size is measured before it is shown, so the offsets can place it centred
        // above loopIv with an 8dp gap.
        int[] size = InteractiveUtils.unDisplayViewSize(rootView);
        popup.setContentView(rootView);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(loopIv, -(size[0] - loopIv.getMeasuredWidth()) / 2, -size[1] - loopIv.getMeasuredHeight() - DisplayUtils.dip2px(context, 8));
    }

    /**
     * The three loop setters differ only in mode and icon. A change takes effect at the next
     * completion, not on the stream that is already playing.
     */
    private void setLoopSelf(PopupWindow popup, View v1) {
        LOOP_TYPE = LoopType.LOOP_SELF;
        loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_one);
        popup.dismiss();
    }

    private void setLoopInOrder(PopupWindow popup, View v1) {
        LOOP_TYPE = LoopType.LOOP_IN_ORDER;
        loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_in_order);
        popup.dismiss();
    }

    private void setNoLoop(PopupWindow popup, View v1) {
        LOOP_TYPE = LoopType.NO_LOOP;
        loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_no_loop);
        popup.dismiss();
    }

    // Index of the item after the one with the given fid, wrapping to the start; 0 if not found
    private int getNextMediaId(String mediaId) {
        // The first item whose fid matches wins; if none matches, 0 is returned and playback
        // restarts from the top of the list.
        for (int i = 0; i < mediaCoursewareModelList.size(); i++) {
            if (mediaId.equals(mediaCoursewareModelList.get(i).videoInfo.fid)) {
                i++;
                return i % mediaCoursewareModelList.size();
            }
        }
        return 0;
    }

    private void togglePlayList(View v) {
        isShowPlayList = !isShowPlayList;
        playerListRv.setVisibility(isShowPlayList ? View.VISIBLE : View.GONE);
    }

    private void onCloseClick(View v) {
        // The list is cleared before the close event is published.
        mediaCoursewareModelList.clear();
        iRouter.getSubjectByKey(EventKey.closeMediaPlayerWindow).onNext(true);
    }

    @Override
    public LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition playerPosition = super.getPlayerPosition();
        // Overrides both id and mediaId with a value built from the current user's id and the
        // Media source type, leaving the other position fields from the base window unchanged.
        playerPosition.id = playerPosition.mediaId = FECompatUtil.getIOSMediaIdFromMediaId(FECompatUtil.getMediaId(iRouter.getLiveRoom().getCurrentUser().getUserId(), LPConstants.MediaSourceType.Media.getValue()));
        return playerPosition;
    }

    class CoursewareListAdapter extends RecyclerView.Adapter<CoursewareListAdapter.PlayerItemViewHolder> {

        @Override
        public PlayerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlayerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_list_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(PlayerItemViewHolder holder, int position) {
            holder.itemTv.setText(mediaCoursewareModelList.get(position).name);
            // The highlight is decided by selectedItemPosition at bind time, so each
            // notifyItemChanged on the old and new index redraws both rows.
            if (selectedItemPosition == position) {
                holder.itemView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.base_item_foreground_color)));
            } else {
                holder.itemView.setBackground(null);
            }
            // The listener captures the position this row was bound with; onItemClick uses it to
            // fetch the model and uses getAdapterPosition for the highlight.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
        }

        private void onItemClick(PlayerItemViewHolder holder, int position, View v) {
            // The new highlight is painted at once, then both the old and new rows are rebound.
            holder.itemView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.base_item_foreground_color)));
            notifyItemChanged(selectedItemPosition);
            selectedItemPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedItemPosition);
            if (null != currentMediaCourseware) {
                // The old stream is stopped directly instead of through pause(), so no NOT_PLAY
                // broadcast is sent here; the old update subscription keeps running until the new
                // stream's onReadyToPlay replaces it.
                player.stopRtmpStream(currentMediaCourseware.videoInfo.fid);
            }
            currentMediaCourseware = mediaCoursewareModelList.get(position);
            startPlay();
        }

        @Override
        public int getItemCount() {
            return mediaCoursewareModelList.size();
        }

        class PlayerItemViewHolder extends RecyclerView.ViewHolder {
            TextView itemTv;

            public PlayerItemViewHolder(View itemView) {
                super(itemView);
                itemTv = itemView.findViewById(R.id.bjy_group_player_item_tv);
            }
        }
    }

    public void startPlay(LPMediaCoursewareModel model) {
        // Matches by equals on the model: an unknown item is appended and selected, and a known
        // one is selected where it already sits.
        int position = mediaCoursewareModelList.indexOf(model);
        if (position == -1) {
            mediaCoursewareModelList.add(model);
            // Clears the old highlight before moving the selection to the newly appended last row.
            coursewareListAdapter.notifyItemChanged(selectedItemPosition);
            selectedItemPosition = mediaCoursewareModelList.size() - 1;
            coursewareListAdapter.notifyItemInserted(selectedItemPosition);
        } else {
            coursewareListAdapter.notifyItemChanged(selectedItemPosition);
            selectedItemPosition = position;
            coursewareListAdapter.notifyItemChanged(position);
        }
        // pause() reads currentMediaCourseware to stop the previous stream and then sets it to
        // null, so the new model must be assigned after this call.
        pause();
        currentMediaCourseware = model;
        startPlay();
    }

    public void pause() {
        // Stops the current stream, broadcasts NOT_PLAY and stops the updates. isPlaying keeps its
        // value, and with currentMediaCourseware left null the private startPlay does nothing
        // until a model is set.
        if (null != currentMediaCourseware) {
            iRouter.getLiveRoom().getPlayer().stopRtmpStream(currentMediaCourseware.videoInfo.fid);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
            LPRxUtils.dispose(disposableOfInterval);
        }
        currentMediaCourseware = null;
    }

    private void startPlay() {
        // Does nothing when no item is current. Otherwise it plays into videoView, reapplies
        // playRate, and broadcasts both the PLAYING status and the speed. The time updates start
        // later, from onReadyToPlay.
        if (null != currentMediaCourseware) {
            setEmptyViewVisibility(false);
            playIv.setVisibility(View.VISIBLE);
            playTimeTv.setVisibility(View.VISIBLE);
            player.playVideoOfRtmpStream(currentMediaCourseware.videoInfo.fid, videoView);
            player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, playRate);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoSpeed(currentMediaCourseware.videoInfo.fid, playRate);
            playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
            isPlaying = true;
        }
    }
}
