/*
 * Submits a teaching-satisfaction questionnaire through postQuestionnaire with the session token.
 * The server's msg is passed to e().m().a, and e().exit() is called only when succ is true. The
 * chain applies the two g_2 calls and e().h() before W.
 */
package com.qd.onlineschool.presenter;

import cn.droidlover.xdroidmvp.h.g_2;
import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.ui.activity.TeachingSatisfactionActivity;
import com.qd.onlineschool.helper.UserSession;

public class TeachingSatisfactionPresenter extends g_2<TeachingSatisfactionActivity> {
    public void submitSatisfaction(String sTeacherId, String sCourseId, String sClassId, int iQuestion1, int iQuestion2, String sYearMonth, String sScoreType,String sQuestion, String sEvaluateTagIds, String sEvaluateContent) {
        ApiClient.getService()
                .postQuestionnaire(UserSession.getInstance().getToken(), sTeacherId, sClassId, sCourseId, iQuestion1, iQuestion2, sYearMonth, sScoreType, sQuestion, sEvaluateTagIds, sEvaluateContent)
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>b())
                .h(cn.droidlover.xdroidmvp.i.g_2.<OKResponse>h())
                .h(e().h())
                .W(new a_2<OKResponse>() {
                    @Override
                    protected void c(d_2 error) {
                        // An a() of 1 gives 无网络连接. Any other value gives 请求错误 plus getMessage().
                        if (error.a() == 1) {
                            e().m().a("无网络连接");
                        } else {
                            e().m().a("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse data) {
                        // "" + data.msg means a null msg reaches a as the text "null" instead of
                        // as null. msg is passed in both outcomes.
                        e().m().a("" + data.msg);
                        if (data.succ) {
                            e().exit();
                        }
                    }
                });
    }
}
