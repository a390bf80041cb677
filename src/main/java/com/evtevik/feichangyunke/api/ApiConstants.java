/*
 * Collects every server endpoint the app calls as compile-time String constants. Most are built by
 * appending a relative path to URL_ROOT, and a few are built on URL_ROOT_YUNKE. Each value is a
 * constant expression, so the finished string is inlined into callers at compile time, and
 * changing a root means recompiling the code that reads it. REST paths sit under bsyx/api or
 * bsyx/system and web pages under bsyx/statics/html. Version checks and banner statistics use
 * absolute addresses on a separate host.
 */
package com.evtevik.feichangyunke.api;

public class ApiConstants {


    /**
     * This is a compile-time int with no reference inside this class, so its meaning comes from
     * the code that reads it.
     */
    public final static int PROJECT_TYPE = 2;

    /**
     * This is the base for most constants below. It ends in a slash, so each appended path starts
     * without one and the join gives a single separator. For example, URL_UPLOAD becomes this root
     * followed directly by bsyx/api/upload.
     */
    public final static String URL_ROOT = "https://app.school-service.example/";

    /**
     * This second base is used only for the api/JpClass paths. Its paths start with api/ rather
     * than bsyx/, so a path from one root does not work on the other.
     */
    public final static String URL_ROOT_YUNKE = "http://203.0.113.29:88/";




    /**
     * No constant in this class is built from this base, so it is only used as given by whatever
     * code reads it.
     */
    public final static String URL_KCHKADDRESS = "http://cqoss.xstore.ctyun.cn/nas/";

    public final static String URL_UPLOAD = URL_ROOT + "bsyx/api/upload";

    public final static String URL_WRONG_TOPIC = URL_ROOT + "bsyx/api/mistakesSubject";

    //用户模块
    public final static String URL_GETFORGETPASSWORDCODE = URL_ROOT + "bsyx/api/getForgetPasswordCode";
    public final static String URL_SETPASSWORDE = URL_ROOT + "bsyx/api/setPassword";
    public final static String URL_GETLOGINCODE = URL_ROOT + "bsyx/api/getLoginCode";
    public final static String URL_LOGINBYPHONE = URL_ROOT + "bsyx/api/loginByPhone";
    public final static String URL_LOGINBYPHONECODE = URL_ROOT + "bsyx/api/loginByPhoneCode";
    public final static String URL_UPDATEPASSWORDE = URL_ROOT + "bsyx/api/updatePassword";
    public final static String URL_GETSUBJECTRIGHT = URL_ROOT + "bsyx/api/getSubjectRight";
    public final static String URL_ALLSUBJECTRIGHTS = URL_ROOT + "bsyx/api/allSubjectRights";
    public final static String URL_GETUPDATEPASSWORDCODE = URL_ROOT + "bsyx/api/getUpdatePasswordCode";
    public final static String URL_CHECKCODE = URL_ROOT + "bsyx/api/checkCode";
    public final static String URL_RESETPASSWORD = URL_ROOT + "bsyx/api/resetPassword";
    public final static String URL_GETSYSTEMTIMESTAMP = URL_ROOT + "bsyx/api/getSystemTimestamp";


    //教材分类
    public final static String URL_GETALLSUBJECT = URL_ROOT + "bsyx/api/getAllSubject";
    public final static String URL_GETALLCHILDBYCHAPTER = URL_ROOT + "bsyx/api/getAllChildByChapter";
    /**
     * These two chapter lookups switch to URL_ROOT_YUNKE, while the subject and chapter calls
     * around them stay on URL_ROOT. Moving either server only affects the constants built on its
     * own root.
     */
    public final static String URL_GETCLASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/chapterchildren";
    public final static String URL_GETONELASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/chapter";

