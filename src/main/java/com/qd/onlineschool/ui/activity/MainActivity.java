/*
 * Builds the five-tab main screen and sends the user on from a startup ad or a push message. g
 * binds a TabManager to the TabHost and registers one fragment class per tab. It then starts two
 * requests: one whose result goes to ServerTimeSync and one that hands a VersionBean to
 * AppUpdateChecker. It reads a PageInfoBean from the "ad" extra, and only when that is absent does
 * it parse a push payload; onNewIntent parses later push payloads too. Back needs two presses
 * within two seconds to leave.
 */
package com.qd.onlineschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.AppUpdateChecker;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.PushMessageBean;
import com.qd.onlineschool.model.VersionBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.fragment.CourseFragment;
import com.qd.onlineschool.ui.fragment.MainFragment;
import com.qd.onlineschool.ui.fragment.MineFragment;
import com.qd.onlineschool.ui.fragment.SelfStudyFragment;
import com.qd.onlineschool.ui.fragment.TeacherFragment;
import com.qd.onlineschool.widget.NoDataView;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 主界面
 */
public class MainActivity extends e_2 {

    /**
     * Assigned by MainActivity_ViewBinding from R.id.tabhost; g calls setup on it before any tab
     * is added.
     */
    @BindView
    TabHost mTabHost;

    /**
     * Assigned from R.id.no_view by MainActivity_ViewBinding and handed to
     * EnumRepository.loadEnums at the start of g.
     */
    @BindView
    NoDataView no_view;

    private LayoutInflater inflater;
    /**
     * Owns the mapping from tab tags to fragments and is the listener registered on mTabHost for
     * as long as the activity lives.
     */
    private TabManager tabManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast, because the current time is far more than two seconds
     * past zero.
     */
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Requests the server's date and time. When the response's succ flag is set, its results
     * string is passed to ServerTimeSync; an unsuccessful response is ignored.
     */
    private void loadAppConfig(){
        ApiClient.getService().getServerDateTime()
                .h(g_2.<OKResponse<String>>b())
                .h(g_2.<OKResponse<String>>h())
                .h(this.<OKResponse<String>>h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<String>>() {
                    @Override
                    public void onNext(OKResponse<String> response) {
                        if (response.succ) {
                            ServerTimeSync.getInstance().syncServerTime(response.results);
                        }
                    }

                    @Override
                    protected void c(d_2 e) {
                    }
                });
    }

    /**
     * Sends the installed version code together with the constant 2 to getVersion. A successful
     * response's VersionBean goes to AppUpdateChecker.checkUpdate with false as the last argument;
     * anything else is dropped.
     */
    private void checkVersion() {
        int versionCode = AppUpdateChecker.getVersionCode(d);
        ApiClient.getService().getVersion(2, versionCode)
                .h(g_2.<OKResponse<VersionBean>>b())
                .h(g_2.<OKResponse<VersionBean>>h())
                .h(this.<OKResponse<VersionBean>>h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<VersionBean>>() {
                    @Override
                    public void onNext(OKResponse<VersionBean> response) {
                        if (response.succ) {
                            AppUpdateChecker.getInstance()
                                    .checkUpdate(d, response.results, false);
                        }
                    }

                    @Override
                    protected void c(d_2 e) {
                    }
                });
    }

