/*
 * Declares the HTTP contract the app uses for courses, open courses, orders, coupons, login and
 * registration, user profile, messages, tasks, points, delivery addresses, goods, questionnaires,
 * language tests and self-study exams, plus two calls to outside hosts. Retrofit turns each
 * annotated method into a request: the verb annotation sets method and path, @Query values go into
 * the URL, @Field values form a url-encoded body (allowed only under @FormUrlEncoded), @Part
 * builds a multipart body, and @Header("token") sends the caller's token. Many methods share one
 * path and differ only in the parameters they send, so the server tells them apart by which
 * parameters arrive. Responses are decoded into the model type named in each generic, mostly
 * inside an OKResponse envelope.
 */
package com.qd.onlineschool.network;

import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.AttentionBean;
import com.qd.onlineschool.model.BaseModel;
import com.qd.onlineschool.model.BranchSchoolBean;
import com.qd.onlineschool.model.CountryCodeBean;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.model.IntegralBean;
import com.qd.onlineschool.model.LanguageTestTimeBean;
import com.qd.onlineschool.model.LearnReportBean;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.MessageBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.model.SearchResultBean;
import com.qd.onlineschool.model.SelfStudyBean;
import com.qd.onlineschool.model.SmithExamBean;
import com.qd.onlineschool.model.TaskBean;
import com.qd.onlineschool.model.TaskCenterBean;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.model.TeachingSatisfactionBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.model.VersionBean;
import com.qd.onlineschool.model.WxBean;