    public final static String URL_GETALLCLASSIFYBYSUBJECT = URL_ROOT + "bsyx/api/getAllClassifyBySubject";
    public final static String URL_GETALLINFOBYCLASSIFY = URL_ROOT + "bsyx/api/getAllInfoByClassify";
    public final static String URL_GETALLKNOWLEDGEBYINFO = URL_ROOT + "bsyx/api/getAllKnowledgeByInfo";
    public final static String URL_GETALLCHAPTERSBYINFO = URL_ROOT + "bsyx/api/getAllChaptersByInfo";
    public final static String URL_GETALLKNOWLEDGEBYCHAPTER = URL_ROOT + "bsyx/api/getAllKnowledgeByChapter";
    public final static String URL_GETCOURSEQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getCourseQuestionByKnowledge";
    public final static String URL_GETALLAUTONOMOUSSUBJECT = URL_ROOT + "bsyx/api/getAllAutonomousSubject";
    public final static String URL_GETALLFAMOUSSUBJECT = URL_ROOT + "bsyx/api/getAllFamousSubject";
    public final static String URL_GETAUTOQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getAutoQuestionByKnowledge";
    public final static String URL_GETAUTOQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getAutoQuestionByChapter";
    public final static String URL_GETFAMOUSQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getFamousQuestionByKnowledge";
    public final static String URL_GETFAMOUSQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getFamousQuestionByChapter";
    public final static String URL_GETJOINSTATUS = URL_ROOT + "bsyx/api/getJoinStatus";
    /**
     * Unlike its neighbours, this path sits under bsyx/system/topicExamination rather than
     * bsyx/api, as do URL_GETPRIMARYPAPER and URL_SELECTEXAMINATION. It is a separate constant
     * from URL_HISTORYSCHEDULEE, which holds bsyx/api/historySchedule.
     */
    public final static String URL_TOPICEXAMINATIONHISTORYSCHEDULEE = URL_ROOT + "bsyx/system/topicExamination/historySchedule";
    public final static String URL_GETPRIMARYPAPER = URL_ROOT + "bsyx/system/topicExamination/getPrimaryPaper";
    public final static String URL_TESTSUBMIT = URL_ROOT + "bsyx/api/testSubmit";
    public final static String URL_SELECTEXAMINATION = URL_ROOT + "bsyx/system/topicExamination/selectExamination";

    //私有课堂
    public final static String URL_GETSERIESCLASSLIST = URL_ROOT_YUNKE + "api/JpClass/list";
    public final static String URL_GETSERIESCLASSCSUBJECT = URL_ROOT_YUNKE + "api/JpClass/subject";
    public final static String URL_GETSERIESCLASSCATEGORY = URL_ROOT_YUNKE + "api/JpClass/category";
    public final static String URL_GETSERIESCLASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/detail";


    //错题系统
    public final static String URL_ADDMISTAKESQUESTION = URL_ROOT + "bsyx/api/addMistakesQuestion";
    /**
     * Paged lists end in ByPage, while listMessageCount and delMessage sit beside them as plain
     * bsyx/api paths. Any page number or size travels with the request, not in these strings.
     */
    public final static String URL_GETMISTAKESQUESTIONSBYPAGE = URL_ROOT + "bsyx/api/getMistakesQuestionsByPage";
    public final static String URL_FINDQUESTIONS = URL_ROOT + "bsyx/api/findQuestions";
    public final static String URL_MISTAKESQUESTIONDETAILS = URL_ROOT + "bsyx/api/mistakesQuestionDetails";
    public final static String URL_DELMESSAGE = URL_ROOT + "bsyx/api/delMessage";
    public final static String URL_LISTMESSAGEBYPAGE = URL_ROOT + "bsyx/api/listMessageByPage";
    public final static String URL_LISTMESSAGECOUNT = URL_ROOT + "bsyx/api/listMessageCount";
    public final static String URL_LISTSTUDENTCLASS = URL_ROOT + "bsyx/api/listStudentClass";

    //环形图
    public final static String URL_GETQUESTIONBANKREPORT = URL_ROOT + "bsyx/api/getQuestionBankReport";
    public final static String URL_GETTESTINGREPORT = URL_ROOT + "bsyx/api/getTestingReport";

    // 精品推荐模块
    public final static String URL_GETRECOMMENDTYPE = URL_ROOT + "bsyx/api/getRecommendType";
    public final static String URL_GETRECOMMENDTYPETREE = URL_ROOT + "bsyx/api/getRecommendTypeTree";
    public final static String URL_LISTRECOMMENDS = URL_ROOT + "bsyx/api/listRecommends";
    public final static String URL_LISTRECOMMENDSBYPAGE = URL_ROOT + "bsyx/api/listRecommendsByPage";
    public final static String URL_GETRECOMMENDDETAIL = URL_ROOT + "bsyx/api/getRecommendDetail";
    public final static String URL_FINDRECOMMENDCATEGORYS = URL_ROOT + "bsyx/api/findRecommendCategorys";
    public final static String URL_FINDALLRECOMMENDCATEGORYS = URL_ROOT + "bsyx/api/findAllRecommendCategorys";
    public final static String URL_GETCATEGORYS = URL_ROOT + "bsyx/api/getCategorys";
    public final static String URL_LISTBANNERST = URL_ROOT + "bsyx/api/listBanners";
    public final static String URL_DISCOVERLIST = URL_ROOT + "bsyx/api/discoverList";

