/*
 * Turns the server's JSON response text into the app's entry objects and lists. Most parse methods
 * first call pramCommJson to capture message, code and the raw data text in a CommEntry. They then
 * parse the same string again and walk data, which is an object or an array depending on the
 * response, copying keys into fresh entry objects through myOptString or the org.json opt getters.
 * The get* methods instead return plain lists or records without any common fields. All methods
 * are static and the class holds no fields, so calls may come in any order; only the getIsSuccess
 * overloads show a toast. JSON parse errors are printed and swallowed, so callers receive a partly
 * filled or default result instead of an exception.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CommentEntry;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.ExcelentCoursesEntry;
import com.evtevik.feichangyunke.bean.FaceImgEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.HelpCenterDetailEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.OfflineWorkEntry;
import com.evtevik.feichangyunke.bean.ParentInfoEntry;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: JSonUtil.java
 * @Description: json解析工具类
 */
public class JSonUtil {

    /**
     * @Method: pramCommJson
     * @Description: 提取共有属性
     */
    public static CommEntry pramCommJson(String json) {
        // Reads message, code and the raw text of data (value1, as pramXY does). The other parsers
        // call this first, so the status is known even when data cannot be read.
        CommEntry commEntry = new CommEntry();
        try {
            // Any failure, including a null or malformed json string, is caught here as a plain
            // Exception, so this method passes no exception on. The entry then keeps whatever
            // defaults CommEntry starts with.
            JSONObject jsonObject = new JSONObject(json);
            // optString gives "" for a missing message, so a successful parse never leaves msg
            // unset. A JSON null, though, arrives as the text org.json makes of null, because this
            // line skips the isNull check that myOptString adds.
            commEntry.msg = jsonObject.optString("message");
            // optInt gives 0 when code is missing or not numeric, and accepts a numeric string
            // such as "200". getIsSuccess and pramQuestion treat 200 as success.
            commEntry.code = jsonObject.optInt("code");
            // value1 holds the data member as text whatever its shape; for example {"data":[1,2]}
            // gives "[1,2]". pramXY sets the same value again, while pramUpLoadImg,
            // pramClassSubmit and pramJoinStatus later overwrite it with a single value taken out
            // of data.
            commEntry.value1 = jsonObject.optString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-null CommEntry comes back whether the parse worked or not. That is why the other
        // parsers can read commEntry.code straight after this call without a null check.
        return commEntry;
    }

    /**
     * Returns true only for code 200. Any other code shows the server's message as a long toast
     * and returns false.
     */
    public static boolean getIsSuccess(Context mContext,String json) {
        try {
            // A parse failure is logged and falls through to return false without any toast.
            JSONObject jsonObject = new JSONObject(json);
            // message is read before the code is checked, so it is ready for the toast in the
            // failure branch. When the server sends no message, the toast shows an empty text.
            String msg = jsonObject.optString("message");
            int code = jsonObject.optInt("code");
            String data = jsonObject.optString("data");
            if(code == 200){
                if(!data.equals("{}") || !data.equals("[]")){
                    return true;
                }
            }else{
                // Toast.makeText needs a thread with a Looper, so this method is meant to be
                // called from the main thread.
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line is reached after a toast for a non-200 code, or silently after a
        // JSONException. False on its own therefore does not tell the caller which of the two
        // happened.
        return false;
    }
    /**
     * Same test as getIsSuccess(Context, String); with isShowToast false a failure shows no toast.
     */
    public static boolean getIsSuccess(Context mContext, String json, boolean isShowToast) {
        // With isShowToast true the call goes to the two-argument overload, which owns the toast.
        // mContext is used only on that path.
        if (isShowToast) {
            return getIsSuccess(mContext, json);
        }
        // Without a toast, the answer comes from pramCommJson, which swallows every exception. For
        // example, {"code":500,"message":"x"} gives false with nothing shown, and text that is not
        // JSON also gives false, unless CommEntry happens to start with code 200.
        return pramCommJson(json).code == 200;
    }
    /**
     * 
     * @param 返回单个共有json字符串
     */
    public static CommEntry pramXY(String json) {
        // The entry made here is replaced on the first line of the try block, since pramCommJson
        // never throws. Its only effect is to give the variable a value before the try.
        CommEntry commEntry = new CommEntry();
        try {
            // Replaces the fresh entry created above with the parsed one. pramCommJson always
            // returns an entry, so commEntry is not null after this line.
            commEntry = pramCommJson(json);
            // The string is parsed a second time here. If this parse throws, the common fields
            // already copied by pramCommJson are returned unchanged.
            JSONObject jsonObject = new JSONObject(json);
            // optString returns the raw text of data whatever its JSON type. An object or array
            // comes back as its JSON text, a number as its digits, and a missing key as "".
            commEntry.value1 = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }
    /**
     * 
     * @param 登陆接口
     */
    public static LoginEntry pramLogin(String json) {
        // The outer LoginEntry carries token, studentId and the school list. Each school is itself
        // a LoginEntry in which only name, ids and logoUrl are filled, so the same type plays two
        // roles.
        LoginEntry loginEntry = new LoginEntry();
        try {
            // The common fields are parsed first and on their own, so code and message survive
            // even when the parse of the body below throws and is caught.
            loginEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // optJSONObject returns null when data is missing or holds something other than an
            // object, such as an array or text. token, studentId and schools then keep their
            // LoginEntry defaults, and only commEntry is filled.
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // token and studentId go through myOptString, so a JSON null arrives as "". The
                // school fields below use optString directly, without that isNull check.
                loginEntry.token = myOptString(data, "token");
                loginEntry.studentId = myOptString(data, "studentId");
                JSONArray schools = data.optJSONArray("schools");
                // The schools list is created as soon as data is an object, so it is empty rather
                // than unset when the schools array is missing.
                loginEntry.schools = new ArrayList<LoginEntry>();
                if(schools!=null){
                    // Schools are appended in server order, so position i in schools matches
                    // position i of the JSON array. An empty array leaves the list empty rather
                    // than unset.
                    for(int i = 0; i < schools.length(); i++){
                        JSONObject school = schools.optJSONObject(i);
                        LoginEntry entry = new LoginEntry();
                        entry.name = school.optString("name");
                        entry.ids = school.optString("ids");
                        entry.logoUrl = school.optString("logoUrl");
                        loginEntry.schools.add(entry);
                    }
                    
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The entry is returned even after a caught JSONException. A caller should therefore check
        // commEntry.code before trusting token or schools.
        return loginEntry;
    }
    /**
     * 
     * @param 登陆后电子图册
     */
    public static RecommendsEntry pramLoginRecommends(String json) {
        // Builds a RecommendsEntry whose list holds one RecommendsEntry per data item, each with
        // image, id, description and title. The outer entry itself carries only commEntry and
        // list.
        RecommendsEntry recommendsEntry = new RecommendsEntry();
        try {
            recommendsEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // list is created only when data is a JSON array. When data is missing or an object,
            // list keeps the default of RecommendsEntry.
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                recommendsEntry.list = new ArrayList<RecommendsEntry>();
                // Items keep the server order, and an empty array gives an empty list.
                // pramRecommendDetail reuses this loop for its related items by wrapping them in a
                // new data array, so a change to the fields read here changes both parsers.
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    RecommendsEntry entry = new RecommendsEntry();
                    // These fields are read with optString directly, without the isNull check that
                    // myOptString adds.
                    entry.rImg = object.optString("rImg");
                    entry.recommendId = object.optString("recommendId");
                    entry.recommendDescription = object.optString("recommendDescription");
                    entry.recommendTitle = object.optString("recommendTitle");
                    recommendsEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recommendsEntry;
    }
    /**
     * 
     * @param 推荐详情: its counts, whether the student likes and keeps it, and the related ones in list
     */
    public static RecommendsEntry pramRecommendDetail(String json) {
        // Reads a single recommendation. data is one object whose fields go into the outer entry,
        // and whose recommends array fills list through pramLoginRecommends.
        RecommendsEntry entry = new RecommendsEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data != null) {
                entry.recommendTitle = myOptString(data, "recommendTitle");
                entry.recommendDescription = myOptString(data, "recommendDescription");
                entry.rImg = myOptString(data, "rImg");
                entry.content = myOptString(data, "content");
                // lookNum, fabulousNum and collectionNum go through myOptString, so a count of 12
                // arrives as "12" and a missing one as "". They are not turned into numbers here.
                entry.lookNum = myOptString(data, "lookNum");
                entry.fabulousNum = myOptString(data, "fabulousNum");
                entry.collectionNum = myOptString(data, "collectionNum");
                // isFabulous and isCollection use optBoolean, which gives false when the key is
                // missing or the value cannot be read as a boolean. The text "true" also counts as
                // true.
                entry.isFabulous = data.optBoolean("isFabulous");
                entry.isCollection = data.optBoolean("isCollection");
                // the related ones come as the items of a list answer
                entry.list = pramLoginRecommends(new JSONObject().put("data", data.optJSONArray("recommends")).toString()).list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }
    /**
     * 
     * @param 电子图册页面->共同学科
     */
    public static FamousSubjectEntry pramFamouSub(String json) {
        // Each data item becomes a FamousSubjectEntry holding finishCount, subjectId and
        // subjectName. getFamousSubject reads the same three keys into a plain list, through
        // myOptString instead of optString.
        FamousSubjectEntry famousSubjectEntry = new FamousSubjectEntry();
        try {
            famousSubjectEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                famousSubjectEntry.list = new ArrayList<FamousSubjectEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    FamousSubjectEntry entry = new FamousSubjectEntry();
                    // finishCount is kept as the server's text, so 3 becomes "3". A caller that
                    // needs a number must parse it.
                    entry.finishCount = object.optString("finishCount");
                    entry.subjectId = object.optString("subjectId");
                    entry.subjectName = object.optString("subjectName");
                    famousSubjectEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return famousSubjectEntry;
    }
    /**
     * 
     * @param 完课作业
     */
    public static FinishClassEntry pramFinishClass(String json) {
        // Reads a flat array of homework items into list, one FinishClassEntry per item, with all
        // nine fields read as optString text. The outer entry holds only commEntry and list.
        FinishClassEntry finishClassEntry = new FinishClassEntry();
        try {
            finishClassEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                finishClassEntry.list = new ArrayList<FinishClassEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    FinishClassEntry entry = new FinishClassEntry();
                    entry.questionCount = object.optString("questionCount");
                    entry.examinationTitle = object.optString("examinationTitle");
                    entry.ewId = object.optString("ewId");
                    entry.week = object.optString("week");
                    // Start and end times are kept as the server's text. No date parsing happens
                    // here, so their format is whatever the server sends.
                    entry.examinationEndTime = object.optString("examinationEndTime");
                    entry.examinationTotalPoints = object.optString("examinationTotalPoints");
                    entry.examinationStartTime = object.optString("examinationStartTime");
                    entry.examinationId = object.optString("examinationId");
                    entry.subjectName = object.optString("subjectName");
                    finishClassEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finishClassEntry;
    }
    /**
     * 
     * @param  电子图册页面->专题练习->分类学科
     */
    public static ClassifySubjectEntry pramClassifysub(String json) {
        // Reads the first level of the topic classification: each item adds tcName and tcId, in
        // server order. pramClassifysub2 reads the second level from a response of the same shape.
        ClassifySubjectEntry classifySubjectEntry = new ClassifySubjectEntry();
        try {
            classifySubjectEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                classifySubjectEntry.list = new ArrayList<ClassifySubjectEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    ClassifySubjectEntry entry = new ClassifySubjectEntry();
                    entry.tcName = object.optString("tcName");
                    entry.tcId = object.optString("tcId");
                    classifySubjectEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return classifySubjectEntry;
    }
    
    /**
     * 
     * @param  电子图册页面->专题练习->分类学科 第二个tiName
     */
    public static ClassifySubjectEntry pramClassifysub2(String json) {
        // Reads the second level of the classification. The response shape matches
        // pramClassifysub, but the items carry tiName and tiId instead.
        ClassifySubjectEntry classifySubjectEntry = new ClassifySubjectEntry();
        try {
            classifySubjectEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                classifySubjectEntry.list = new ArrayList<ClassifySubjectEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    ClassifySubjectEntry entry = new ClassifySubjectEntry();
                    // The second level reads tiName and tiId through myOptString, while
                    // pramClassifysub reads tcName and tcId with optString.
                    entry.tiName = myOptString(object, "tiName");
                    entry.tiId = myOptString(object, "tiId");
                    classifySubjectEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return classifySubjectEntry;
    }
    
    /**
     * @param  电子图册页面->广告栏
     */
    public static BannerAdEntry pramBannerAD(String json) {
        // Puts one BannerAdEntry per data item into list. Each keeps cover, name, id, url and the
        // three skip fields as text from myOptString, so none of them is ever null.
        BannerAdEntry entry = new BannerAdEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                entry.list = new ArrayList<BannerAdEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    BannerAdEntry item = new BannerAdEntry();
                    item.advertisementCover = myOptString(object, "advertisementCover");
                    item.advertisementName = myOptString(object, "advertisementName");
                    item.advertisementId = myOptString(object, "advertisementId");
                    item.advertisementUrl = myOptString(object, "advertisementUrl");
                    // skipTypeId, sonType and sonTypeName are copied as text. Acting on them is
                    // left to the caller; this parser does not check their values.
                    item.skipTypeId = myOptString(object, "skipTypeId");
                    item.sonType = myOptString(object, "sonType");
                    item.sonTypeName = myOptString(object, "sonTypeName");
                    entry.list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }
    /**
     * @param  电子图册页面->专题练习
     */
    public static PracticeZJEntry pramPracticeZJ(String json) {
        // Reads the topic practice list into PracticeZJEntry items with tcName, isLastStage and
        // tcId, in server order. list stays unset when data is not an array.
        PracticeZJEntry entry = new PracticeZJEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                entry.list = new ArrayList<PracticeZJEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    PracticeZJEntry item = new PracticeZJEntry();
                    item.tcName = myOptString(object, "tcName");
                    // isLastStage is kept as the server sent it, as text. A boolean true arrives
                    // as "true".
                    item.isLastStage = myOptString(object,"isLastStage");
                    item.tcId = myOptString(object, "tcId");
                    entry.list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }
    
    /**
     * 
     * @param  电子图册页面->精品课->查看更多->精品课列表   
     */
    public static JingPingClasstEntry pramJingPingClass(String json) {
        // Reads the featured course list. Each item carries keys shared with the single course
        // that pramExcelentCourse reads, but without knowledgeName or the like and collect fields.
        JingPingClasstEntry jingPingClasstEntry = new JingPingClasstEntry();
        try {
            jingPingClasstEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                jingPingClasstEntry.list = new ArrayList<JingPingClasstEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    JingPingClasstEntry entry = new JingPingClasstEntry();
                    entry.ecUpdateTime = myOptString(object, "ecUpdateTime");
                    entry.teacherName = myOptString(object, "teacherName");
                    entry.ecId = myOptString(object, "ecId");
                    entry.ecVideoUrl = myOptString(object, "ecVideoUrl");
                    entry.ecTitle = myOptString(object, "ecTitle");
                    entry.ecDescription = myOptString(object, "ecDescription");
                    entry.subjectName = myOptString(object, "subjectName");
                    // ecLookCount here is an int from optInt, 0 when missing or not numeric.
                    // pramExcelentCourse reads the same key as text through myOptString, so the
                    // two entry types hold it differently.
                    entry.ecLookCount = object.optInt("ecLookCount");
                    jingPingClasstEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jingPingClasstEntry;
    }
    /**
     * 
     * @param  基本资料1
     */
    public static UserInfoEntry pramUserInfo(String json) {
        // Fills one UserInfoEntry from a data array whose elements hold separate groups of profile
        // fields. No list is built; all groups land in the same outer entry.
        UserInfoEntry userInfoEntry = new UserInfoEntry();
        try {
            userInfoEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                for(int i = 0; i < data.length(); i++){
                    // An element that is not a JSON object yields null here, and myOptString turns
                    // that into empty strings for the whole group.
                    JSONObject object = data.optJSONObject(i);
                    // The data array is positional. Element 0 carries the student's own fields,
                    // element 1 the sf family fields and element 2 the so fields. Extra elements
                    // are ignored, and a shorter array leaves the later groups unset. If the
                    // server reordered the elements, the values would land in the wrong fields.
                    if(i==0){//第一组
                        userInfoEntry.studentHeight = myOptString(object, "studentHeight");
                        userInfoEntry.studentBirthday = myOptString(object, "studentBirthday");
                        userInfoEntry.studentRemediation = myOptString(object, "studentRemediation");
                        userInfoEntry.studentTemperamentType = myOptString(object, "studentTemperamentType");
                        userInfoEntry.studentIdentityCard = myOptString(object, "studentIdentityCard");
                        userInfoEntry.studentNameEn = myOptString(object, "studentNameEn");
                        userInfoEntry.studentBirthPlace = myOptString(object, "studentBirthPlace");
                        userInfoEntry.studentBodyWeight = myOptString(object, "studentBodyWeight");
                        userInfoEntry.studentHollandCode = myOptString(object, "studentHollandCode");
                        userInfoEntry.studentId = myOptString(object, "studentId");
                        userInfoEntry.studentConstellation = myOptString(object, "studentConstellation");
                        userInfoEntry.studentBloodType = myOptString(object, "studentBloodType");
                        userInfoEntry.studentNativePlace = myOptString(object, "studentNativePlace");
                        userInfoEntry.studentHealthy = myOptString(object, "studentHealthy");
                        userInfoEntry.studentName = myOptString(object, "studentName");
                        userInfoEntry.studentHeader = myOptString(object, "studentHeader");
                        userInfoEntry.studentPassportCard = myOptString(object, "studentPassportCard");
                        userInfoEntry.studentPhone = myOptString(object, "studentPhone");
                        userInfoEntry.studentEthnic = myOptString(object, "studentEthnic");
                        userInfoEntry.studentSex = myOptString(object, "studentSex");
                        userInfoEntry.teacherPhone = myOptString(object, "teacherPhone");
                        userInfoEntry.teacherName = myOptString(object, "teacherName");
                        userInfoEntry.studentIdPhoto = myOptString(object, "studentIdPhoto");
                        // The field Favoritesubject is filled from the key studentFavoriteSubject.
                        // Any rename must keep the key string as the server spells it.
                        userInfoEntry.Favoritesubject = myOptString(object, "studentFavoriteSubject");
                    }else if(i==1){
                        // Only four family fields are read from the second element. The fuller
                        // parent record comes from pramParentInfo, which reads a separate
                        // response.
                        userInfoEntry.sfAddress = myOptString(object, "sfAddress");
                        userInfoEntry.sfMotherName = myOptString(object, "sfMotherName");
                        userInfoEntry.sfAtlas = myOptString(object, "sfAtlas");
                        userInfoEntry.sfFatherName = myOptString(object, "sfFatherName");
                    }else if(i==2){
                        // The third element carries the four so fields, all kept as text from
                        // myOptString.
                        userInfoEntry.soHobby = myOptString(object, "soHobby");
                        userInfoEntry.soCorporeity = myOptString(object, "soCorporeity");
                        userInfoEntry.soSpeciality = myOptString(object, "soSpeciality");
                        userInfoEntry.soCharacter = myOptString(object, "soCharacter");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfoEntry;
    }
    /**
     * 
     * @param  基本资料2
     */
    public static UserInfoEntry pramUserInfo2(String json) {
        // Reads a shorter profile from a single data object. It fills studentXuekewang,
        // studentNickname and studentNo, which pramUserInfo does not read.
        UserInfoEntry userInfoEntry = new UserInfoEntry();
        try {
            userInfoEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // Here data is a single object, unlike pramUserInfo, where it is a positional array.
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                userInfoEntry.studentId = myOptString(data, "studentId");
                userInfoEntry.studentHeader = myOptString(data, "studentHeader");
                userInfoEntry.studentName = myOptString(data, "studentName");
                userInfoEntry.studentXuekewang = myOptString(data, "studentXuekewang");
                userInfoEntry.studentNickname= myOptString(data, "studentNickname");
                userInfoEntry.studentSex = myOptString(data, "studentSex");
                userInfoEntry.studentNo = myOptString(data, "studentNo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfoEntry;
    }
    /**
     * 
     * @param  学习信息
     */
    public static LearnInfoEntry pramLearnInfo(String json) {
        // Reads the student's study record from one data object. Each of the thirteen fields is
        // text from myOptString, "" when absent or null.
        LearnInfoEntry learnInfoEntry = new LearnInfoEntry();
        try {
            learnInfoEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                learnInfoEntry.slStudyPeriod = myOptString(data, "slStudyPeriod");
                learnInfoEntry.secondBoName = myOptString(data, "secondBoName");
                learnInfoEntry.gradeName = myOptString(data, "gradeName");
                learnInfoEntry.thirdBoName = myOptString(data, "studentXuekewang");
                learnInfoEntry.slStudentNo = myOptString(data, "slStudentNo");
                learnInfoEntry.teacherName = myOptString(data, "teacherName");
                learnInfoEntry.slSchoolName = myOptString(data, "slSchoolName");
                learnInfoEntry.teacherPhone = myOptString(data, "teacherPhone");
                learnInfoEntry.studentXuekewang = myOptString(data, "studentXuekewang");
                learnInfoEntry.slJoinTime = myOptString(data, "slJoinTime");
                learnInfoEntry.className = myOptString(data, "className");
                learnInfoEntry.firstBoName = myOptString(data, "firstBoName");
                learnInfoEntry.studentName = myOptString(data, "studentName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return learnInfoEntry;
    }
    /**
     * 
     * @param  家长信息
     */
    public static ParentInfoEntry pramParentInfo(String json) {
        // Reads both parents' details from one data object. All fourteen fields are text from
        // myOptString, so a missing parent shows as empty strings rather than nulls.
        ParentInfoEntry parentInfoEntry = new ParentInfoEntry();
        try {
            parentInfoEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                parentInfoEntry.sfMotherPhone = myOptString(data, "sfMotherPhone");
                parentInfoEntry.sfFatherEdu = myOptString(data, "sfFatherEdu");
                parentInfoEntry.sfFatherCompany = myOptString(data, "sfFatherCompany");
                parentInfoEntry.sfMotherCareer = myOptString(data, "sfMotherCareer");
                parentInfoEntry.sfFatherNameEn = myOptString(data, "sfFatherNameEn");
                parentInfoEntry.sfMotherName = myOptString(data, "sfMotherName");
                parentInfoEntry.sfMotherEdu = myOptString(data, "sfMotherEdu");
                parentInfoEntry.sfMotherNameEn = myOptString(data, "sfMotherNameEn");
                parentInfoEntry.sfFatherPhone = myOptString(data, "sfFatherPhone");
                parentInfoEntry.sfMotherCompany = myOptString(data, "sfMotherCompany");
                parentInfoEntry.sfFatherName = myOptString(data, "sfFatherName");
                parentInfoEntry.sfFatherCareer= myOptString(data, "sfFatherCareer");
                // The JSON keys are spelled Position while the fields are spelled Postion. A
                // rename must keep the key strings as they are.
                parentInfoEntry.sfFatherPostion = myOptString(data, "sfFatherPosition");
                parentInfoEntry.sfMotherPostion = myOptString(data, "sfMotherPosition");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentInfoEntry;
    }
    /**
     * 取字符串值，对象为空或值为null时返回空串
     */
    public static String myOptString(JSONObject jsonObject,String data) {
        // Returns "" when the object itself is null, so callers may pass an optJSONObject result
        // straight in without their own null check. pramJoinStatus and the string fields of
        // pramVersion rely on this.
        if(jsonObject==null){
            return "";
        }else{
            // isNull is true both for a missing key and for an explicit JSON null, so both map to
            // "" here. Checking it first keeps a JSON null away from optString, which would
            // otherwise turn it into text. Numbers and booleans still come back as text, e.g. 12
            // becomes "12" and true becomes "true".
            if(jsonObject.isNull(data))return "";
            // Worked cases: {"a":null} and {} both stop at the check above and give "". {"a":0}
            // reaches this line and gives "0", and {"a":[1]} gives "[1]".
            return jsonObject.optString(data, "");
        }
    }
    /**
     * 
     * @param  上传图片
     */
    public static CommEntry pramUpLoadImg(String json) {
        // commEntry starts as null, but pramCommJson catches all its own exceptions and always
        // returns an entry. By the time anything here can throw, commEntry is set, so the result
        // is never null.
        CommEntry commEntry = null;
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            // The null guard covers a data value that is missing or not an object. The URL loop is
            // then skipped, and value1 keeps the raw data text set by pramCommJson.
            JSONArray imgList = data == null ? null : data.optJSONArray("absoluteUrls");
            if(imgList!=null){
                for(int i = 0; i < imgList.length(); i++){
                    // value1 is overwritten on every pass, so with several URLs only the last one
                    // is kept. With an empty array, value1 keeps the data text from pramCommJson.
                    commEntry.value1 = imgList.optString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: {"code":200,"data":{"absoluteUrls":["u1","u2"]}} returns value1 "u2", and
        // {"code":200,"data":{}} returns value1 "{}".
        return commEntry;
    }
    /**
     * 
     * @param  电子图册页面->练习题
     */
    public static QuestionEntry pramQuestion(String json) {
        // Reads a practice set: examinationId for the whole set, then one QuestionEntry per
        // question with its options in questionAnswer. Each option is itself a QuestionEntry with
        // only name and id filled.
        QuestionEntry question = new QuestionEntry();
        try {
            question.commEntry = pramCommJson(json);
            // The body is only read when code is 200. For any other code, list and examinationId
            // keep their defaults and the caller has only commEntry.msg to show.
            if(question.commEntry.code==200){
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                if(data!=null){
                    // examinationId sits beside questionList in data and belongs to the set, not
                    // to any single question.
                    question.examinationId = myOptString(data, "examinationId");
                    JSONArray questionList = data.optJSONArray("questionList");
                    if(questionList!=null){
                        question.list = new ArrayList<QuestionEntry>();
                        for(int i = 0 ;i < questionList.length();i++){
                            JSONObject object = questionList.optJSONObject(i);
                            QuestionEntry questionEntry = new QuestionEntry();
                            questionEntry.questionId = myOptString(object,"questionId");
                            // questionAnswer arrives as a string holding JSON array text, so it is
                            // parsed a second time on the next line.
                            String questionAnswer = myOptString(object,"questionAnswer");
                            // A missing or null questionAnswer becomes "", which is read as an
                            // empty option list.
                            JSONArray answers = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                            // If questionAnswer is text that is not a JSON array, the constructor
                            // above throws, and the catch ends the whole parse. list then keeps
                            // only the questions before this one.
                            questionEntry.questionAnswer = new ArrayList<QuestionEntry>();
                            for(int j = 0 ; j < answers.length(); j++){
                                // An option that is not an object gives null here, which
                                // myOptString turns into an option with empty name and id. Unlike
                                // pramResolve, such options are kept, so indexes match the server
                                // array.
                                JSONObject object2 = answers.optJSONObject(j);
                                QuestionEntry questionEntry2 = new QuestionEntry();
                                questionEntry2.name = myOptString(object2,"name");
                                questionEntry2.id = myOptString(object2,"id");
                                questionEntry.questionAnswer.add(questionEntry2);
                            }
                            // questionBody and questionType are read after the options, so they
                            // are filled only once the options have parsed without error.
                            questionEntry.questionBody = myOptString(object, "questionBody");
                            questionEntry.questionType = myOptString(object, "questionType");
                            question.list.add(questionEntry);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return question;
    }
    /**
     * 
     * @param  课堂测验题目，统一的qstion
     */
    public static QuestionEntry pramQuestionInClass(String json) {
        // Reads an in-class quiz: data is a flat array of questions, each with id, score, type,
        // body and options. pramQuestionZSCG reads the same shape with the score under a different
        // key.
        QuestionEntry question = new QuestionEntry();
        try {
            question.commEntry = pramCommJson(json);
                // Unlike pramQuestion, the questions are read whatever the code is.
                JSONObject jsonObject = new JSONObject(json);
                JSONArray data = jsonObject.optJSONArray("data");
                if(data!=null){
                    question.list = new ArrayList<QuestionEntry>();
                    for(int i = 0 ;i < data.length();i++){
                        JSONObject object = data.optJSONObject(i);
                        // Elements that are not JSON objects are skipped here rather than
                        // producing empty entries.
                        if(object!=null){
                            QuestionEntry questionEntry = new QuestionEntry();
                            questionEntry.questionId = myOptString(object,"questionId");
                            // questionScore is kept as text, so 5 arrives as "5". Summing scores
                            // is left to the caller.
                            questionEntry.questionScore = myOptString(object,"questionScore");
                            questionEntry.questionType = myOptString(object,"questionType");
                            questionEntry.questionBody = myOptString(object,"questionBody");
                            String questionAnswer = myOptString(object,"questionAnswer");
                            // This is the same double-encoded option array as in pramQuestion. An
                            // empty value is read as an empty option list.
                            JSONArray answers = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                            questionEntry.questionAnswer = new ArrayList<QuestionEntry>();
                            for(int j = 0 ; j < answers.length(); j++){
                                JSONObject object2 = answers.optJSONObject(j);
                                QuestionEntry questionEntry2 = new QuestionEntry();
                                questionEntry2.name = myOptString(object2,"name");
                                questionEntry2.id = myOptString(object2,"id");
                                questionEntry.questionAnswer.add(questionEntry2);
                            }
                            question.list.add(questionEntry);
                        }
                    }
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return question;
    }
    
    
    /**
     * 
     * @param  报告和统计分析数据
     */
    public static ReportEntry pramReprot(String json) {
        // Reads a report: six summary values, then two independent lists. answerStatus has one
        // entry per answered question, and knowledgeList one per knowledge point.
        ReportEntry reportEntry = new ReportEntry();
        try {
            reportEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // The summary figures are kept as the server's text, e.g. 85.5 for avgScore
                // becomes "85.5". They are not turned into numbers here.
                reportEntry.questionCount = data.optString("questionCount");
                reportEntry.avgScore = data.optString("avgScore");
                reportEntry.correctCount = data.optString("correctCount");
                reportEntry.sumScore = data.optString("sumScore");
                reportEntry.totalPoints = data.optString("totalPoints");
                reportEntry.percentage = data.optString("percentage");
                
                // answerStatus is created only when the array is present. A caller must therefore
                // handle it being unset, for instance when data lacks the key.
                JSONArray answerStatus = data.optJSONArray("answerStatus");
                if(answerStatus!=null){
                    reportEntry.answerStatus = new ArrayList<ReportEntry>();
                    for(int i = 0; i < answerStatus.length(); i++){
                        JSONObject object = answerStatus.optJSONObject(i);
                        ReportEntry answerEntry = new ReportEntry();
                        // score uses optInt, so a missing or non-numeric score becomes 0. The
                        // other answer fields stay strings.
                        answerEntry.score = object.optInt("score");
                        // isCheck and isCorrect are kept as text, so a boolean true arrives as
                        // "true" and callers compare strings.
                        answerEntry.isCheck = myOptString(object, "isCheck");
                        answerEntry.qId = myOptString(object, "qId");
                        answerEntry.isCorrect = myOptString(object, "isCorrect");
                        reportEntry.answerStatus.add(answerEntry);
                    }
                }
                
                // knowledgeList stays unset when the array is absent, independently of
                // answerStatus above.
                JSONArray knowledgeList = data.optJSONArray("knowledgeList");
                if(knowledgeList!=null){
                    reportEntry.knowledgeList = new ArrayList<ReportEntry>();
                    for(int i = 0; i < knowledgeList.length(); i++){
                        JSONObject object = knowledgeList.optJSONObject(i);
                        ReportEntry knowledgeEntry = new ReportEntry();
                        // The knowledge figures are text from myOptString. knowledgePercentage is
                        // not turned into a number here.
                        knowledgeEntry.tkId = myOptString(object,"tkId");
                        knowledgeEntry.knowledgeCount = myOptString(object,"knowledgeCount");
                        knowledgeEntry.knowledgePercentage = myOptString(object,"knowledgePercentage");
                        knowledgeEntry.tkName = myOptString(object,"tkName");
                        knowledgeEntry.correctKnowledgeCount = myOptString(object,"correctKnowledgeCount");
                        reportEntry.knowledgeList.add(knowledgeEntry);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reportEntry;
    }
    /**
     * 
     * @param  分享pramShareReprot
     */
    public static ReportEntry pramShareReprot(String json) {
        // Reads only the share title, icon and url of a report. The summary and lists of
        // ReportEntry stay at their defaults.
        ReportEntry reportEntry = new ReportEntry();
        try {
            reportEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // These use optString directly, so a JSON null arrives as the text "null" rather
                // than the "" that myOptString gives.
                reportEntry.shareTitle = data.optString("shareTitle");
                reportEntry.shareIcon = data.optString("shareIcon");
                reportEntry.shareUrl = data.optString("shareUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reportEntry;
    }
    /**
     * 
     * @param  练习题错题解析
     */
    public static ResolveEntry pramResolve(String json) {
        // Reads the wrong-answer analysis of a practice: count, plus one ResolveEntry per question
        // with its options, the student's answer, the correct answer and the analysis.
        ResolveEntry resolveEntry = new ResolveEntry();
        try {
            resolveEntry.commEntry = pramCommJson(json);
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                // count is read with optInt, so a missing value gives 0. It comes from the server
                // and is not checked against the length of resolveList.
                resolveEntry.count = data == null ? 0 : data.optInt("count");
                // resolveList, like data, is checked for null before use. With either missing,
                // list keeps its ResolveEntry default, while count has already become 0.
                JSONArray resolveList = data == null ? null : data.optJSONArray("resolveList");
                if(resolveList!=null){
                    resolveEntry.list = new ArrayList<ResolveEntry>();
                    for(int i = 0 ;i < resolveList.length();i++){
                        JSONObject object = resolveList.optJSONObject(i);
                        ResolveEntry resolveEntry2 = new ResolveEntry();
                        resolveEntry2.questionId = myOptString(object,"questionId");
                        String questionAnswer = myOptString(object,"questionAnswer");
                        // The options are double-encoded here too. An empty questionAnswer is read
                        // as an empty option list.
                        JSONArray answers = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                        resolveEntry2.questionAnswer = new ArrayList<ResolveEntry>();
                        for(int j = 0 ; j < answers.length(); j++){
                            JSONObject object2 = answers.optJSONObject(j);
                            ResolveEntry resolveEntry3 = new ResolveEntry();
                            resolveEntry3.answer_name = myOptString(object2,"name");
                            resolveEntry3.answer_id = myOptString(object2,"id");
                            // Options with an empty name are dropped. questionAnswer can therefore
                            // be shorter than the server array, and an option's index here need
                            // not match its position there.
                            if(!TextUtils.isEmpty(resolveEntry3.answer_name)){
                                resolveEntry2.questionAnswer.add(resolveEntry3);
                            }
                        }
                        resolveEntry2.questionBody = myOptString(object, "questionBody");
                        // myAnswer and correctAnswer are kept as the server's text. This parser
                        // does not compare them; marking an answer right or wrong is left to the
                        // caller.
                        resolveEntry2.myAnswer = myOptString(object, "myAnswer");
                        resolveEntry2.questionAnalysis = myOptString(object,"questionAnalysis");
                        resolveEntry2.correctAnswer = myOptString(object,"correctAnswer");
                        // Questions are appended in server order. The whole parse stops at the
                        // first question whose questionAnswer is not a JSON array, so list keeps
                        // only the questions before it.
                        resolveEntry.list.add(resolveEntry2);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resolveEntry;
    }
    /**
     * 
     * @param  获取知识点
     */
    public static KnowledgeEntry pramKnowledge(String json) {
        // Reads knowledge points into list as tkId and tkName pairs, in server order.
        KnowledgeEntry knowledgeEntry = new KnowledgeEntry();
        try {
            knowledgeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                knowledgeEntry.list = new ArrayList<KnowledgeEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    KnowledgeEntry entry = new KnowledgeEntry();
                    entry.tkId = myOptString(object, "tkId");
                    entry.tkName = myOptString(object, "tkName");
                    knowledgeEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return knowledgeEntry;
    }
    /**
     * 
     * @param  获取消息首页
     */
    public static MsgHomeEntry pramMsgHome(String json) {
        // Builds the message home page. data is an object holding four group objects, and each
        // becomes one list entry with its count, type, update time, first message and a fixed
        // label.
        MsgHomeEntry msgHomeEntry = new MsgHomeEntry();
        try {
            msgHomeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            
                if(data!=null){
                    // Always four entries, in a fixed order: course, mistake book, homework,
                    // other. Their positions 0 to 3 are set by this order alone.
                    msgHomeEntry.list = new ArrayList<MsgHomeEntry>();
                    //---课程
                    JSONObject courses = data.optJSONObject("courses");
                    MsgHomeEntry courseEntry = new MsgHomeEntry();
                    // Each group has its own count key (courseMsgCount, mistakeMsgCount,
                    // workMsgCount, otherMsgCount), but all of them land in courseMsgCount.
                    // Readers therefore use one field for every group.
                    courseEntry.courseMsgCount = myOptString(courses, "courseMsgCount");
                    courseEntry.msgType = myOptString(courses, "msgType");
                    
                    // The group object may be absent. myOptString accepts a null object, and this
                    // guard keeps optJSONObject from being called on null, so the group still gets
                    // an entry with empty fields.
                    JSONObject firstCourses = courses == null ? null : courses.optJSONObject("firstCourses");
                    if(firstCourses!=null){
                        // The first message of every group is stored in firstCourses, whichever
                        // group it came from. It stays unset when the group has no first message.
                        courseEntry.firstCourses = new MsgHomeEntry();
                        courseEntry.firstCourses.msgContent = myOptString(firstCourses, "msgContent");
                        courseEntry.firstCourses.msgTitle = myOptString(firstCourses, "msgTitle");
                        courseEntry.firstCourses.msgId = myOptString(firstCourses, "msgId");
                    }
                    courseEntry.updateTime = myOptString(courses, "updateTime");
                    // typeName is a fixed display label set here, not read from the server. The
                    // other three groups get their own labels the same way.
                    courseEntry.typeName = "课程消息";
                    msgHomeEntry.list.add(courseEntry);
                    //---错题本
                    JSONObject mistakes = data.optJSONObject("mistakes");
                    MsgHomeEntry mistakeEntry = new MsgHomeEntry();
                    // Example: {"mistakes":{"mistakeMsgCount":2}} gives list.get(1).courseMsgCount
                    // "2". With no mistakes object, list.get(1) still exists with an empty count
                    // and its fixed label.
                    mistakeEntry.courseMsgCount = myOptString(mistakes, "mistakeMsgCount");
                    mistakeEntry.msgType = myOptString(mistakes, "msgType");
                    
                    JSONObject firstMistakes = mistakes == null ? null : mistakes.optJSONObject("firstMistakes");
                    if(firstMistakes!=null){
                        mistakeEntry.firstCourses = new MsgHomeEntry();
                        mistakeEntry.firstCourses.msgContent = myOptString(firstMistakes, "msgContent");
                        mistakeEntry.firstCourses.msgTitle = myOptString(firstMistakes, "msgTitle");
                        mistakeEntry.firstCourses.msgId = myOptString(firstMistakes, "msgId");
                    }
                    mistakeEntry.updateTime = myOptString(mistakes, "updateTime");
                    mistakeEntry.typeName = "错题本消息";
                    msgHomeEntry.list.add(mistakeEntry);
                    
                    //---作业
                    JSONObject homeWorks = data.optJSONObject("homeWorks");
                    MsgHomeEntry homeWorkEntry = new MsgHomeEntry();
                    // The work group reads workMsgCount and firstHomeWorks, following the same
                    // guarded pattern as the two groups above.
                    homeWorkEntry.courseMsgCount = myOptString(homeWorks, "workMsgCount");
                    homeWorkEntry.msgType = myOptString(homeWorks, "msgType");
                    
                    JSONObject firstHomeWorks = homeWorks == null ? null : homeWorks.optJSONObject("firstHomeWorks");
                    if(firstHomeWorks!=null){
                        homeWorkEntry.firstCourses = new MsgHomeEntry();
                        homeWorkEntry.firstCourses.msgContent = myOptString(firstHomeWorks, "msgContent");
                        homeWorkEntry.firstCourses.msgTitle = myOptString(firstHomeWorks, "msgTitle");
                        homeWorkEntry.firstCourses.msgId = myOptString(firstHomeWorks, "msgId");
                    }
                    homeWorkEntry.updateTime = myOptString(homeWorks, "updateTime");
                    homeWorkEntry.typeName = "作业消息";
                    msgHomeEntry.list.add(homeWorkEntry);
                    
                    //---其他
                    JSONObject others = data.optJSONObject("others");
                    MsgHomeEntry otherEntry = new MsgHomeEntry();
                    // The other group reads otherMsgCount and firstOthers. Once data is an object,
                    // this is the fourth entry added, so list has four entries.
                    otherEntry.courseMsgCount = myOptString(others, "otherMsgCount");
                    otherEntry.msgType = myOptString(others, "msgType");
                    
                    JSONObject firstOthers = others == null ? null : others.optJSONObject("firstOthers");
                    if(firstOthers!=null){
                        otherEntry.firstCourses = new MsgHomeEntry();
                        otherEntry.firstCourses.msgContent = myOptString(firstOthers, "msgContent");
                        otherEntry.firstCourses.msgTitle = myOptString(firstOthers, "msgTitle");
                        otherEntry.firstCourses.msgId = myOptString(firstOthers, "msgId");
                    }
                    otherEntry.updateTime = myOptString(others, "updateTime");
                    otherEntry.typeName = "其它消息";
                    msgHomeEntry.list.add(otherEntry);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgHomeEntry;
    }
    /**
     * 
     * @param  消息列表
     */
    public static MsgHomeEntry pramMsgList(String json) {
        // Reads a flat message list into MsgHomeEntry items with type, content, title, id and
        // update time. Unlike pramMsgHome, no typeName or count is set.
        MsgHomeEntry msgHomeEntry = new MsgHomeEntry();
        try {
            msgHomeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
                if(data!=null){
                    msgHomeEntry.list = new ArrayList<MsgHomeEntry>();
                    for(int i = 0 ; i < data.length(); i++){
                        JSONObject object = data.optJSONObject(i);
                        MsgHomeEntry msgHomeEntry2 = new MsgHomeEntry();
                        msgHomeEntry2.msgType = myOptString(object, "msgType");
                        msgHomeEntry2.msgContent = myOptString(object, "msgContent");
                        msgHomeEntry2.msgTitle = myOptString(object, "msgTitle");
                        msgHomeEntry2.msgId = myOptString(object, "msgId");
                        msgHomeEntry2.updateTime = myOptString(object, "updateTime");
                        msgHomeEntry.list.add(msgHomeEntry2);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgHomeEntry;
    }
    /**
     * 
     * @param  课程内容Json pramCourse
     */
    public static CourseCalendarEntry pramCourse(String json) {
        // Reads a calendar of courses grouped by day. list holds one entry per day with its date,
        // and each day's list holds its courses.
        CourseCalendarEntry calendarEntry = new CourseCalendarEntry();
        try {
            calendarEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
                if(data!=null){
                    calendarEntry.list = new ArrayList<CourseCalendarEntry>();
                    for(int i = 0 ; i < data.length(); i++){
                        JSONObject object = data.optJSONObject(i);
                        CourseCalendarEntry entry = new CourseCalendarEntry();
                        // date is kept as the server's text and serves as the day's label; it is
                        // not parsed.
                        entry.date = myOptString(object, "date");
                        
                        // data is a list of days, and each day's courses are nested under
                        // courseCalendarData. A day without that array still gets an entry, with
                        // its list left unset.
                        JSONArray courseCalendarData = object.optJSONArray("courseCalendarData");
                        if(courseCalendarData!=null){
                            entry.list = new ArrayList<CourseCalendarEntry>();
                            for(int j = 0 ; j < courseCalendarData.length(); j++){
                                JSONObject object2 = courseCalendarData.optJSONObject(j);
                                CourseCalendarEntry entry2 = new CourseCalendarEntry();
                                entry2.courseTitle = myOptString(object2, "courseTitle");
                                entry2.teacherName = myOptString(object2, "teacherName");
                                entry2.watchStatus = myOptString(object2, "watchStatus");
                                entry2.startTime = myOptString(object2, "startTime");
                                entry2.endTime = myOptString(object2, "endTime");
                                entry2.courseId = myOptString(object2,"courseId");
                                // isScore and watchStatus are kept as text, so callers compare
                                // them with the server's own values.
                                entry2.isScore = myOptString(object2, "isScore");
                                entry2.endTime = myOptString(object2, "endTime");
                                entry2.subjectName = myOptString(object2,"subjectName");
                                entry.list.add(entry2);
                            }
                        }
                        calendarEntry.list.add(entry);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return calendarEntry;
    }
    /**
     * 
     * @param  历史课程pramHistoryScedule
     */
    public static HistorySchedule pramHistoryScedule(String json) {
        // Reads past courses as a flat list. Each course may carry a classInfo list of class id
        // and name pairs.
        HistorySchedule historySchedule = new HistorySchedule();
        try {
            historySchedule.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
                if(data!=null){
                    historySchedule.list = new ArrayList<HistorySchedule>();
                    for(int i = 0 ; i < data.length(); i++){
                        JSONObject object = data.optJSONObject(i);
                        HistorySchedule entry = new HistorySchedule();
                        entry.courseTitle = myOptString(object, "courseTitle");
                        entry.week = myOptString(object, "week");
                        entry.isScore = myOptString(object, "isScore");
                        entry.teacherName = myOptString(object, "teacherName");
                        entry.watchStatus = myOptString(object, "watchStatus");
                        entry.startTime = myOptString(object, "startTime");
                        entry.endTime = myOptString(object, "endTime");
                        entry.courseId = myOptString(object, "courseId");
                        entry.subjectName = myOptString(object, "subjectName");
                        // g_name and playStatus are read only here among the course parsers in
                        // this class.
                        entry.g_name = myOptString(object, "g_name");
                        entry.playStatus = myOptString(object, "playStatus");
                        
                        // classInfo stays unset when the course has no classInfo array, unlike
                        // pramCourseDetail, which always creates it.
                        JSONArray classInfo = object.optJSONArray("classInfo");
                        if(classInfo!=null){
                            entry.classInfo = new ArrayList<HistorySchedule>();
                            for(int j = 0 ; j < classInfo.length(); j++){
                                JSONObject object2 = classInfo.optJSONObject(j);
                                HistorySchedule entry2 = new HistorySchedule();
                                entry2.classId = myOptString(object2, "classId");
                                entry2.className = myOptString(object2, "className");
                                entry.classInfo.add(entry2);
                            }
                        }
                        historySchedule.list.add(entry);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return historySchedule;
    }
    /**
     * 
     * @param 作业calendar  
     */
    public static WorkCalendarEntry pramWork(String json) {
        // Reads a homework calendar grouped by day. It has the same two-level shape as pramCourse,
        // but with exam fields in each item.
        WorkCalendarEntry workCalendarEntry = new WorkCalendarEntry();
        try {
            workCalendarEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            
                if(data!=null){
                    workCalendarEntry.list = new ArrayList<WorkCalendarEntry>();
                    for(int i = 0 ; i < data.length(); i++){
                        JSONObject object = data.optJSONObject(i);
                        WorkCalendarEntry entry = new WorkCalendarEntry();
                        entry.date = myOptString(object, "date");
                        
                        // Each day's items are read from workCalendarData. Every nested item also
                        // carries its own date field.
                        JSONArray courseCalendarData = object.optJSONArray("workCalendarData");
                        if(courseCalendarData!=null){
                            entry.list = new ArrayList<WorkCalendarEntry>();
                            for(int j = 0 ; j < courseCalendarData.length(); j++){
                                JSONObject object2 = courseCalendarData.optJSONObject(j);
                                WorkCalendarEntry entry2 = new WorkCalendarEntry();
                                entry2.date = myOptString(object2, "date");
                                entry2.examinationTitle = myOptString(object2, "examinationTitle");
                                entry2.week = myOptString(object2, "week");
                                entry2.examinationEndTime = myOptString(object2, "examinationEndTime");
                                entry2.examinationType = myOptString(object2, "examinationType");
                                // isFinish is kept as text. What its values mean is decided by the
                                // caller.
                                entry2.isFinish = myOptString(object2,"isFinish");
                                entry2.ewId = myOptString(object2, "ewId");
                                entry2.examinationStartTime = myOptString(object2, "examinationStartTime");
                                entry2.examinationId = myOptString(object2, "examinationId");
                                entry2.subjectName = myOptString(object2,"subjectName");
                                entry.list.add(entry2);
                            }
                        }
                        workCalendarEntry.list.add(entry);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return workCalendarEntry;
    }
    /**
     * 
     * @param  pramHistoryWork  历史作业
     */
    public static WorkCalendarEntry pramHistoryWork(String json) {
        // Reads past homework as one flat list of WorkCalendarEntry items, each with its own date
        // and week.
        WorkCalendarEntry workCalendarEntry = new WorkCalendarEntry();
        try {
            workCalendarEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
                if(data!=null){
                    workCalendarEntry.list = new ArrayList<WorkCalendarEntry>();
                    for(int i = 0 ; i < data.length(); i++){
                        // Unlike pramWork, the history arrives as a flat list of the same item
                        // fields, with no grouping by day.
                        JSONObject object2 = data.optJSONObject(i);
                        WorkCalendarEntry entry2 = new WorkCalendarEntry();
                        entry2.date = myOptString(object2, "date");
                        entry2.week = myOptString(object2, "week");
                        entry2.examinationTitle = myOptString(object2, "examinationTitle");
                        entry2.examinationEndTime = myOptString(object2, "examinationEndTime");
                        entry2.examinationType = myOptString(object2, "examinationType");
                        entry2.isFinish = myOptString(object2,"isFinish");
                        entry2.ewId = myOptString(object2, "ewId");
                        entry2.examinationStartTime = myOptString(object2, "examinationStartTime");
                        entry2.examinationId = myOptString(object2, "examinationId");
                        entry2.subjectName = myOptString(object2,"subjectName");
                        workCalendarEntry.list.add(entry2);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return workCalendarEntry;
    }
    /**
     * 
     * @param  pramSearchInfo 查询错题
     */
    public static KnowledgeEntry pramSearchInfo(String json) {
        // Reads wrong-question search results into KnowledgeEntry items, in server order. list
        // stays unset when data is not an array.
        KnowledgeEntry knowledgeEntry = new KnowledgeEntry();
        try {
            knowledgeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                knowledgeEntry.list = new ArrayList<KnowledgeEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    KnowledgeEntry entry = new KnowledgeEntry();
                    // The search results use generic id and name keys. They are stored in the same
                    // tkId and tkName fields that pramKnowledge fills, with type kept as text.
                    entry.tkId = myOptString(object, "id");
                    entry.tkName = myOptString(object, "name");
                    entry.type = myOptString(object, "type");
                    knowledgeEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return knowledgeEntry;
    }
    /**
     * 
     * @param  pramClassSubmit 提交试题上传返回
     */
    public static CommEntry pramClassSubmit(String json) {
        // The fresh entry is replaced by the result of pramCommJson on the first line of the try
        // block. pramCommJson never throws, so the returned entry is never null.
        CommEntry commEntry = new CommEntry();
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // value1 carries the ewId from the submit response. It keeps the data text from
                // pramCommJson when data is not an object.
                commEntry.value1 = myOptString(data, "ewId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: {"code":200,"data":{"ewId":"9"}} returns value1 "9", while
        // {"code":200,"data":{}} returns value1 "", because myOptString maps the missing key to
        // "".
        return commEntry;
    }

    /**
     * 
     * @param 获取成长记录列表
     */
    public static List<GrowthRecord> getGrowthRecord(String str) {
        // The list is created up front and returned in every case. Callers therefore get an empty
        // list, not null, when data is missing or not an array.
        List<GrowthRecord> list = new ArrayList<GrowthRecord>();
        try {
            // The get* methods build plain lists without a CommEntry, so code and message are
            // never looked at. On a JSONException, the list returned holds the records parsed so
            // far.
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // The null check sits in the loop condition, so a missing data array gives zero passes
            // and an empty list.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                GrowthRecord record = new GrowthRecord();
                // week is read twice: as an int for setWeek and as text for setSweek. For example,
                // "3" gives 3 and "3", while a non-numeric week gives 0 and its original text.
                record.setWeek(obj.optInt("week"));
                record.setSweek(obj.optString("week"));
                record.setSgrContent(obj.optString("sgrContent"));
                // sgrId and sgrType are ints from optInt, 0 when missing or not numeric.
                record.setSgrId(obj.optInt("sgrId"));
                record.setSgrType(obj.optInt("sgrType"));
                // sgrUpdateTime is read as a long, so a missing value gives 0.
                record.setSgrUpdateTime(obj.optLong("sgrUpdateTime"));
                JSONArray array = obj.optJSONArray("urlList");
                List<String> urlList = new ArrayList<String>();
                // urlList keeps the server order of the URLs.
                for (int j = 0; array != null && j < array.length(); j++) {
                    urlList.add(array.optString(j));
                }
                // Each record gets its own URL list, empty when urlList is missing, so callers
                // need not check for null.
                record.setUrlList(urlList);
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param 获取成长记录详情
     */
    public static GrowthRecord getGrowthRecordDetail(String str) {
        // Reads one growth record from a data object. It has the same fields as getGrowthRecord,
        // plus the check value.
        GrowthRecord record = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject obj = jsonObject.optJSONObject("data");
            // Without a data object, the blank record is returned at once rather than null.
            if (obj == null) return record;
            record.setWeek(obj.optInt("week"));
            record.setSweek(obj.optString("week"));
            record.setSgrContent(obj.optString("sgrContent"));
            record.setSgrId(obj.optInt("sgrId"));
            // The server's sgrCheck value is stored through setShareCheck.
            record.setShareCheck(obj.optString("sgrCheck"));
            record.setSgrType(obj.optInt("sgrType"));
            record.setSgrUpdateTime(obj.optLong("sgrUpdateTime"));
            JSONArray array = obj.optJSONArray("urlList");
            List<String> urlList = new ArrayList<String>();
            for (int j = 0; array != null && j < array.length(); j++) {
                urlList.add(array.optString(j));
            }
            // As in getGrowthRecord, urlList is set even when the array is missing, so it is empty
            // rather than unset.
            record.setUrlList(urlList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }

    /**
     * 
     * @param 获取成长记录分享
     */
    public static GrowthRecord getShareGrowthRecord(String str) {
        // Reads the share title, icon and url of a growth record into an otherwise blank
        // GrowthRecord.
        GrowthRecord record = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject obj = jsonObject.optJSONObject("data");
            if (obj == null) return record;
            // Only the three share fields are read from data; the rest of the record keeps its
            // defaults.
            record.setShareUrl(obj.optString("shareUrl"));
            record.setShareIcon(obj.optString("shareIcon"));
            record.setShareTitle(obj.optString("shareTitle"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }
    
    /**
     * 
     * @param 错题类别
     */
    public static List<WrongTopic> getWrongTopic(String str) {
        // Reads per-subject wrong-question counts into a plain list of WrongTopic, with no
        // CommEntry. The list is empty when data is missing or not an array.
        List<WrongTopic> list = new ArrayList<WrongTopic>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                WrongTopic page = new WrongTopic();
                // The solved and unsolved counts are kept as text, not parsed into numbers.
                page.setNotSolveCount(obj.optString("notSolveCount"));
                page.setSolveCount(obj.optString("solveCount"));
                page.setSubjectId(obj.optString("subjectId"));
                page.setSubjectName(obj.optString("subjectName"));
                list.add(page);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 
     * @param 成绩图表
     */
    public static List<MyTestChart> getMyTestChart(String str) {
        // Reads score chart points, one MyTestChart per data item, in server order.
        List<MyTestChart> list = new ArrayList<MyTestChart>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                MyTestChart page = new MyTestChart();
                // date and sumScore are kept as text; any chart scaling happens elsewhere.
                page.setDate(obj.optString("date"));
                page.setSumScore(obj.optString("sumScore"));
                list.add(page);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    
    /**
     * 
     * @param  按给定的id键和名称键解析列表
     */
    public static List<TextDialogEntry> getAllText(String str, String A,
            String B) {
        // Generic reader for lists of id and name pairs: the caller passes the two key names. A
        // data item missing either key gives an entry with an empty id or name.
        List<TextDialogEntry> list = new ArrayList<TextDialogEntry>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                TextDialogEntry entry = new TextDialogEntry();
                // A and B are the JSON key names for id and name. For example, getAllText(json,
                // "subjectId", "subjectName") reads the same fields as getSubject.
                entry.setId(obj.optString(A));
                entry.setName(obj.optString(B));
                list.add(entry);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param 获取专题列表
     */
    public static List<Subject> getSubject(String str) {
        // Reads the same keys as getAllSubject, but with optString, so a JSON null arrives as
        // "null" rather than "". The result is a Subject list instead of WrongTopic.
        List<Subject> list = new ArrayList<Subject>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                Subject subject = new Subject();
                subject.setSubjectId(obj.optString("subjectId"));
                subject.setSubjectName(obj.optString("subjectName"));
                list.add(subject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param pramExcelentCourse 课程详情
     */
    public static ExcelentCoursesEntry pramExcelentCourse(String json) {
        // Reads one featured course. Unlike the list version, the counts are text and the like and
        // collect flags are read.
        ExcelentCoursesEntry page = new ExcelentCoursesEntry();
        try {
            page.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // A single course is read from the data object, using the same keys as each item in
            // pramJingPingClass.
            JSONObject obj = jsonObject.optJSONObject("data");
            if (obj != null) {
                page.ecUpdateTime = myOptString(obj, "ecUpdateTime");
                page.teacherName = myOptString(obj, "teacherName");
                page.ecId = myOptString(obj, "ecId");
                page.ecVideoUrl = myOptString(obj, "ecVideoUrl");
                page.ecTitle = myOptString(obj, "ecTitle");
                page.ecDescription = myOptString(obj, "ecDescription");
                page.subjectName = myOptString(obj, "subjectName");
                page.knowledgeName = myOptString(obj, "knowledgeName");
                page.ecLookCount = myOptString(obj, "ecLookCount");
                page.fabulousCount = myOptString(obj, "fabulousCount");
                page.collectionCount = myOptString(obj, "collectionCount");
                // isFabulous and isCollect come from optBoolean, false when missing. They are
                // named differently from the isFabulous and isCollection pair of
                // pramRecommendDetail.
                page.isFabulous = obj.optBoolean("isFabulous");
                page.isCollect = obj.optBoolean("isCollect");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return page;
    }

    /**
     * 课程评论列表
     */
    public static CommentEntry pramComments(String json) {
        // Reads a course's comment list. Each item carries the commenter's name, the content and
        // the time, all as text.
        CommentEntry page = new CommentEntry();
        try {
            page.commEntry = pramCommJson(json);
            JSONArray data = new JSONObject(json).optJSONArray("data");
            // list is created before the loop, so it is empty rather than unset when data is
            // missing or not an array, unlike in pramLoginRecommends.
            page.list = new ArrayList<CommentEntry>();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject obj = data.optJSONObject(i);
                CommentEntry entry = new CommentEntry();
                entry.studentName = myOptString(obj, "studentName");
                entry.content = myOptString(obj, "content");
                entry.commentTime = myOptString(obj, "commentTime");
                page.list.add(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return page;
    }

    /**
     * 
     * @param 历史成绩列表
     */
    public static MyTest pramHistoryAchi(String str) {
        // Reads past exam results: one MyTest per exam, each holding its per-subject scores.
        MyTest myTest = new MyTest();
        try {
            myTest.commEntry = pramCommJson(str);
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                myTest.list = new ArrayList<MyTest>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    MyTest entry = new MyTest();
                    entry.gradeName = myOptString(obj, "gradeName");
                    entry.stage = myOptString(obj, "stage");
                    entry.examName = myOptString(obj, "examName");
                    entry.sumScore = myOptString(obj, "sumScore");
                    entry.examId = myOptString(obj, "examId");
                    entry.examOrigin = myOptString(obj, "examOrigin");
                    entry.examTime = myOptString(obj, "examTime");

                    // Each exam carries its per-subject scores in subjectInfo. subjectInfo stays
                    // unset for an exam without that array.
                    JSONArray jsonArray2 = obj.optJSONArray("subjectInfo");
                    if (jsonArray2 != null) {
                        entry.subjectInfo = new ArrayList<MyTest>();
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject obj2 = jsonArray2.optJSONObject(j);
                            MyTest entry2 = new MyTest();
                            // sacScore, subjectId and subjectName are all text from myOptString,
                            // "" when absent.
                            entry2.sacScore = myOptString(obj2, "sacScore");
                            entry2.subjectId = myOptString(obj2, "subjectId");
                            entry2.subjectName = myOptString(obj2, "subjectName");
                            entry.subjectInfo.add(entry2);
                        }
                    }
                    myTest.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myTest;
    }

    /**
     * 
     * @param 错题列表
     */
    public static MistakesQuestionsEntry pramMistakesList(String json) {
        // Reads the wrong-question list: one MistakesQuestionsEntry per question, with its topic,
        // time, ids and solved flag.
        MistakesQuestionsEntry mistakesQuestionsEntry = new MistakesQuestionsEntry();
        try {
            mistakesQuestionsEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if (data != null) {
                // list is created only when data is an array, and entries keep the server order.
                mistakesQuestionsEntry.list = new ArrayList<MistakesQuestionsEntry>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject2 = data.optJSONObject(i);
                    MistakesQuestionsEntry entry = new MistakesQuestionsEntry();
                    entry.tcName = myOptString(jsonObject2, "tcName");
                    entry.writeTime = myOptString(jsonObject2, "writeTime");
                    entry.questionId = myOptString(jsonObject2, "questionId");
                    // isSolve is kept as text, so callers compare it with the server's own values.
                    entry.isSolve = myOptString(jsonObject2, "isSolve");
                    entry.questionTitle = myOptString(jsonObject2, "questionTitle");
                    entry.tkName = myOptString(jsonObject2, "tkName");
                    entry.ewaId = myOptString(jsonObject2, "ewaId");
                    entry.ewId = myOptString(jsonObject2, "ewId");
                    mistakesQuestionsEntry.list.add(entry);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mistakesQuestionsEntry;
    }
    /**
     * 
     * @param 错题解析
     */
    public static ResolveEntry pramWrongDetail(String json) {
        // Reads one wrong question's analysis straight from data into the outer ResolveEntry,
        // options included.
        ResolveEntry resolveEntry = new ResolveEntry();
        try {
            resolveEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                // Unlike pramResolve, the single question sits directly in data rather than inside
                // a list.
                resolveEntry.writeTime = myOptString(data, "writeTime");
                resolveEntry.questionId = myOptString(data, "questionId");
                resolveEntry.tkId = myOptString(data, "tkId");
                
                // This is the same double-encoded option array. An empty value is read as an
                // empty option list.
                String questionAnswer = myOptString(data,"questionAnswer");
                JSONArray answers = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                resolveEntry.questionAnswer = new ArrayList<ResolveEntry>();
                for(int j = 0 ; j < answers.length(); j++){
                    JSONObject object2 = answers.optJSONObject(j);
                    ResolveEntry resolveEntry3 = new ResolveEntry();
                    resolveEntry3.answer_name = myOptString(object2,"name");
                    resolveEntry3.answer_id = myOptString(object2,"id");
                    // Options with an empty name are skipped, as in pramResolve, so indexes here
                    // need not match the server array.
                    if(!TextUtils.isEmpty(resolveEntry3.answer_name)){
                        resolveEntry.questionAnswer.add(resolveEntry3);
                    }
                }
                // These fields come after the options. A questionAnswer that is not a JSON array
                // therefore stops the parse before them, and they keep their defaults while
                // writeTime, questionId and tkId are already set.
                resolveEntry.tkName = myOptString(data, "tkName");
                resolveEntry.myAnswer = myOptString(data, "myAnswer");
                resolveEntry.questionType = myOptString(data, "questionType");
                resolveEntry.correctAnswer = myOptString(data, "correctAnswer");
                resolveEntry.questionBody = myOptString(data, "questionBody");
                resolveEntry.questionAnalysis = myOptString(data, "questionAnalysis");
                resolveEntry.isSolve = myOptString(data, "isSolve");
                resolveEntry.questionOrigin = myOptString(data, "questionOrigin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resolveEntry;
    }
    
    /**
     * 
     * @param 按章节筛选错题
     */
    public static WrongScreeningEntry pramWrongScreeningByChapter(String json) {
        // Reads the chapter filter choices for wrong questions, in server order.
        WrongScreeningEntry wrongScreeningEntry = new WrongScreeningEntry();
        try {
            wrongScreeningEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                wrongScreeningEntry.list = new ArrayList<WrongScreeningEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    WrongScreeningEntry entry = new WrongScreeningEntry();
                    // Chapter and knowledge filters use different keys but fill the same id and
                    // name fields, so one WrongScreeningEntry list can hold either kind.
                    entry.id = myOptString(object, "chaptersId");
                    entry.name = myOptString(object, "chaptersName");
                    wrongScreeningEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrongScreeningEntry;
    }
    
    /**
     * 
     * @param 按知识点筛选错题
     */
    public static WrongScreeningEntry pramWrongScreeningByKnowledge(String json) {
        // Reads the knowledge-point filter choices for wrong questions, in server order.
        WrongScreeningEntry wrongScreeningEntry = new WrongScreeningEntry();
        try {
            wrongScreeningEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                wrongScreeningEntry.list = new ArrayList<WrongScreeningEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    WrongScreeningEntry entry = new WrongScreeningEntry();
                    // These are the knowledge-filter keys, stored in the same id and name fields
                    // as the chapter filter.
                    entry.id = myOptString(object, "knowledgeId");
                    entry.name = myOptString(object, "knowledgeName");
                    wrongScreeningEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrongScreeningEntry;
    }

    /**
     * Reads the join status into value1 of the common entry, so callers get code, message and
     * status from one CommEntry.
     */
    public static CommEntry pramJoinStatus(String json) {
        // commEntry starts null but is replaced by pramCommJson, which always returns an entry.
        CommEntry commEntry = null;
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            // myOptString accepts a null data, so value1 becomes "" when the response has no data
            // object.
            commEntry.value1 = myOptString(data, "joinStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads face photo entries: one FaceImgEntry per data item, with its photo url and an int
     * position.
     */
    public static FaceImgEntry pramFaceImg(String json) {
        FaceImgEntry entry = new FaceImgEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                entry.list = new ArrayList<FaceImgEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    FaceImgEntry item = new FaceImgEntry();
                    item.photoUrl = myOptString(object, "photoUrl");
                    // facePosition is read with optInt, so a missing or non-numeric value gives 0.
                    item.facePosition = object.optInt("facePosition");
                    entry.list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Reads the app version record. Every field has a fallback, so a response without a data
     * object still yields an entry with "" strings, type 0 and is_show false.
     */
    public static VersionEntry pramVersion(String json) {
        VersionEntry entry = new VersionEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            entry.version = myOptString(data, "version");
            entry.url = myOptString(data, "url");
            entry.content = myOptString(data, "content");
            // type is an int from optInt. The null check is needed here because, unlike
            // myOptString, optInt cannot be called on a missing data object.
            entry.type = data == null ? 0 : data.optInt("type");
            // is_show gives false when missing, and type above gives 0. The string fields go
            // through myOptString and come back as "".
            entry.is_show = data != null && data.optBoolean("is_show");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Reads one course's detail from a data object, including the classes it belongs to.
     */
    public static CoursesDetailEntry pramCourseDetail(String json) {
        CoursesDetailEntry entry = new CoursesDetailEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // All string fields go through myOptString, so absent or null values arrive as "".
                entry.week = myOptString(data, "week");
                entry.teacherName = myOptString(data, "teacherName");
                entry.isScore = myOptString(data, "isScore");
                entry.courseDescription = myOptString(data, "courseDescription");
                entry.courseTitle = myOptString(data, "courseTitle");
                entry.videoUrl = myOptString(data, "videoUrl");
                entry.watchStatus = myOptString(data, "watchStatus");
                entry.palybackUrl = myOptString(data, "palybackUrl");
                entry.startTime = myOptString(data, "startTime");
                entry.endTime = myOptString(data, "endTime");
                entry.courseId = myOptString(data,"courseId");
                entry.subjectName = myOptString(data, "subjectName");
                entry.subjectId = myOptString(data, "subjectId");
                entry.knowledge_name = myOptString(data, "knowledge_name");
                entry.kp_id = myOptString(data, "kp_id");
                // isCollect gives false when missing.
                entry.isCollect = data.optBoolean("isCollect");
                // classInfo is created before the array is read, so it is empty, never unset,
                // whenever data is an object.
                entry.classInfo = new ArrayList<CoursesDetailEntry>();
                JSONArray classinfo = data.optJSONArray("classInfo");
                if(classinfo!=null){
                    for(int i = 0; i < classinfo.length(); i++){
                        CoursesDetailEntry entry2 = new CoursesDetailEntry();
                        JSONObject object = classinfo.optJSONObject(i);
                        entry2.classId = myOptString(object, "classId");
                        entry2.className = myOptString(object, "className");
                        entry.classInfo.add(entry2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Reads one offline homework record with its file fields and its picture list.
     */
    public static OfflineWorkEntry pramOfflineWork(String json) {
        OfflineWorkEntry entry = new OfflineWorkEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // Rank and content fields are kept as the server's text, scr_rank included.
                entry.week = myOptString(data, "week");
                entry.examinationTitle = myOptString(data, "examinationTitle");
                entry.scr_rank = myOptString(data, "scr_rank");
                entry.isFinish = myOptString(data, "isFinish");
                entry.examinationStartTime = myOptString(data, "examinationStartTime");
                entry.examinationId = myOptString(data, "examinationId");
                entry.content = myOptString(data, "content");
                entry.examinationEndTime = myOptString(data, "examinationEndTime");
                entry.examinationType = myOptString(data, "examinationType");
                entry.scrId = myOptString(data, "scrId");
                entry.scr_content = myOptString(data, "scr_content");
                entry.subjectName = myOptString(data,"subjectName");
                entry.teacherName = myOptString(data, "teacherName");
                // fileName and fileUrl are plain text, "" when the homework has no file.
                entry.fileName = myOptString(data, "fileName");
                entry.fileUrl = myOptString(data, "fileUrl");
                // urlList is always created when data is an object. Each URL string is wrapped in
                // an UploadImgEntry through loc_img, in server order.
                entry.urlList = new ArrayList<UploadImgEntry>();
                JSONArray urlList = data.optJSONArray("urlList");
                if(urlList!=null){
                    for(int i = 0; i < urlList.length(); i++){
                        UploadImgEntry item = new UploadImgEntry();
                        item.loc_img = urlList.optString(i);
                        entry.urlList.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * 
     * @param 发现列表（第一项带主题色与底部导航图标）
     */
    public static DiscoverEntry pramDiscover(String json) {
        // Reads the discover list. Each item carries its name, image, function code, new count and
        // theme and navigation image fields, and may group child items.
        DiscoverEntry discoverEntry = new DiscoverEntry();
        try {
            discoverEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                discoverEntry.list = new ArrayList<DiscoverEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    DiscoverEntry entry = new DiscoverEntry();
                    entry.name = myOptString(object, "name");
                    entry.imgSrc = myOptString(object, "imgSrc");
                    // code is the item's own function code (e.g. "jpkc"), not the response code.
                    entry.code = myOptString(object, "code");
                    entry.isNewCount = myOptString(object, "isNewCount");
                    entry.skinColour = myOptString(object, "skinColour");
                    entry.flashColour = myOptString(object, "flashColour");
                    entry.flashStatus = myOptString(object, "flashStatus");
                    entry.flashImg = myOptString(object, "flashImg");
                    entry.homePageImg = myOptString(object, "homePageImg");
                    entry.checkedHomePageImg = myOptString(object, "checkedHomePageImg");
                    entry.discoverImg = myOptString(object, "discoverImg");
                    entry.checkedDiscoverImg = myOptString(object, "checkedDiscoverImg");
                    entry.studyImg = myOptString(object, "studyImg");
                    entry.checkedStudyImg = myOptString(object, "checkedStudyImg");
                    entry.myImg = myOptString(object, "myImg");
                    entry.checkedMyImg = myOptString(object, "checkedMyImg");
                    // An item may group child items under list; it stays unset without that array.
                    JSONArray children = object == null ? null : object.optJSONArray("list");
                    if(children!=null){
                        entry.list = new ArrayList<DiscoverEntry>();
                        for(int j = 0; j < children.length(); j++){
                            JSONObject object2 = children.optJSONObject(j);
                            DiscoverEntry entry2 = new DiscoverEntry();
                            // Child items carry only name, image, code and new count; the theme
                            // and navigation fields are read for top-level items alone.
                            entry2.name = myOptString(object2, "name");
                            entry2.imgSrc = myOptString(object2, "imgSrc");
                            entry2.code = myOptString(object2, "code");
                            entry2.isNewCount = myOptString(object2, "isNewCount");
                            entry.list.add(entry2);
                        }
                    }
                    discoverEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return discoverEntry;
    }

    /**
     * 
     * @param 帮助中心详情
     */
    public static HelpCenterDetailEntry pramCommHelpDetail(String json) {
        // Reads a help article's title and body.
        HelpCenterDetailEntry entry = new HelpCenterDetailEntry();
        try {
            entry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            // body is HTML text. Both fields come back as "" when data is not an object.
            entry.title = myOptString(data, "title");
            entry.body = myOptString(data, "body");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * 
     * @param 单科报告：掌握较好/较差的知识点
     */
    public static SingleSubRptEntry pramSingleSubrpt(String json) {
        // Reads the single-subject report into two lists of knowledge points, the ones handled
        // well and the ones handled badly.
        SingleSubRptEntry singleSubRptEntry = new SingleSubRptEntry();
        try {
            singleSubRptEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // Both lists are created whenever data is an object, so they are empty rather
                // than unset when an array is missing.
                singleSubRptEntry.good_list = new ArrayList<SingleSubRptEntry>();
                singleSubRptEntry.bad_list = new ArrayList<SingleSubRptEntry>();
                // The two arrays are read independently, so a response with only bad_list still
                // gives an empty good_list.
                JSONArray goodList = data.optJSONArray("good_list");
                if(goodList!=null){
                    for(int i = 0; i < goodList.length(); i++){
                        JSONObject object = goodList.optJSONObject(i);
                        SingleSubRptEntry entry = new SingleSubRptEntry();
                        entry.kid = myOptString(object, "kid");
                        entry.kname = myOptString(object, "kname");
                        // rate is a fraction, e.g. 0.75; a missing rate gives 0.
                        entry.rate = object == null ? 0 : object.optDouble("rate", 0);
                        singleSubRptEntry.good_list.add(entry);
                    }
                }
                JSONArray badList = data.optJSONArray("bad_list");
                if(badList!=null){
                    for(int i = 0; i < badList.length(); i++){
                        JSONObject object = badList.optJSONObject(i);
                        SingleSubRptEntry entry = new SingleSubRptEntry();
                        entry.kid = myOptString(object, "kid");
                        entry.kname = myOptString(object, "kname");
                        // Example: {"kid":"k1","kname":"x","rate":0.4} gives kid "k1" and rate
                        // 0.4. A rate sent as the text "0.4" is also read, since optDouble accepts
                        // numeric strings.
                        entry.rate = object == null ? 0 : object.optDouble("rate", 0);
                        singleSubRptEntry.bad_list.add(entry);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return singleSubRptEntry;
    }

    /**
     * 
     * @param 首页推荐分类
     */
    public static RecommendsEntry pramLoginRecommendsCategory(String json) {
        // Reads home recommendation categories into RecommendsEntry items. They have the same four
        // fields as pramLoginRecommends, but are read through myOptString.
        RecommendsEntry recommendsEntry = new RecommendsEntry();
        try {
            recommendsEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // The categories use the same keys as the items of pramLoginRecommends.
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                recommendsEntry.list = new ArrayList<RecommendsEntry>();
                for(int i = 0; i< data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    RecommendsEntry entry = new RecommendsEntry();
                    entry.recommendId = myOptString(object, "recommendId");
                    entry.recommendTitle = myOptString(object, "recommendTitle");
                    entry.recommendDescription = myOptString(object, "recommendDescription");
                    entry.rImg = myOptString(object, "rImg");
                    recommendsEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recommendsEntry;
    }

    /**
     * 
     * @param 获取学科列表
     */
    public static List<WrongTopic> getAllSubject(String str) {
        // Reads a plain subject list into WrongTopic objects, filling only subject id and name;
        // the count setters are not called.
        List<WrongTopic> list = new ArrayList<WrongTopic>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    WrongTopic topic = new WrongTopic();
                    topic.setSubjectId(myOptString(obj, "subjectId"));
                    topic.setSubjectName(myOptString(obj, "subjectName"));
                    list.add(topic);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param 综合报告->学科列表
     */
    public static List<FamousSubjectEntry> getFamousSubject(String str) {
        // Reads the subject list of the composite report into FamousSubjectEntry items, without a
        // CommEntry.
        List<FamousSubjectEntry> list = new ArrayList<FamousSubjectEntry>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    FamousSubjectEntry entry = new FamousSubjectEntry();
                    entry.subjectId = myOptString(obj, "subjectId");
                    entry.subjectName = myOptString(obj, "subjectName");
                    entry.finishCount = myOptString(obj, "finishCount");
                    list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param 知识闯关列表
     */
    public static CheckPointEntry pramCheckPoint(String json) {
        // Reads the knowledge challenge list: one CheckPointEntry per item, with id, name,
        // subject, pass flag and time fields.
        CheckPointEntry checkPointEntry = new CheckPointEntry();
        try {
            checkPointEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                checkPointEntry.list = new ArrayList<CheckPointEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    CheckPointEntry entry = new CheckPointEntry();
                    entry.id = myOptString(object, "id");
                    entry.name = myOptString(object, "name");
                    entry.subjectName = myOptString(object, "subjectName");
                    // pass gives false when missing, so such a checkpoint can be started.
                    entry.pass = object != null && object.optBoolean("pass");
                    // The time window and the answer time are text as the server sends them. No
                    // comparison with the current time happens here.
                    entry.effectiveBeginTime = myOptString(object, "effectiveBeginTime");
                    entry.effectiveEndTime = myOptString(object, "effectiveEndTime");
                    entry.answerTime = myOptString(object, "answerTime");
                    checkPointEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return checkPointEntry;
    }

    /**
     * 
     * @param 年级列表
     */
    public static GradeEntry pramGrade(String json) {
        // Reads the grade list as gradeId and gradeName pairs, in server order.
        GradeEntry gradeEntry = new GradeEntry();
        try {
            gradeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                gradeEntry.list = new ArrayList<GradeEntry>();
                for(int i = 0; i < data.length(); i++){
                    JSONObject object = data.optJSONObject(i);
                    GradeEntry entry = new GradeEntry();
                    entry.gradeId = myOptString(object, "gradeId");
                    entry.gradeName = myOptString(object, "gradeName");
                    gradeEntry.list.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gradeEntry;
    }

    /**
     * 
     * @param 知识闯关题目
     */
    public static QuestionEntry pramQuestionZSCG(String json) {
        // Reads the challenge questions, a flat array of questions with options in the same shape
        // as pramQuestionInClass. Elements that are not objects are skipped.
        QuestionEntry question = new QuestionEntry();
        try {
            question.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.optJSONArray("data");
            if(data!=null){
                question.list = new ArrayList<QuestionEntry>();
                for(int i = 0 ;i < data.length();i++){
                    JSONObject object = data.optJSONObject(i);
                    if(object!=null){
                        QuestionEntry questionEntry = new QuestionEntry();
                        questionEntry.questionId = myOptString(object,"questionId");
                        questionEntry.questionType = myOptString(object,"questionType");
                        questionEntry.questionBody = myOptString(object,"questionBody");
                        // The score key here is score rather than questionScore, and it lands in
                        // the score field.
                        questionEntry.score = myOptString(object,"score");
                        // The same double-encoded option array as in pramQuestionInClass: an
                        // empty value is read as an empty option list.
                        String questionAnswer = myOptString(object,"questionAnswer");
                        JSONArray answers = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                        questionEntry.questionAnswer = new ArrayList<QuestionEntry>();
                        for(int j = 0 ; j < answers.length(); j++){
                            JSONObject object2 = answers.optJSONObject(j);
                            QuestionEntry questionEntry2 = new QuestionEntry();
                            questionEntry2.name = myOptString(object2,"name");
                            questionEntry2.id = myOptString(object2,"id");
                            questionEntry.questionAnswer.add(questionEntry2);
                        }
                        question.list.add(questionEntry);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return question;
    }

    /**
     * 
     * @param 统计报告->学科列表（只取共有属性）
     */
    public static TjReportEntry pramSubjectReport(String json) {
        // Reads only the common fields of the subject list response. No try block is needed,
        // because pramCommJson catches every exception itself.
        TjReportEntry tjReportEntry = new TjReportEntry();
        // The subjects themselves are read by getAllSubject.
        tjReportEntry.commEntry = pramCommJson(json);
        return tjReportEntry;
    }

    /**
     * 
     * @param 统计报告（练习/测验）
     */
    public static TjReportEntry pramTjSubrpt(String json) {
        // Reads the practice or quiz statistics: count and rate from data.
        TjReportEntry tjReportEntry = new TjReportEntry();
        try {
            tjReportEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // count is a number of attempts, rate a fraction such as 0.75.
                tjReportEntry.count = data.optInt("count");
                // optDouble with fallback 0 gives 0 for a missing or non-numeric rate, so 0 also
                // stands for no data.
                tjReportEntry.rate = data.optDouble("rate", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tjReportEntry;
    }

    /**
     * 
     * @param 统计报告（知识闯关）
     */
    public static TjReportEntry pramTjSubrptZS(String json) {
        // Reads the knowledge challenge statistics: count, beatRate and the best achievement text.
        TjReportEntry tjReportEntry = new TjReportEntry();
        try {
            tjReportEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                tjReportEntry.count = data.optInt("count");
                // beatRate is a double, 0 when missing or not numeric.
                tjReportEntry.beatRate = data.optDouble("beatRate", 0);
                // bestAchievement is text of the form "score/total", e.g. "45/60".
                tjReportEntry.bestAchievement = myOptString(data, "bestAchievement");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tjReportEntry;
    }

    /**
     * 
     * @param 综合报告
     */
    public static ZhReportEntry pramZhReport(String json) {
        // Reads the composite report: eight activity kinds, each with a count as text and a rate
        // as a double.
        ZhReportEntry zhReportEntry = new ZhReportEntry();
        try {
            zhReportEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if(data!=null){
                // Counts are kept as text; rates are fractions (0.875 for 87.5%), 0 when missing.
                zhReportEntry.fct_count = myOptString(data, "fct_count");
                zhReportEntry.fct_rate = data.optDouble("fct_rate", 0);
                zhReportEntry.wkt_count = myOptString(data, "wkt_count");
                zhReportEntry.wkt_rate = data.optDouble("wkt_rate", 0);
                zhReportEntry.qest_count = myOptString(data, "qest_count");
                zhReportEntry.qest_rate = data.optDouble("qest_rate", 0);
                zhReportEntry.exmt_count = myOptString(data, "exmt_count");
                zhReportEntry.exmt_rate = data.optDouble("exmt_rate", 0);
                zhReportEntry.ckpt_count = myOptString(data, "ckpt_count");
                zhReportEntry.ckpt_rate = data.optDouble("ckpt_rate", 0);
                zhReportEntry.live_count = myOptString(data, "live_count");
                zhReportEntry.live_rate = data.optDouble("live_rate", 0);
                zhReportEntry.look_count = myOptString(data, "look_count");
                zhReportEntry.look_rate = data.optDouble("look_rate", 0);
                zhReportEntry.zm_count = myOptString(data, "zm_count");
                zhReportEntry.zm_rate = data.optDouble("zm_rate", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return zhReportEntry;
    }
}
