/*
 * Holds the request addresses as string constants. Almost all of them are URL_ROOT followed by a
 * relative path, either under bsyx/api/ for calls or under bsyx/statics/html/ for pages. The
 * version check and the banner click count instead use a separate absolute address. Each is a
 * static final String built only from literals, so it is a compile-time constant and Java copies
 * its value into every class that reads it. After changing URL_ROOT or any path, recompile those
 * classes too, or they keep the old text.
 */
package com.cx.xxx.zdjyyyx.api;

/**
 * URL_ROOT ends with a slash, so most relative paths are appended without one: URL_ROOT plus
 * bsyx/api/getLoginCode gives the root followed directly by bsyx/api/getLoginCode. Some constant
 * names do not echo their path. For example, URL_WRONG_TOPIC points to bsyx/api/mistakesSubject
 * and ME_TEST_LIST to bsyx/api/listTestReportByPage, so search by path as well as by name. The
 * class has only static fields and needs no instance.
 */
public class ApiConstants {

    /**
     * 接口前缀
     */
    public static final String URL_ROOT = "https://api.learning-portal.example/";

    /**
     * 获取登录验证码
     */
    public static final String URL_GETLOGINCODE = URL_ROOT + "bsyx/api/getLoginCode";
    /**
     * 验证码登录
     */
    public static final String URL_LOGINBYPHONECODE = URL_ROOT + "bsyx/api/loginByPhoneCode";

    /**
     * 手机号密码登录
     */
    public static final String URL_LOGINBYPHONE = URL_ROOT + "bsyx/api/loginByPhone";

    /**
     * 获取设置密码验证码
     */
    public static final String URL_GETSETPASSWORDCODE = URL_ROOT + "bsyx/api/getSetPasswordCode";

    /**
     * 设置密码
     */
    public static final String URL_SETPASSWORDE = URL_ROOT + "bsyx/api/setPassword";

    /**
     * 获取修改密码验证码
     */
    public static final String URL_GETUPDATEPASSWORDCODE = URL_ROOT + "bsyx/api/getUpdatePasswordCode";

    /**
     * 修改密码
     */
    public static final String URL_UPDATEPASSWORDE = URL_ROOT + "bsyx/api/updatePassword";

    /**
     * 基本信息
     */
    public static final String URL_BASICINFORMATION = URL_ROOT + "bsyx/api/basicInformation";

    /**
     * 修改手机之前验证旧手机验证码是否正确
     */
    public static final String URL_CHECKCHANGEPHONECODE = URL_ROOT + "bsyx/api/checkChangePhoneCode";


    /**
     * 编辑基本信息
     */
    public static final String URL_UPDATEBASICINFORMATION = URL_ROOT + "bsyx/api/updateBasicInformation";
    /**
     * 人脸识别信息
     */
    public static final String URL_FACERECOGNITIONINFORMATION = URL_ROOT + "bsyx/api/faceRecognitionInformation";
    /**
     * 编辑人脸信息
     */
    public static final String URL_UPDATEFACEINFORMATION = URL_ROOT + "bsyx/api/updateFaceInformation";
    /**
     * 家长信息
     */
    public static final String URL_PARENTSINFORMATION = URL_ROOT + "bsyx/api/parentsInformation";
    /**
     * 学习信息
     */
    public static final String URL_LEARNINFORMATION = URL_ROOT + "bsyx/api/learnInformation";
    /**
     * 编辑学习信息
     */
    public static final String URL_UPDATELEARNINFORMATION = URL_ROOT + "bsyx/api/updateLearnInformation";
    /**
     * 历史作息
     */
    public static final String URL_HISTORYSCHEDULEE = URL_ROOT + "bsyx/api/historySchedule";
    /**
     * 历史作业
     */
    public static final String URL_HISTORYWORK = URL_ROOT + "bsyx/api/historyWork";
    /**
     * 请假
     */
    public static final String URL_ASKFORLEAVE = URL_ROOT + "bsyx/api/askForLeave";

    /**
     * 验证版本号
     */
    public static final String URL_CHECKVERSION = "http://app-update.example/index/index/checkVersion1";
    /**
     * 隐私协议
     */
    public static final String URL_PRIVACYAGREEMENT = URL_ROOT + "bsyx/api/privacyAgreement";

    /**
     * 搜索查询
     */
    public static final String URL_SEARCHFOR = URL_ROOT + "bsyx/api/searchFor";

    /**
     * 精彩课程
     */
    public static final String URL_LISTEXCELLENTCOURSES = URL_ROOT + "bsyx/api/listExcellentCourses";

    /**
     * 名师专题题目
     */
    public static final String URL_LISTRECOMMENDS = URL_ROOT + "bsyx/api/listRecommends";

