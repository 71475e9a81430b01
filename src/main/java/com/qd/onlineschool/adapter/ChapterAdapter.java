/*
 * Shows the chapters of one catalogue as a mix of header rows and lesson rows, chosen per item by
 * its Type. Lesson rows get a running number kept in chapterIndex across binds, then one of two
 * behaviours. Course type "31" rows show a duration or trial label and can play a recorded video.
 * Every other type compares server-adjusted time with the lesson's start and end to offer the live
 * room or its playback. A tap is wired only when IsTrial or purchased is true and the needed room
 * id or video token is present.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.a_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.CourseBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ChapterAdapter extends a_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder> {

    private String courseType;
    private String courseId;
    private String sessionId;
    private boolean purchased;

    /**
     * Running lesson number: each lesson bind adds one and each header bind resets it to 0, so the
     * number shown follows bind order, not position. Bound top-down, types [1, 0, 0, 1, 0] give
     * lessons 1, 2 and then 1.
     */
    private int chapterIndex;

    public ChapterAdapter(Context context, String courseType, String courseId, String sessionId, boolean purchased) {
        super(context);
        this.courseType = courseType;
        this.courseId = courseId;
        this.sessionId = sessionId;
        this.purchased = purchased;
    }

    /**
     * The view type is the chapter's Type as is; onCreateViewHolder sends any value other than 1,
     * including 0, to the lesson layout.
     */
    @Override
    public int getItemViewType(int position) {
        CourseBean.Catalogues.Chapter chapter = b.get(position);
        return chapter.Type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoldera, int position) {

        final CourseBean.Catalogues.Chapter chapter = b.get(position);

        if (viewHoldera instanceof ViewHolder1) {
            final ViewHolder1 viewHolder = (ViewHolder1) viewHoldera;

            chapterIndex++;
            viewHolder.tv_size.setText("第" + chapterIndex + "节");
            viewHolder.tv_title.setText(chapter.Title);

            // The literal comes first, so a null courseType is simply not "31" and takes the other
            // branch.
            if ("31".equalsIgnoreCase(courseType)) {
                viewHolder.iv_icon.setImageResource(R.drawable.study_icon_type31);
                viewHolder.tv_time.setVisibility(View.VISIBLE);
                viewHolder.tv_time.setText(chapter.Duration);
                // Trial lessons replace the duration with the trial label in text_trial color;
                // both branches set a color because the holder may be reused.
                if (chapter.IsTrial) {
                    viewHolder.tv_time.setText("免费试听");
                    viewHolder.tv_time.setTextColor(a(R.color.text_trial));
                } else {
                    viewHolder.tv_time.setTextColor(a(R.color.c_text_link));
                    viewHolder.iv_video.setVisibility(View.VISIBLE);
                }
                // The final iv_video state is decided here. The play icon and a click to playVideo
                // appear only when the lesson is trial or purchased and VideoToken is non-empty;
                // otherwise iv_video is INVISIBLE, which keeps its space in the row.
                if (chapter.IsTrial || purchased) {
                    if (!TextUtils.isEmpty(chapter.VideoToken)) {
                        viewHolder.iv_video.setVisibility(View.VISIBLE);
                        viewHolder.iv_video.setImageResource(R.mipmap.play_video);
                        RxView.clicks(viewHolder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
                            playVideo(chapter, event);
                        });
                    } else {
                        viewHolder.iv_video.setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolder.iv_video.setVisibility(View.INVISIBLE);
                }

            } else {
                viewHolder.iv_icon.setImageResource(R.drawable.study_icon_course);
                viewHolder.tv_time.setVisibility(View.GONE);

                if (chapter.IsTrial || purchased) {
                    if (!TextUtils.isEmpty(chapter.RoomId)) {
                        // during class time the item opens the live room, afterwards the playback
                        if (ServerTimeSync.getInstance().getAdjustedTime() > cn.droidlover.xdroidmvp.f.a_2.b(chapter.SchoolTime).getTime() &&
                                ServerTimeSync.getInstance().getAdjustedTime() < cn.droidlover.xdroidmvp.f.a_2.b(chapter.QuittingTime).getTime()) {
                            // Reached only when adjusted time is strictly between the parsed
                            // SchoolTime and QuittingTime. With start 1000 and end 2000, 1500
                            // lands here, 2500 takes the playback branch if VideoToken is set, and
                            // 1000 or 900 fall to the hidden case because both tests are strict.
                            viewHolder.iv_video.setVisibility(View.VISIBLE);
                            viewHolder.iv_video.setImageResource(R.mipmap.ic_video_living);
                            viewHolder.iv_icon.setSelected(true);
                            RxView.clicks(viewHolder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
                                enterLiveRoom(chapter, event);
                            });
                        } else if (ServerTimeSync.getInstance().getAdjustedTime() > cn.droidlover.xdroidmvp.f.a_2.b(chapter.QuittingTime).getTime() &&
                                !TextUtils.isEmpty(chapter.VideoToken)) {
                            viewHolder.iv_video.setVisibility(View.VISIBLE);
                            viewHolder.iv_icon.setSelected(false);
                            viewHolder.iv_video.setImageResource(R.mipmap.replay_live);
                            RxView.clicks(viewHolder.itemView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
                                playPlayback(chapter, event);
                            });
                        } else {
                            // Covers times before the start, exactly at a boundary, or after the
                            // end with no VideoToken: no icon shows and no click is wired.
                            viewHolder.iv_icon.setSelected(false);
                            viewHolder.iv_video.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // An empty RoomId offers neither live nor playback and skips parsing the
                        // times.
                        viewHolder.iv_icon.setSelected(false);
                        viewHolder.iv_video.setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolder.iv_icon.setSelected(false);
                    viewHolder.iv_video.setVisibility(View.INVISIBLE);
                }
            }

        } else if (viewHoldera instanceof ViewHolder2) {
            ViewHolder2 viewHolder = (ViewHolder2) viewHoldera;

            viewHolder.tv_title.setText(chapter.Title);

            // lesson numbering restarts after each chapter header
            chapterIndex = 0;
        }
    }

    /**
     * Casts a to Activity, so the adapter must be built with an Activity context or a tap throws
     * ClassCastException.
     */
    private void playVideo(CourseBean.Catalogues.Chapter chapter, Unit event) throws Throwable {
        LiveRoomLauncher.getInstance().playRecordedVideo((Activity) a, courseId, chapter.Id, chapter.VideoId, chapter.VideoToken);
    }

    /**
     * The last argument is 2 for courseType "29" or "30" and 1 for any other value, null included;
     * sessionId and 48 are passed as given.
     */
    private void enterLiveRoom(CourseBean.Catalogues.Chapter chapter, Unit event) throws Throwable {
        if (!TextUtils.isEmpty(chapter.RoomId)) {
            LiveRoomLauncher.getInstance().joinClass((Activity) a, sessionId, 48, chapter.RoomId
                    , "29".equalsIgnoreCase(courseType) || "30".equalsIgnoreCase(courseType) ? 2 : 1);
        }
    }

    private void playPlayback(CourseBean.Catalogues.Chapter chapter, Unit event) throws Throwable {
        LiveRoomLauncher.getInstance().openPlaybackRoom(a, courseId, chapter.Id, chapter.RoomId, chapter.VideoToken);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // view type 1 is a chapter header
        if (i == 1) {
            final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter_title, viewGroup, false);
            return new ViewHolder2(itemView);
        }
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter, viewGroup, false);
        return new ViewHolder1(itemView);
    }

    /**
     * Lesson row holder; the fields are package-private so ChapterAdapter$ViewHolder1_ViewBinding
     * can assign them.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.iv_video)
        ImageView iv_video;

        public ViewHolder1(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder2(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}