import j.a.f_2;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface OnlineSchoolApi {

    /**
     * Shares /api/Coupon with getCouponsForCourse. Because status is a primitive int it is always
     * in the URL, so callers must pass a value the server accepts.
     */
    @GET("/api/Coupon")
    f_2<OKResponse<List<CouponBean>>> getCoupons(
            @Header("token") String token,
            @Query("status")int status
    );

    /**
     * If courseId is null, Retrofit drops that query and the request is identical to getCoupons
     * with the same status.
     */
    @GET("/api/Coupon")
    f_2<OKResponse<List<CouponBean>>> getCouponsForCourse(
            @Header("token") String token,
            @Query("courseId") String courseId,
            @Query("status") int status
    );

    /**
     * Sends no token, so anyone can list courses. All eight int filters are always sent, so a
     * caller wanting "no filter" must pass whatever value the server treats as such. Null
     * courseIds or keyword are omitted.
     */
    @GET("/api/Course")
    f_2<OKResponse<List<CourseBean>>> getCourseList(
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("courseType")int courseType,
            @Query("scoreType")int scoreType,
            @Query("subjectType")int subjectType,
            @Query("classType")int classType,
            @Query("studentType")int studentType,
            @Query("orderType")int orderType,
            @Query("courseIds")String courseIds,
            @Query("keyword")String keyword
    );

    /**
     * Same /api/Course path as the list call. Sending only id selects a single course, which the
     * server returns as one CourseBean instead of a list.
     */
    @GET("/api/Course")
    f_2<OKResponse<CourseBean>> getCourse(
            @Header("token") String token,
            @Query("id") String id
    );

    /**
     * Fetches a single open course by id without a token header.
     */
    @GET("/api/OpenCourse")
    f_2<OKResponse<CourseBean>> getOpenCourseById(@Query("id") String id);

    /**
     * DELETE sends the id in the query string because this request has no body.
     */
    @DELETE("/api/OpenCourse")
    f_2<OKResponse<CourseBean>> deleteOpenCourse(
            @Header("token") String token,
            @Query("id") String id
    );

    /**
     * The query key is spelled "keyWord" here but "keyword" on the other list calls, and it must
     * match exactly what the server reads.
     */
    @GET("/api/OpenCourse")
    f_2<OKResponse<List<CourseBean>>> getOpenCourseList(
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("type")int type,
            @Query("courseType")int courseType,
            @Query("subjectType")int subjectType,
            @Query("orderType")int orderType,
            @Query("keyWord")String keyWord
    );

    /**
     * Form POST carrying only the open course id. The token header identifies the user.
     */
    @FormUrlEncoded
    @POST("/api/OpenCourse")
    f_2<OKResponse<CourseBean>> postOpenCourse(
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * Same request as getCourse with classId added. A null classId is dropped, which reduces it to
     * a plain getCourse request.
     */
    @GET("/api/Course")
    f_2<OKResponse<CourseBean>> getCourseInClass(
            @Header("token") String token,
            @Query("id") String id,
            @Query("classId") String classId
    );

    /**
     * The status comes back as a raw String inside OKResponse, and the caller interprets it.
     * contentType is always sent.
     */
    @GET("/api/BuyCourseStatus")
    f_2<OKResponse<String>> getBuyCourseStatus(
            @Header("token") String token,
            @Query("courseId")String courseId,
            @Query("contentType")int contentType
    );

    /**
     * Returns the nested CourseBean.Catalogues type rather than a full course. A null classId is
     * omitted.
     */
    @GET("/api/Catalogue")
    f_2<OKResponse<CourseBean.Catalogues>> getCatalogue(
            @Header("token") String token,
            @Query("courseId") String courseId,
            @Query("classId") String classId
    );

    /**
     * Fetches the coupons that apply to one course.
     */
    @GET("/api/CourseCoupon")
    f_2<OKResponse<List<CouponBean>>> getCourseCoupons(
            @Header("token") String token,
            @Query("courseId") String courseId
    );

    /**
     * Uses a raw OKResponse type, so any data payload is left untyped. Form keys are sent exactly
     * as written in the annotations.
     */
    @FormUrlEncoded
    @POST("/api/CourseCoupon")
    f_2<OKResponse> postCourseCoupon(
            @Header("token") String token,
            @Field("CourserId") String courseId,
            @Field("CouponId") String couponId

    );

    /**
     * Both type and payType are always sent. The result is a String payload that the caller must
     * interpret.
     */
    @GET("/api/CourseOrder")
    f_2<OKResponse<String>> getCourseOrder(
            @Header("token") String token,
            @Query("orderNum") String orderNum,
            @Query("type") int type,
            @Query("payType") int payType
    );

    /**
     * Paged study tasks decoded as CourseBean items. type is always sent.
     */
    @GET("/api/StudyTask")
    f_2<OKResponse<List<CourseBean>>> getStudyTasks(
            @Header("token") String token,
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("type") int type
    );

    /**
     * Creates a course order. AssistCourseIds is one string, so several ids must already be joined
     * by the caller in the server's format. Null assist ids or a null coupon are left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/api/CourseOrder")
    f_2<OKResponse<OrderBean>> postCourseOrder(
            @Header("token") String token,
            @Field("CourseId") String courseId,
            @Field("AssistCourseIds") String assistCourseIds,
            @Field("CouponId") String couponId
    );

    /**
     * Creates an order for an open course and returns the resulting OrderBean.
     */
    @FormUrlEncoded
    @POST("/api/OpenCourseOrder")
    f_2<OKResponse<OrderBean>> postOpenCourseOrder(
            @Header("token") String token,
            @Field("OpenCourseId") String id
    );


    /**
     * Four methods post to /api/Login, each sending Type together with a different credential set:
     * MobileCode, WxKey and UnionId, QQKey, or PassWord. For example, password login sends
     * LoginName, AreaCode, PassWord and Type.
     */
    @FormUrlEncoded
    @POST("/api/Login")
    f_2<OKResponse<LoginBean>> postLogin(
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("MobileCode") String mobileCode,
            @Field("Type") int type
    );

    /**
     * WeChat variant of /api/Login, sending the key and union id instead of a phone number.
     */
    @FormUrlEncoded
    @POST("/api/Login")
    f_2<OKResponse<LoginBean>> postWxLogin(
            @Field("WxKey") String key,
            @Field("UnionId") String unionId,
            @Field("Type") int type
    );

    /**
     * QQ variant of /api/Login, sending only QQKey and Type.
     */
    @FormUrlEncoded
    @POST("/api/Login")
    f_2<OKResponse<LoginBean>> postQqLogin(
            @Field("QQKey") String key,
            @Field("Type") int type
    );

    /**
     * Password variant of /api/Login, which sends no MobileCode field.
     */
    @FormUrlEncoded
    @POST("/api/Login")
    f_2<OKResponse<LoginBean>> postLoginByPassword(
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("PassWord") String password,
            @Field("Type") int type
    );

    /**
     * Registration sends the password and the SMS code together, plus a Source string, and no Type
     * field.
     */
    @FormUrlEncoded
    @POST("/api/Register")
    f_2<OKResponse<LoginBean>> postRegister(
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("PassWord") String password,
            @Field("MobileCode") String code,
            @Field("Source") String source
    );

    /**
     * Sends a phone login (name, area code, SMS code, Type) together with AuthorizedKey and
     * UnionId so the server can link them. The result is decoded like a login.
     */
    @FormUrlEncoded
    @POST("/api/RelevanceAccount")
    f_2<OKResponse<LoginBean>> postRelevanceAccount(
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("MobileCode") String code,
            @Field("Type") int type,
            @Field("AuthorizedKey") String authorizedKey,
            @Field("UnionId") String unionId,
            @Field("Source") String source
    );

    /**
     * An absolute URL makes Retrofit ignore the base URL for this call.
     */
    @GET("https://api.school-service.example/country/getCountryCodeList")
    f_2<OKResponse<List<CountryCodeBean>>> getCountryCodeList();

    /**
     * Decoded into BaseModel rather than OKResponse. The int systemtype is always sent.
     */
    @GET("/api/Code")
    f_2<BaseModel> getVerificationCode(@Query("phone") String phoneNumber,
                                       @Query("systemtype") int systemtype,
                                       @Query("areaCode") String areaCode);

    /**
     * Absolute URL to the WeChat OAuth2 token endpoint. Its JSON is decoded straight into WxBean
     * because it does not use this server's OKResponse envelope. The app secret travels as a query
     * parameter.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    f_2<WxBean> getWxAccessToken(@Query("appid") String appId,
                                   @Query("secret") String secret,
                                   @Query("code") String code,
                                   @Query("grant_type") String grantType);

    /**
     * Server time is returned as a String, and parsing it is left to the caller.
     */
    @GET("/api/ServerDateTime")
    f_2<OKResponse<String>> getServerDateTime();

    /**
     * The Java parameter clenets is sent under the query key "clents". Both ints are always in the
     * URL.
     */
    @GET("/api/Version")
    f_2<OKResponse<VersionBean>> getVersion(
            @Query("clents") int clenets,
            @Query("version") int version
    );

    /**
     * Loads the profile for the user whose token is sent.
     */
    @GET("/api/UserInfo")
    f_2<OKResponse<UserInfo>> getUserInfo(
            @Header("token") String token
    );

    /**
     * Strings that are null are left out of the body. Integral, NoReadMessageCount and
     * IsPushMessage are primitives, though, so they are sent on every update, the boolean as
     * "true" or "false". Callers must therefore pass current values even when changing only a
     * name.
     */
    @FormUrlEncoded
    @POST("/api/UserInfo")
    f_2<BaseModel> updateUserInfo(
            @Header("token") String token,
            @Field("HeadUrl") String headUrl,
            @Field("NickName") String NickName,
            @Field("MobileNumber") String mobileNumber,
            @Field("Integral")int integral,
            @Field("RealName") String realName,
            @Field("EnglishName")String englishName,
            @Field("Sex")String sex,
            @Field("Birthday") String birthday,
            @Field("Region") String region,
            @Field("School") String school,
            @Field("Grade") String grade,
            @Field("TestSubjects") String testSubjects,
            @Field("TargetScore")String targetScore,
            @Field("PlanExamTime") String planExamTime,
            @Field("NoReadMessageCount") int noReadMessageCount,
            @Field("IsPushMessage")boolean isPushMessage
    );

    @Multipart
    @POST("/api/Image")
    f_2<BaseModel> uploadImage(
            @Header("token") String token,
            @Part MultipartBody.Part file
    );

    /**
     * Deletes by orderNumber in the query string. The result is an untyped OKResponse.
     */
    @DELETE("/api/Order")
    f_2<OKResponse> deleteOrder(
            @Header("token") String token,
            @Query("orderNumber") String orderNumber
    );

    /**
     * Paged by page only, so the page size is chosen by the server.
     */
    @GET("/api/Messages")
    f_2<OKResponse<List<MessageBean>>> getMessages(@Header("token") String token,
                                                   @Query("page") int page);

    /**
     * A PUT with a form body that carries just the message Id.
     */
    @FormUrlEncoded
    @PUT("/api/Messages")
    f_2<OKResponse> putMessage(@Header("token") String token,
                               @Field("Id") String id);

    /**
     * Sends no token header. The request carries only the login name, area code, new password and
     * SMS code.
     */
    @FormUrlEncoded
    @POST("/api/ChangePassword")
    f_2<OKResponse> postChangePassword(
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("PassWord") String passWord,
            @Field("MobileCode") String mobileCode
    );

    /**
     * Paged order list. type and status are always sent as filters.
     */
    @GET("/api/Order")
    f_2<OKResponse<List<OrderBean>>> getOrders(
            @Header("token") String token,
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("type") int type,
            @Query("status")int status
    );

    /**
     * Here type is a String, unlike the int type fields elsewhere, so it is sent as the text the
     * caller gives.
     */
    @GET("/api/OrderCallBack")
    f_2<OKResponse<OrderBean>> getOrderCallBack(
            @Header("token") String token,
            @Query("orderNum")String orderNum ,
            @Query("type")String type
    );

    /**
     * Logs viewing of a course, schedule or video. Type and Client are always sent, while null ids
     * are dropped.
     */
    @FormUrlEncoded
    @POST("/api/WatchLog")
    f_2<OKResponse> postWatchLog(
            @Header("token") String token,
            @Field("Type") int type,
            @Field("CourseId") String courseId,
            @Field("ScheduleId") String scheduleId,
            @Field("VideoId") String videoId,
            @Field("Client")int client
    );

    /**
     * WatchTime is a long and goes out as a decimal string; its unit is whatever the caller
     * measures.
     */
    @FormUrlEncoded
    @POST("/api/History")
    f_2<OKResponse> postHistory(
            @Header("token") String token,
            @Field("ContentType") int contentType,
            @Field("ContentId") String contentId,
            @Field("WatchTime") long watchTime
    );

    /**
     * Sends no token. The user is named only by the UserId field, so this works for visitors when
     * UserId is null, since null fields are omitted.
     */
    @FormUrlEncoded
    @POST("/api/BrowseData")
    f_2<OKResponse> postBrowseData(
            @Field("PVId") String pvId,
            @Field("UVId") String uvId,
            @Field("Module") int module,
            @Field("Page") int page,
            @Field("PageParam") int pageParam,
            @Field("UserId") String userId,
            @Field("Client") int client
    );

    /**
     * Paged collection list filtered by type.
     */
    @GET("/api/Collection")
    f_2<OKResponse<List<AttentionBean>>> getCollectionList(
            @Header("token") String token,
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("type")int type
    );

    /**
     * Adds a collection entry from a content type and a content id.
     */
    @FormUrlEncoded
    @POST("/api/Collection")
    f_2<OKResponse> postCollection(
            @Header("token") String token,
            @Field("Type")int type,
            @Field("ContentId")String contentId
    );

    /**
     * Here the id is an int sent under the capitalised query key "Id", unlike the String content
     * ids used when adding.
     */
    @DELETE("/api/Collection")
    f_2<OKResponse> deleteCollection(
            @Header("token") String token,
            @Query("Id")int id
    );

    /**
     * Paged list of the user's tasks.
     */
    @GET("/api/MyTask")
    f_2<OKResponse<List<TaskBean>>> getMyTasks(
            @Header("token") String token,
            @Query("page")int page,
            @Query("limit")int limit
    );

    /**
     * The TaskId int is always sent, while a null ContentId is dropped.
     */
    @PUT("/api/MyTask")
    @FormUrlEncoded
    f_2<OKResponse> putMyTask(
            @Header("token") String token,
            @Field("TaskId")int taskId,
            @Field("ContentId")String contentId
    );

    /**
     * The time range is two free-form Strings, so their format must be what the server parses.
     */
    @GET("/api/TaskCenter")
    f_2<OKResponse<List<TaskCenterBean>>> getTaskCenter(
            @Header("token") String token,
            @Query("beginTime")String beginTime,
            @Query("endTime")String endTime
    );

    /**
     * Paged history of points entries.
     */
    @GET("/api/Integral")
    f_2<OKResponse<List<IntegralBean>>> getIntegralList(
            @Header("token") String token,
            @Query("page")int page,
            @Query("limit")int limit
    );

    /**
     * Sends the points entry Id in a PUT form body.
     */
    @PUT("/api/Integral")
    @FormUrlEncoded
    f_2<OKResponse> putIntegral(
            @Header("token") String token,
            @Field("Id")int id
    );

    /**
     * Returns all addresses for the token's user, with no paging.
     */
    @GET("/api/DeliveryAddress")
    f_2<OKResponse<List<AddressBean>>> getDeliveryAddresses(
            @Header("token") String token
    );

    /**
     * Deletes by a String id in the query under key "Id".
     */
    @DELETE("/api/DeliveryAddress")
    f_2<OKResponse> deleteDeliveryAddress(
            @Header("token") String token,
            @Query("Id")String addressId
    );

    /**
     * Default is a primitive boolean, so it is always sent as "true" or "false".
     */
    @POST("/api/DeliveryAddress")
    @FormUrlEncoded
    f_2<OKResponse> postDeliveryAddress(
            @Header("token") String token,
            @Field("Name") String name,
            @Field("Phone")String phone,
            @Field("Region")String region,
            @Field("DetailedAddress") String detailedAddress,
            @Field("Default")boolean isDefault
    );

    /**
     * Same fields as postDeliveryAddress plus Id, which selects the address to replace.
     */
    @PUT("/api/DeliveryAddress")
    @FormUrlEncoded
    f_2<OKResponse> putDeliveryAddress(
            @Header("token") String token,
            @Field("Id") String addressId,
            @Field("Name") String name,
            @Field("Phone")String phone,
            @Field("Region")String region,
            @Field("DetailedAddress") String detailedAddress,
            @Field("Default")boolean isDefault
    );

    /**
     * Shares /api/Goods with getGoodsList. Sending id alone returns one GoodBean, and no token is
     * needed.
     */
    @GET("/api/Goods")
    f_2<OKResponse<GoodBean>> getGoodsById(
            @Query("id")String id
    );

    /**
     * AnswersJson is a string of JSON the caller has already serialised and is sent as one form
     * field. The Java parameter lable maps to the key "Label".
     */
    @POST("/api/Questionnaire")
    @FormUrlEncoded
    f_2<OKResponse> postQuestionnaire(
            @Header("token") String token,
            @Field("OrderNumber")String orderNumber,
            @Field("ClassId")String classId,
            @Field("CourseId") String courseId,
            @Field("QuestionGroupId")int questionGroupId,
            @Field("Score")int score,
            @Field("StartTime")String startTime,
            @Field("EndTime")String endTime,
            @Field("FeedBook")String feedBook,
            @Field("Label")String lable,
            @Field("AnswersJson")String answersJson
    );

    /**
     * Looks up the questionnaire for one order number.
     */
    @GET("/api/Questionnaire")
    f_2<OKResponse<TeachingSatisfactionBean>> getQuestionnaire(
            @Header("token") String token,
            @Query("orderNumber") String orderNumber
    );

    /**
     * Paged goods list. A null keyword is left out.
     */
    @GET("/api/Goods")
    f_2<OKResponse<List<GoodBean>>> getGoodsList(
            @Query("page")int page,
            @Query("limit")int limit,
            @Query("type")int type,
            @Query("orderType")int orderType,
            @Query("keyword")String keyword
    );

    /**
     * Count and the address id are ints and always sent. The address id goes under the key
     * "AddessId" exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/GoodsOrder")
    f_2<OKResponse<OrderBean>> postGoodsOrder(
            @Header("token") String token,
            @Field("GoodsId")String id,
            @Field("Count")int goodCount,
            @Field("AddessId")int addressId
    );

    /**
     * Sending only id selects one staff member on the shared /api/EicStaff path.
     */
    @GET("/api/EicStaff")
    f_2<OKResponse<TeacherBean>> getEicStaff(
            @Header("token") String token,
            @Query("id") String id
    );

    /**
     * Paged staff list. All int filters are always sent.
     */
    @GET("/api/EicStaff")
    f_2<OKResponse<List<TeacherBean>>> getEicStaffList(
            @Header("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("courseType") int courseType,
            @Query("subjectType") int subjectType,
            @Query("filialeType") int filialeType,
            @Query("keyword") String keyword
    );

    /**
     * The Java name contentId is sent under the form key "Id".
     */
    @FormUrlEncoded
    @POST("/api/LanguageTest")
    f_2<OKResponse> postLanguageTest(
            @Header("token") String token,
            @Field("Id") String contentId
    );

    /**
     * Returns a Boolean inside OKResponse for the given content id.
     */
    @GET("/api/CollectionStatus")
    f_2<OKResponse<Boolean>> getCollectionStatus(
            @Header("token") String token,
            @Query("contentId") String contentId
    );

    /**
     * ScoreJson is a JSON string the caller has already serialised.
     */
    @FormUrlEncoded
    @POST("/api/SubmitScore")
    f_2<OKResponse> postSubmitScore(
            @Header("token") String token,
            @Field("CourseType") int courseType,
            @Field("ScoreJson") String scoreJson

    );

    /**
     * The int coursType is always sent, while a null testType or date is dropped.
     */
    @GET("/api/LanguageTest")
    f_2<OKResponse<List<LanguageTestTimeBean>>> getLanguageTestTimes(
            @Header("token") String token,
            @Query("coursType") int coursType,
            @Query("testType") String testType,
            @Query("date") String date
    );

    /**
     * Requests the page content entries for one page type id.
     */
    @GET("/api/PageInfo")
    f_2<OKResponse<List<PageInfoBean>>> getPageInfo(@Query("pageTypeId") int pageTypeId);

    /**
     * Sends no token. contentType is always sent.
     */
    @GET("/api/Search")
    f_2<OKResponse<List<SearchResultBean>>> searchContent(
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("contentType") int contentType
    );

    /**
     * Returns the nested CourseBean.CourseClasses items for a course.
     */
    @GET("/api/CourseClass")
    f_2<OKResponse<List<CourseBean.CourseClasses>>> getCourseClasses(
            @Header("token") String token,
            @Query("courseId") String courseId,
            @Query("orderType") int orderType
    );

    /**
     * Posts the chosen class for a course.
     */
    @FormUrlEncoded
    @POST("/api/ChoiceClass")
    f_2<OKResponse> postChoiceClass(
            @Header("token") String token,
            @Field("CourseId") String courseId,
            @Field("ClassId") String classId
    );

    /**
     * RemindTime is a String, so its format must match what the server parses.
     */
    @FormUrlEncoded
    @POST("/api/ChoiceClassRemind")
    f_2<OKResponse> postChoiceClassRemind(
            @Header("token") String token,
            @Field("CourseId") String courseId,
            @Field("CourseTitle") String courseTitle,
            @Field("RemindTime") String remindTime
    );

    /**
     * Takes no parameters and sends no token.
     */
    @GET("/api/Enum")
    f_2<OKResponse<List<EnumBean>>> getEnums();

    /**
     * Takes no parameters and sends no token.
     */
    @GET("/api/BranchSchool")
    f_2<OKResponse<List<BranchSchoolBean>>> getBranchSchools();

    /**
     * Carries the token of the current account together with a new login name, area code and SMS
     * code.
     */
    @FormUrlEncoded
    @POST("/api/ChangeAccount")
    f_2<OKResponse> postChangeAccount(
            @Header("token") String token,
            @Field("LoginName") String loginName,
            @Field("AreaCode") String areaCode,
            @Field("MobileCode") String mobileCode
    );

    /**
     * Submits one redeem code for the token's user.
     */
    @FormUrlEncoded
    @POST("/api/RedeemCode")
    f_2<OKResponse> postRedeemCode(
            @Header("token") String token,
            @Field("RedeemCode") String redeemCode
    );

    /**
     * Fetches the learning reports for one class.
     */
    @GET("/api/LearnReport")
    f_2<OKResponse<List<LearnReportBean>>> getLearnReport(
            @Header("token") String token,
            @Query("classId") String classId
    );

    /**
     * The Java parameter id is sent under the query key "contentId". The result is a String.
     */
    @GET("/api/SmithJobReview")
    f_2<OKResponse<String>> getSmithJobReview(
            @Header("token") String token,
            @Query("contentId") String id
    );

    /**
     * Shares /api/SelfStudyExam with the list call. Only id is sent, and no token.
     */
    @GET("/api/SelfStudyExam")
    f_2<OKResponse<SelfStudyBean>> getSelfStudyExam(
            @Query("id") String id
    );

    /**
     * Paged list with seven int filters that are always sent. A null keyword is omitted.
     */
    @GET("/api/SelfStudyExam")
    f_2<OKResponse<List<SelfStudyBean>>> getSelfStudyExamList(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("type") int type,
            @Query("lableType") int lableType,
            @Query("courseType") int courseType,
            @Query("subjectType") int subjectType,
            @Query("subjectLable") int subjectLable,
            @Query("orderType") int orderType,
            @Query("keyword") String keyword
    );

    /**
     * Returns a String for the given content and room. contentType is always sent.
     */
    @GET("/api/BJYSign")
    f_2<OKResponse<String>> getBjySign(
            @Header("token") String token,
            @Query("contentId")String contentId,
            @Query("contentType")int contentType,
            @Query("roomId")String roomId
    );

    /**
     * JobId is an int, while ScheduleId and ClassType are Strings.
     */
    @FormUrlEncoded
    @POST("/api/SmithExam")
    f_2<OKResponse<SmithExamBean>> postSmithExam(
            @Header("token") String token,
            @Field("JobId") int jobId,
            @Field("ScheduleId") String scheduleId,
            @Field("ClassType") String classType
    );

    /**
     * The result is a String for one language test id.
     */
    @GET("/api/SmithMockExam")
    f_2<OKResponse<String>> getSmithMockExam(
            @Header("token") String token,
            @Query("languageTestId") String languageTestId
    );
}