    /**
     * 时代课选题列表
     */
    public static final String URL_LISTRECOMMENDSBYPAGE = URL_ROOT + "bsyx/api/listRecommendsByPage";

    /**
     * 精彩课程列表
     */
    public static final String URL_LISTEXCELLENTCOURSESBYPAGE = URL_ROOT + "bsyx/api/listExcellentCoursesByPage";

    /**
     * 视频进度上传结口
     */
    public static final String URL_VIDEOREPORTR = URL_ROOT + "bsyx/api/videoReport";

    /**
     * 精彩课程详情
     */
    public static final String URL_GETEXCELLENTCOURSESDETAIL = URL_ROOT + "bsyx/api/getExcellentCoursesDetail";

    /**
     * 课课同行
     */
    public static final String URL_GETCOURSECALENDARDATA = URL_ROOT + "bsyx/api/getCourseCalendarData";

    /**
     * 获取班级，一级标签
     */
    public static final String URL_LISTSTUDENTCLASS = URL_ROOT + "bsyx/api/listStudentClass";

    /**
     * 视频列表
     */
    public static final String URL_VEWCOURSES = URL_ROOT + "bsyx/api/vewCourses";

    /**
     * 时代选题详情
     */
    public static final String URL_GETRECOMMENDDETAIL = URL_ROOT + "bsyx/api/getRecommendDetail";

    /**
     * 作息Html
     */
    public static final String URL_CKHKHTML = URL_ROOT + "bsyx/statics/html/ckhk.html";

    /**
     * 查询消息条数
     */
    public static final String URL_LISTMESSAGECOUNT = URL_ROOT + "bsyx/api/listMessageCount";

    /**
     * 业务消息列表
     */
    public static final String URL_LISTMESSAGEBYPAGE = URL_ROOT + "bsyx/api/listMessageByPage";

    /**
     * 推荐详情Html
     */
    public static final String URL_TJXQHTML = URL_ROOT + "bsyx/statics/html/tjxq.html";

    /**
     * 上传接口
     */
    public static final String URL_UPLOAD = URL_ROOT + "bsyx/api/upload";


    /**
     * 消息详情Html
     */
    public static final String URL_XXXQHTML = URL_ROOT + "bsyx/statics/html/xxxq.html";

    /**
     * 完成线下作业
     */
    public static final String URL_COMPLETEOFFLINEWORK = URL_ROOT + "bsyx/api/completeOfflineWork";

    /**
     * 获取闯线晋级状态
     */
    public static final String URL_GETJOINSTATUS = URL_ROOT + "bsyx/api/getJoinStatus";

    /**
     * 课时回看
     */
    public static final String URL_LOOKBACK = URL_ROOT + "bsyx/api/lookBack";

    /**
     * 删除消息
     */
    public static final String URL_DELMESSAGE = URL_ROOT + "bsyx/api/delMessage";

    /**
     * Banner点击统计
     */
    public static final String URL_CLICKBANNSER = "http://app-update.example/index/index/bannerclicktotal.html1";

    /**
     * 消息详情Html
     */
    public static final String URL_MSGDETAILHTML = URL_ROOT + "/bsyx/statics/html/xxzyxq.html";

    /**
     * 成长详情Html
     */
    public static final String URL_CZXQHTML = URL_ROOT + "bsyx/statics/html/czxq.html";

    /**
     * 掌上教研banner
     */
    public static final String URL_LISTBANNERST = URL_ROOT + "bsyx/api/listBanners";

    /**
     * 获取所有分类
     */
    public static final String URL_GETALLCLASSIFYBYSUBJECT = URL_ROOT + "bsyx/api/getAllClassifyBySubject";

    /**
     * 获取所有分类信息列表
     */
    public static final String URL_GETALLINFOBYCLASSIFY = URL_ROOT + "bsyx/api/getAllInfoByClassify";

    /**
     * 获取学科知识点与章
     */
    public static final String URL_GETALLCHAPTERSBYINFO = URL_ROOT + "bsyx/api/getAllChaptersByInfo";

    /**
     * 获取章的知识点
     */
    public static final String URL_GETALLKNOWLEDGEBYCHAPTER = URL_ROOT + "bsyx/api/getAllKnowledgeByChapter";

    /**
     * 获取该知识点的自主练习题
     */
    public static final String URL_GETAUTOQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getAutoQuestionByKnowledge";

    /**
     * 获取分类信息的知识点
     */
    public static final String URL_GETALLKNOWLEDGEBYINFO = URL_ROOT + "bsyx/api/getAllKnowledgeByInfo";

    /**
     * 获取章的自主练习题
     */
    public static final String URL_GETAUTOQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getAutoQuestionByChapter";

    /**
     * 获取章的子章节
     */
    public static final String URL_GETALLCHILDBYCHAPTER = URL_ROOT + "bsyx/api/getAllChildByChapter";

