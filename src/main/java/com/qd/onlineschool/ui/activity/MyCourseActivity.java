/*
 * Shows the chapter list of one course and opens a live room, playback or recorded video when a
 * chapter is tapped. g reads the course id, catalogue id, title and class type from the intent,
 * asks k() to load the catalogue, and reloads it whenever a ScoreEvent arrives. showCatalogues
 * numbers the chapters with assignChapterIndexes. It then picks ChapterDetailVideoAdapter for
 * class type "31" and ChapterDetailAdapter otherwise.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.ChapterDetailAdapter;
import com.qd.onlineschool.adapter.ChapterDetailVideoAdapter;
import com.qd.onlineschool.event.ScoreEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.MyCourseActivityPresenter;

import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

public class MyCourseActivity extends e_2<MyCourseActivityPresenter> {

    @BindView
    ImageView iv_back;

    @BindView
    TextView tv_title;

    @BindView
    TextView tv_class_type;

    @BindView
    RecyclerView recycler;

    private String courseId;
    private String catalogueId;
    private String courseTitle;
    private String classType;

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public MyCourseActivityPresenter f() {
        return new MyCourseActivityPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("id");
        courseTitle = getIntent().getStringExtra("title");
        classType = getIntent().getStringExtra("classType");
        catalogueId = getIntent().getStringExtra("cid");

        // Uses courseId and catalogueId read just above; the ScoreEvent callback below reloads
        // with the same two values.
        k().loadCatalogues(courseId, catalogueId);

        tv_title.setText(courseTitle);
        tv_class_type.setText(classType);

        // 收到事件后重新加载目录数据
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ScoreEvent>() {
            @Override
            public void onEvent(ScoreEvent data) {
                k().loadCatalogues(courseId, catalogueId);
            }
        });
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> onBackClicked(unit));
    }

    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance()
                .uploadLearningRecord(d, 225, 257);
    }

    public void showCatalogues(CourseBean.Catalogues catalogues) {
        // 给chapter计算序号
        assignChapterIndexes(catalogues.Catalogues);

        // A fresh layout manager and adapter are installed on every call, so a reload after a
        // ScoreEvent replaces the whole list.
        recycler.setLayoutManager(new LinearLayoutManager(d));

        if("31".equalsIgnoreCase(catalogues.ClassType)) {
            cn.droidlover.xdroidmvp.b.a_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder> adapter = new ChapterDetailVideoAdapter(d);
            recycler.setAdapter(adapter);
            adapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder>() {
                @Override
                public void a(int position, CourseBean.Catalogues.Chapter chapter, int viewType, RecyclerView.ViewHolder holder) {
                    // Passes courseId with the tapped chapter's Id, VideoId and VideoToken.
                    LiveRoomLauncher.getInstance().playRecordedVideo(d,courseId,chapter.Id,chapter.VideoId,chapter.VideoToken);
                }
            });
            adapter.setData(catalogues.Catalogues);
        }else {
            cn.droidlover.xdroidmvp.b.a_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder> adapter = new ChapterDetailAdapter(d,catalogues.ClassType);
            recycler.setAdapter(adapter);
            adapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder>() {
                @Override
                public void a(int position, CourseBean.Catalogues.Chapter chapter, int viewType, RecyclerView.ViewHolder holder) {
                    // viewType 1 calls joinClass with catalogueId, the constant 48 and the
                    // chapter's RoomId. The last argument is 2 when ClassType is "29" or "30" and
                    // 1 otherwise. Any other viewType calls openPlaybackRoom with courseId and the
                    // chapter's Id, RoomId and VideoToken.
                    if (viewType == 1) {
                        // 进入房间
                        LiveRoomLauncher.getInstance().joinClass(d,catalogueId,48,chapter.RoomId,"29".equalsIgnoreCase(catalogues.ClassType)||"30".equalsIgnoreCase(catalogues.ClassType)?2:1);
                    } else {
                        // 回放
                        LiveRoomLauncher.getInstance().openPlaybackRoom(d,courseId,chapter.Id,chapter.RoomId,chapter.VideoToken);
                    }
                }
            });
            adapter.setData(catalogues.Catalogues);
        }
    }

    /**
     * Numbers Type 1 entries 1, 2, 3 and so on across the whole list. Type 2 entries are numbered
     * from 1 within each run after a Type 1, because every Type 1 resets that counter. Example:
     * types 1,2,2,1,2 get indexes 1,1,2,2,1. Type 2 entries before the first Type 1 also count
     * from 1, and entries of any other type keep their index.
     */
    public void assignChapterIndexes(List<CourseBean.Catalogues.Chapter> list){
        int index1 = 0; // 一级节点的编号
        int index2 = 0; // 二级节点的编号

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).Type == 2) {
                index2 += 1;
                list.get(i).index = index2;
            }
            if (list.get(i).Type == 1) {
                index1 += 1;
                list.get(i).index = index1;
                index2 = 0;  // 遇到一级节点时重置二级节点的计数器
            }
        }
    }
}