    /**
     * Returns null here, whereas MessageActivity and MyCourseActivity return a new presenter from
     * the same override.
     */
    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle savedInstanceState) {

        // 加载枚举数据
        EnumRepository.getInstance().loadEnums(no_view);
        
        //init tabhost
        inflater = LayoutInflater.from(MainActivity.this);
        // setup has to be called on a TabHost taken from a layout before newTabSpec and addTab are
        // used on it.
        mTabHost.setup();
        mTabHost.getTabWidget()
                .setDividerDrawable(null);
        // TabManager registers itself as the tab-change listener in its constructor, so it must
        // exist before the first addTab below, which may already select tab "main".
        tabManager = new TabManager(this, mTabHost, R.id.realtabcontent);

        // The order of these calls sets the indicator order. Each tag is also the fragment tag, so
        // a fragment kept under "main" is found again by addTab.
        tabManager.addTab(mTabHost.newTabSpec("main")
                .setIndicator(inflateTabView(R.layout.tab_main)), MainFragment.class, null);
        tabManager.addTab(mTabHost.newTabSpec("course")
                .setIndicator(inflateTabView(R.layout.tab_course)), CourseFragment.class, null);
        tabManager.addTab(mTabHost.newTabSpec("study")
                .setIndicator(inflateTabView(R.layout.tab_study)), SelfStudyFragment.class, null);
        tabManager.addTab(mTabHost.newTabSpec("teacher")
                .setIndicator(inflateTabView(R.layout.tab_teacher)), TeacherFragment.class, null);
        tabManager.addTab(mTabHost.newTabSpec("mine")
                .setIndicator(inflateTabView(R.layout.tab_mine)), MineFragment.class, null);

        // Both requests start without waiting on each other, and nothing else in this class reads
        // their results.
        checkVersion();
        loadAppConfig();

        // 如果启动app跳转广告
        PageInfoBean ad = (PageInfoBean) getIntent().getSerializableExtra("ad");
        // A non-null ad means the push extra in the same intent is never examined. ContentType 48,
        // 49 and 183 each pair JumpUrl under the key "id" with one of three detail activity
        // classes. ContentType 50 pairs Title and JumpUrl with WebActivity, and any other value
        // routes nothing. Example: ContentType 49 gives SelfStudyDetailsActivity with JumpUrl as
        // "id".
        if(ad!=null){
            if(ad.ContentType == 48 ){ //线上课程
                cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(CourseDetailsActivity.class);
                router.f("id", ad.JumpUrl);
                router.b();
            }else if (ad.ContentType == 49){ //自习课程详情
                cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(SelfStudyDetailsActivity.class);
                router.f("id", ad.JumpUrl);
                router.b();
            }else if (ad.ContentType == 183){ //考试课程详情
                cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(PublicCourseDetailsActivity.class);
                router.f("id", ad.JumpUrl);
                router.b();
            }else if (ad.ContentType == 50){ //h5
                cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(WebActivity.class);
                router.f("title", ad.Title);
                router.f("url", ad.JumpUrl);
                router.b();
            }
        } else {
            handlePushIntent(getIntent());
        }
    }

    /**
     * Inflates without a parent, so the root layout parameters of the tab layout are not applied;
     * the view serves only as a tab indicator.
     */
    private View inflateTabView(int id) {
        return inflater.inflate(id, null);
    }

    @Override
    public void initListener() {

    }

    /**
     * Exits only on a second press within 2000 ms of the press that showed the toast. Example: a
     * press at 10000 ms shows the toast and stores 10000. A press at 11500 gives 1500, which is
     * under 2000, so super.onBackPressed runs. A press at 12500 instead gives 2500, shows the
     * toast again and stores 12500.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.exit_press_again, Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an existing instance get only push handling; the "ad" extra is read
        // only in g.
        handlePushIntent(intent);
    }

    /**
     * Does nothing unless the intent carries a non-empty "value" string, which Gson parses as a
     * PushMessageBean. PageType 1 picks a list-level screen by PageLocation. Every other PageType
     * picks a detail screen by PageLocation and passes ContentId. PageLocation values missing from
     * the branch taken open nothing.
     */
    private void handlePushIntent(Intent intent){
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("value"))) {
            // 是点击推送消息进入的
            Gson gson = new Gson();
            PushMessageBean bean = gson.fromJson(intent.getStringExtra("value"), PushMessageBean.class);

            // 跳转到对应模块
            if(bean.PageType == 1){ // 1 跳转二级模块
                // Each case hands one activity class to the router with no extras, and case 205
                // uses MainActivity itself. Example: PageType 1 with PageLocation 311 gives
                // CouponActivity.
                switch (bean.PageLocation) {
                    case 205: {
                        // 首页
                        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(MainActivity.class);
                        router.b();
                    }
                    break;
                    case 206: {
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(PublicCourseActivity.class);
                        router.b();
                    }
                    break;
                    case 207:{
                        // 学习任务中心
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(LearningTaskCenterActivity.class);
                        router.b();
                    }
                    break;
                    case 208:{
                        // 自习课程
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(SelfStudyActivity.class);
                        router.b();
                    }
                    break;
                    case 209:{
                        // 语言测试风格
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(LanguageTestingStyleActivity.class);
                        router.b();
                    }
                    break;
                    case 210:{
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(CourseActivity.class);
                        router.b();
                    }
                    break;
                    case 211:{
                        // 我的订单
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(MyOrderActivity.class);
                        router.b();
                    }
                    break;
                    case 212:{
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(GoodActivity.class);
                        router.b();
                    }
                    break;
                    case 311:{
                        // 优惠券
                        cn.droidlover.xdroidmvp.j.a_2 router= cn.droidlover.xdroidmvp.j.a_2.c(d);
                        router.h(CouponActivity.class);
                        router.b();
                    }
                    break;
                    default:
                        break;
                }

            }else { // 其他类型跳转详情

                // Uses the same four values as the ad handling in g, but the id comes from
                // ContentId rather than JumpUrl, and for 50 ContentId is passed as the url.
                if(bean.PageLocation == 48){
                    cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                    router.h(CourseDetailsActivity.class);
                    router.f("id", bean.ContentId);
                    router.b();
                }else if (bean.PageLocation == 49){ //自习课程
                    cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                    router.h(SelfStudyDetailsActivity.class);
                    router.f("id", bean.ContentId);
                    router.b();
                }else if (bean.PageLocation == 183){
                    cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                    router.h(PublicCourseDetailsActivity.class);
                    router.f("id", bean.ContentId);
                    router.b();
                } else if (bean.PageLocation == 50){ //跳转h5
                    cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                    router.h(WebActivity.class);
                    // A fixed title is used here, unlike the ad path, which passes the ad's Title.
                    router.f("title", "内容");
                    router.f("url", bean.ContentId);
                    router.b();
                }
            }
        }
    }

    /**
     * Associates fragments with the tabs of a tab host. Every tab shows an
     * empty placeholder view as its content, and on a tab change the fragment
     * of the selected tab is attached to the container while the previous one
     * is detached.
     */
    public static class TabManager implements TabHost.OnTabChangeListener {
        /**
         * Supplies the support fragment manager for every transaction and the context for the
         * placeholder views and for fragment creation.
         */
        private final FragmentActivity activity;
        private final TabHost tabHost;
        private final int containerId;
        /**
         * Keyed by tab tag; onTabChanged looks up the selected tab here. A second addTab with the
         * same tag replaces the earlier entry.
         */
        private final HashMap<String, TabInfo> tabInfoMap = new HashMap<>();
        /**
         * The tab whose fragment is shown. It is null before the first selection, and onTabChanged
         * compares against it so that reselecting the same tab is skipped.
         */
        TabInfo currentTab;

        /**
         * Holds what is needed to create a tab's fragment on demand. fragment stays null until the
         * tab is first selected, unless addTab finds an existing fragment under the same tag.
         */
        static final class TabInfo {
            private final String tag;
            private final Class<?> clss;
            private final Bundle args;
            private Fragment fragment;

            TabInfo(String tag, Class<?> clss, Bundle args) {
                this.tag = tag;
                this.clss = clss;
                this.args = args;
            }
        }

        /**
         * Gives each tab a zero-size empty View, so the TabHost's own content area stays blank
         * while the fragments appear in containerId.
         */
        static class DummyTabContentFactory implements TabHost.TabContentFactory {
            private final Context context;

            public DummyTabContentFactory(Context context) {
                this.context = context;
            }

            @Override
            public View createTabContent(String tag) {
                View v = new View(context);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        }

        /**
         * Registers this object as the TabHost's listener at once, so selections made during later
         * addTab calls already reach onTabChanged.
         */
        public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
            this.activity = activity;
            this.tabHost = tabHost;
            this.containerId = containerId;
            tabHost.setOnTabChangedListener(this);
        }

        /**
         * The tag doubles as the fragment tag. The TabInfo is stored before tabHost.addTab because
         * adding the first tab can select it at once, and onTabChanged must then find its entry.
         */
        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            tabSpec.setContent(new DummyTabContentFactory(activity));
            String tag = tabSpec.getTag();

            TabInfo info = new TabInfo(tag, clss, args);
            // Picks up a fragment the fragment manager already holds under this tag, such as one
            // restored with saved state, so no second instance is created for the tab.
            info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Such a fragment is hidden at once and is shown again only when its tab is selected.
            // commitAllowingStateLoss lets the transaction run even after state has been saved.
            if (info.fragment != null && !info.fragment.isDetached()) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.hide(info.fragment);
                ft.commitAllowingStateLoss();
            }

            tabInfoMap.put(tag, info);
            tabHost.addTab(tabSpec);
        }

        @Override
        public void onTabChanged(String tabId) {
            // Returns null for a tag that was never added; then the current fragment is hidden,
            // nothing is shown and currentTab becomes null.
            TabInfo newTab = tabInfoMap.get(tabId);
            if (currentTab != newTab) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                if (currentTab != null && currentTab.fragment != null) {
                    ft.hide(currentTab.fragment);
                }
                if (newTab != null) {
                    // The fragment is created only on first selection, from the stored class name
                    // and args, and added to containerId under the tab tag. Later selections only
                    // show it again, so each tab keeps one fragment instance across switches.
                    if (newTab.fragment == null) {
                        newTab.fragment = Fragment.instantiate(activity,
                                newTab.clss.getName(), newTab.args);
                        ft.add(containerId, newTab.fragment, newTab.tag);
                    } else {
                        ft.show(newTab.fragment);
                    }
                }

                currentTab = newTab;
                ft.commitAllowingStateLoss();
                // Runs the committed transaction right away, so the new fragment is added before
                // onTabChanged returns.
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }
}