    /**
     * 获取知识点的名题闯关题
     */
    public static final String URL_GETFAMOUSQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getFamousQuestionByKnowledge";

    /**
     * 获取章的名题闯关题
     */
    public static final String URL_GETFAMOUSQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getFamousQuestionByChapter";

    /**
     * 课前预习提交
     */
    public static final String URL_INCLASSTESTSUBMITS = URL_ROOT + "bsyx/api/inClassTestSubmit";

    /**
     * 上传作业
     */
    public static final String URL_TESTSUBMIT = URL_ROOT + "bsyx/api/testSubmit";

    /**
     * 已完成的课前预习列表
     */
    public static final String URL_LISTFINISHINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listFinishInClassTestByPage";

    /**
     * 加入错题本
     */
    public static final String URL_ADDMISTAKESQUESTION = URL_ROOT + "bsyx/api/addMistakesQuestion";

    /**
     * 课前预习题目列表
     */
    public static final String URL_INCLASSTESTDETAILS = URL_ROOT + "bsyx/api/inClassTestDetails";

    /**
     * 课前预习加载列表
     */
    public static final String URL_LISTINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listInClassTestByPage";

    /**
     * 获取错题本中有错误的科目
     */
    public static final String URL_WRONG_TOPIC = URL_ROOT + "bsyx/api/mistakesSubject";

    /**
     * 获取错题本中有错误的知识点
     */
    public static final String URL_MISTAKESKNOWLEDGE = URL_ROOT + "bsyx/api/mistakesKnowledge";

    /**
     * 获取错题本中的错题列表
     */
    public static final String URL_GETMISTAKESQUESTIONSBYPAGE = URL_ROOT + "bsyx/api/getMistakesQuestionsByPage";

    /**
     * 获取错题本中有错误的章
     */
    public static final String URL_MISTAKESCHAPTER = URL_ROOT + "bsyx/api/mistakesChapter";

    /**
     * 错题详情
     */
    public static final String URL_MISTAKESQUESTIONDETAILS = URL_ROOT + "bsyx/api/mistakesQuestionDetails";

    /**
     * 成长首页列表
     */
    public static final String ME_GROWTH_RECORD_LIST = URL_ROOT + "bsyx/api/listGrowthRecordByPage";

    /**
     * 成长记录删除
     */
    public static final String URL_DELGROWTHRECORD = URL_ROOT + "bsyx/api/delGrowthRecord";

    /**
     * 添加成长
     */
    public static final String ME_GROWTH_RECORD_ADD = URL_ROOT + "bsyx/api/addGrowthRecord";

    /**
     * 成长记录详情
     */
    public static final String URL_GROWTHRECORDDETAILS = URL_ROOT + "bsyx/api/growthRecordDetails";

    /**
     * 获取等级
     */
    public static final String ME_GET_GRADE = URL_ROOT + "bsyx/api/getGrade";

    /**
     * 扣减积分
     */
    public static final String ME_TOSCORE = URL_ROOT + "bsyx/api/toScore";

    /**
     * 每月一报
     */
    public static final String ME_TEST_LIST = URL_ROOT + "bsyx/api/listTestReportByPage";

    /**
     * 每月一考获取图表
     */
    public static final String ME_TEST_GET_CHART = URL_ROOT + "bsyx/api/getHistogram";

    /**
     * 每月一考获取科目
     */
    public static final String ME_TEST_GET_SUBJECT = URL_ROOT + "bsyx/api/getSubject";
    /**
     * 每月一考录入成绩
     */
    public static final String ME_INPUT_TEST = URL_ROOT + "bsyx/api/addScore";

    /**
     * 获取检测统计
     */
    public static final String URL_GETQUESTIONBANKREPORT = URL_ROOT + "bsyx/api/getQuestionBankReport";

    /**
     * 获取检测报告
     */
    public static final String URL_GETTESTINGREPORT = URL_ROOT + "bsyx/api/getTestingReport";

    /**
     * 获取检测答案
     */
    public static final String URL_GETRESOLVE = URL_ROOT + "bsyx/api/getResolve";

    /**
     * 检测缩放
     */
    public static final String URL_LXBGFX = URL_ROOT + "bsyx/api/lxbgfx";

    /**
     * 成长缩放
     */
    public static final String URL_CZXQFX = URL_ROOT + "bsyx/api/czxqfx";

    /**
     * 未解决问题
     */
    public static final String URL_NOTSOLVEDQUESTION = URL_ROOT + "bsyx/api/notSolvedQuestion";


    /**
     * 已解决问题
     */
    public static final String URL_SOLVEDQUESTION = URL_ROOT + "bsyx/api/solvedQuestion";
}