    //成长记录
    public final static String ME_GET_GRADE = URL_ROOT + "bsyx/api/getGrade";//查询成绩信息
    public final static String ME_GROWTH_RECORD_ADD = URL_ROOT + "bsyx/api/addGrowthRecord";//增加成长记录
    public final static String ME_GROWTH_RECORD_LIST = URL_ROOT + "bsyx/api/listGrowthRecordByPage";//成长记录分页
    public final static String ME_INPUT_TEST = URL_ROOT + "bsyx/api/addScore";//录入考试成绩
    public final static String ME_TOSCORE = URL_ROOT + "bsyx/api/toScore";//查询所有科目及总分
    public final static String ME_TEST_GET_SUBJECT = URL_ROOT + "bsyx/api/getSubject";//查询科目列表
    public final static String ME_TEST_GET_CHART = URL_ROOT + "bsyx/api/getHistogram";//查询图表数据
    public final static String ME_TEST_LIST = URL_ROOT + "bsyx/api/listTestReportByPage";//考试成绩列表


    // 在线课程模块
    public final static String URL_LISTEXCELLENTCOURSES = URL_ROOT + "bsyx/api/listExcellentCourses";
    public final static String URL_LISTEXCELLENTCOURSESBYPAGE = URL_ROOT + "bsyx/api/listExcellentCoursesByPage";
    public final static String URL_GETEXCELLENTCOURSESDETAIL = URL_ROOT + "bsyx/api/getExcellentCoursesDetail";

    // 在线课程空间
    public final static String URL_MYCOLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/myCollectionBizCourses";
    public final static String URL_LISTFINISHINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listFinishInClassTestByPage";
    public final static String URL_LISTINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listInClassTestByPage";
    public final static String URL_INCLASSTESTSUBMITS = URL_ROOT + "bsyx/api/inClassTestSubmit";
    public final static String URL_INCLASSTESTDETAILS = URL_ROOT + "bsyx/api/inClassTestDetails";

    //获取H5系列
    public final static String URL_MSGDETAILHTML = URL_ROOT + "/bsyx/statics/html/xxzyxq.html";//消息详情
    /**
     * These pages are served from bsyx/statics/html rather than the bsyx/api paths. The constants
     * hold only the page address, without any query string.
     */
    public final static String URL_CKHKHTML = URL_ROOT + "bsyx/statics/html/ckhk.html";//查看回看
    public final static String URL_CZXQHTML = URL_ROOT + "bsyx/statics/html/czxq.html";//错题详情
    public final static String URL_TJKCHTML = URL_ROOT + "bsyx/statics/html/tjkc.html";//推荐课程
    public final static String URL_XXXQHTML = URL_ROOT + "bsyx/statics/html/xxxq.html";//消息详情
    public final static String URL_TJXQHTML = URL_ROOT + "bsyx/statics/html/tjxq.html";//推荐详情
    /**
     * This is a separate page from URL_TJXQHTML, kept as its own constant so the two can change
     * independently.
     */
    public final static String URL_TJXQSHARE = URL_ROOT + "bsyx/statics/html/tjxqShare.html";//分享推荐详情


    // 在线课程首页
    public final static String URL_FABULOUSCOURSES = URL_ROOT + "bsyx/api/fabulousCourses";
    public final static String URL_DEFABULOUSCOURSES = URL_ROOT + "bsyx/api/deFabulousCourses";
    public final static String URL_COMMENTCOURSES = URL_ROOT + "bsyx/api/commentCourses";
    public final static String URL_FINDCOMMENTCOURSES = URL_ROOT + "bsyx/api/findCommentCourses";
    public final static String URL_COLLECTIONCOURSES = URL_ROOT + "bsyx/api/collectionCourses";
    public final static String URL_DECOLLECTIONCOURSES = URL_ROOT + "bsyx/api/deCollectionCourses";

    // 在线课程首页
    public final static String URL_FABULOUSRECOMMEND = URL_ROOT + "bsyx/api/fabulousRecommend";
    public final static String URL_DEFABULOUSRECOMMEND = URL_ROOT + "bsyx/api/deFabulousRecommend";
    public final static String URL_COMMENTRECOMMEND = URL_ROOT + "bsyx/api/commentRecommend";
    public final static String URL_FINDCOMMENTRECOMMEND = URL_ROOT + "bsyx/api/findCommentRecommend";
    public final static String URL_COLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/collectionRecommend";
    public final static String URL_DECOLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/deCollectionRecommend";
    public final static String URL_MYCOLLECTIONCOURSES = URL_ROOT + "bsyx/api/myCollectionCourses";
    public final static String URL_MYCOLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/myCollectionRecommend";

    public final static String URL_VEWCOURSES = URL_ROOT + "bsyx/api/vewCourses";
    public final static String URL_RELEVANTCOURSES = URL_ROOT + "bsyx/api/relevantCourses";
    // 在线课程空间
    public final static String URL_DECOLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/deCollectionBizCourses";
    public final static String URL_COLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/collectionBizCourses";
    public final static String URL_MISTAKESKNOWLEDGE = URL_ROOT + "bsyx/api/mistakesKnowledge";
    public final static String URL_MISTAKESCHAPTER = URL_ROOT + "bsyx/api/mistakesChapter";
    /**
     * This statistics group all sits on URL_ROOT under bsyx/api. It is kept apart from the
     * ring-chart report endpoints earlier, which use getQuestionBankReport and getTestingReport.
     */
    public final static String URL_VIDEOREPORTR = URL_ROOT + "bsyx/api/videoReport";
    public final static String URL_SINGLETYPESTATISTICS = URL_ROOT + "bsyx/api/singleTypeStatistics";
    public final static String URL_SUBTYPESTATISTICS = URL_ROOT + "bsyx/api/subTypeStatistics";
    public final static String URL_SUBJECTSTATISTICS = URL_ROOT + "bsyx/api/subjectStatistics";
    public final static String URL_REEPORTRESULT = URL_ROOT + "bsyx/api/reportResult";
    public final static String URL_CHECKPOINTMAINSTATISTICS = URL_ROOT + "bsyx/api/checkpointMainStatistics";

    public final static String URL_GETSETPASSWORDCODE = URL_ROOT + "bsyx/api/getSetPasswordCode";  //注册获取短信验证码
    public final static String URL_FINDHELPS = URL_ROOT + "bsyx/api/findHelps"; //帮助下属列表和分类
    public final static String URL_GETHELPINFO = URL_ROOT + "bsyx/api/getHelpInfo"; //帮助详情查看
    public final static String URL_PARENTSINFORMATION = URL_ROOT + "bsyx/api/parentsInformation"; //家长详情
    public final static String URL_PERSONALINFORMATION = URL_ROOT + "bsyx/api/personalInformation";  //个人详情
    public final static String URL_UPDATEBASICINFORMATION = URL_ROOT + "bsyx/api/updateBasicInformation"; //基本信息修改
    public final static String URL_LEARNINFORMATION = URL_ROOT + "bsyx/api/learnInformation"; //学习信息详情
    public final static String URL_UPDATELEARNINFORMATION = URL_ROOT + "bsyx/api/updateLearnInformation"; //学习信息修改
    public final static String URL_FACERECOGNITIONINFORMATION = URL_ROOT + "bsyx/api/faceRecognitionInformation"; //人脸识别信息详情
    public final static String URL_UPDATEFACEINFORMATION = URL_ROOT + "bsyx/api/updateFaceInformation"; //人脸识别信息修改
    public final static String URL_PRIVACYAGREEMENT = URL_ROOT + "bsyx/api/privacyAgreement"; //隐私协议信息
    public final static String URL_DELGROWTHRECORD = URL_ROOT + "bsyx/api/delGrowthRecord"; //删除成长记录
    public final static String URL_GROWTHRECORDDETAILS = URL_ROOT + "bsyx/api/growthRecordDetails"; //成长记录详情
    public final static String URL_ASKFORLEAVE = URL_ROOT + "bsyx/api/askForLeave";  //我的请假
    public final static String URL_LOOKBACK = URL_ROOT + "bsyx/api/lookBack";  //历史排课中心的查看回看
    public final static String URL_COMPLETEOFFLINEWORK = URL_ROOT + "bsyx/api/completeOfflineWork"; //标记提交线下作业
    public final static String URL_CHECKQUESTION = URL_ROOT + "bsyx/api/checkQuestion"; //作业/自考题查阅接口
    public final static String URL_GETEXAMINATIONDETAIL = URL_ROOT + "bsyx/api/getExaminationDetail"; //获取题库详情
    public final static String URL_BASICINFORMATION = URL_ROOT + "bsyx/api/basicInformation"; //基本信息
    public final static String URL_CHECKCHANGEPHONECODE = URL_ROOT + "bsyx/api/checkChangePhoneCode"; //验证原手机号
    public final static String URL_QUERYGRAPHSTATISTICS = URL_ROOT + "bsyx/api/queryGraphStatistics"; //图表报告查询条形统计
    public final static String URL_QUERYEXAMSTATISTICS = URL_ROOT + "bsyx/api/queryExamStatistics"; //附加报告题库成绩统计曲线
    public final static String URL_FINDCHECKPOINTINFOSO = URL_ROOT + "bsyx/api/findCheckpointInfos"; //查阅下属课程对应考点
    public final static String URL_ALLMAINSTATISTICS = URL_ROOT + "bsyx/api/allMainStatistics"; //单选、分项、总体统计
    public final static String URL_RECODE = URL_ROOT + "bsyx/api/recode"; //录制线下作业
    public final static String URL_GETWORKCALENDARDATA = URL_ROOT + "bsyx/api/getWorkCalendarData"; //我的作业日历数据
    public final static String URL_GETHISTORYSCHEDULESUBJECT = URL_ROOT + "bsyx/api/getHistoryScheduleSubject";  //历史排课的科目列表
    public final static String URL_HISTORYSCHEDULEE = URL_ROOT + "bsyx/api/historySchedule"; //历史排课中心
    public final static String URL_GETCOURSECALENDARDATA = URL_ROOT + "bsyx/api/getCourseCalendarData"; //我的课程日历数据
    public final static String URL_FINDQUESTIONTYPESTATISTICS = URL_ROOT + "bsyx/api/findQuestionTypeStatistics"; //获取练习题情况报告
    public final static String URL_GETRESOLVE = URL_ROOT + "bsyx/api/getResolve"; //获取解析
    public final static String URL_HISTORYWORK = URL_ROOT + "bsyx/api/historyWork"; //历史作业
    public final static String URL_VIEWOFFLINEWORK = URL_ROOT + "bsyx/api/viewOfflineWork"; //查看线下作业
    /**
     * This is an absolute address on a separate host, not derived from URL_ROOT. Changing the root
     * leaves version checks and the banner click count below unaffected.
     */
    public final static String URL_CHECKVERSION = "http://update.app-portal.example/index/index/checkVersion"; //检查APP版本更新
    public final static String URL_CLICKBANNSER = "http://update.app-portal.example/index/index/bannerclicktotal.html"; //轮播图点击统计
    public final static String URL_LXBGFX = URL_ROOT + "bsyx/api/lxbgfx"; //自考报告分析--联系报告分析
    public final static String URL_NOTSOLVEDQUESTION = URL_ROOT + "bsyx/api/notSolvedQuestion"; //删除解决错题
    /**
     * This pairs with notSolvedQuestion: the two paths differ only by the not prefix.
     */
    public final static String URL_SOLVEDQUESTION = URL_ROOT + "bsyx/api/solvedQuestion";
    public final static String URL_SEARCHFOR = URL_ROOT + "bsyx/api/searchFor"; //搜索
    public final static String URL_CZXQFX = URL_ROOT + "bsyx/api/czxqfx"; //错题解析
    /**
     * This holds the same value as ME_GET_GRADE. Both are compile-time constants with equal
     * contents, so they refer to one interned String and reach the same endpoint.
     */
    public final static String URL_GETGRADE = URL_ROOT + "bsyx/api/getGrade"; //查询成绩信息


    //考试界面改版
    public final static String URL_GETWRONGQUESTIONLIST = URL_ROOT + "bsyx/system/topicExamination/getWrongQuestionList";  //错题提交之后获取之前考试的错题信息






}
