/*
 * Shows one class's details in a layout chosen by the type extra. Type 1 loads a series detail by
 * ec_id, and type 2 loads a single chapter's children by chapter_id. Type 3 only hides sections
 * and relabels the button, and initData loads nothing for it. Both loaders refill
 * mClassListEntity, the list shared with ClassListAdapter, which also receives type. One onClick
 * routes taps on the teacher area and the confirm button.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.donkingliang.labels.LabelsView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.OneClassChapterEntity
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.ui.adapter.ClassListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.weight.CircleImageView
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils

import java.util.ArrayList

class SeriesClassDetailActivity : BaseActivity(), View.OnClickListener {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_series_class_detail
    }

    /**
     * Selects both the layout variant and the loader. It is 0 when the extra is absent, and 0
     * matches no branch in initView or initData.
     */
    var type = 0
    var ecId = 0
    var chapterId = 0
    /**
     * Labels shown in the LabelsView. getSeriesClassDetail appends to it and never clears it.
     */
    var mLablesData: MutableList<String> = ArrayList()
    /**
     * Shared with the adapter and refilled in place by both loaders.
     */
    var mClassListEntity: MutableList<SeriesClassEntity.DataInfo.ChapterInfo> = ArrayList()
    var mClassListAdapter : ClassListAdapter? = null

    override fun getBundleExtras(extras: Bundle) {
        type = intent.getIntExtra("type",0)
        ecId = intent.getIntExtra("ec_id",0)
        chapterId = intent.getIntExtra("chapter_id",0)
    }

    override fun initViewsAndEvents() {
        initView()
        initData(type)
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "课程详情"
        // Type 3 hides the teacher and introduction sections. Type 2 restyles the labels and hides
        // only the teacher block. Other values leave the inflated layout as it is.
        when(type){
            3 -> {
                findViewById<ConstraintLayout>(R.id.clTeacherIntroduce).visibility = View.GONE
                findViewById<TextView>(R.id.tvClassIntroduceTitle).visibility = View.GONE
                findViewById<View>(R.id.grayLine1).visibility = View.GONE
                findViewById<TextView>(R.id.tvClassIntroduceDescribe).visibility = View.GONE
                findViewById<TextView>(R.id.tvConfirmOrder)?.text = "查看相关课件"
            }
            2 -> {
                findViewById<LabelsView>(R.id.lablesClassDetail).setLabelBackgroundDrawable(resources.getDrawable(R.drawable.common_gradual_change_bg))
                findViewById<LabelsView>(R.id.lablesClassDetail).setLabelTextColor(resources.getColor(R.color.white))
                findViewById<ConstraintLayout>(R.id.clTeacherIntroduce).visibility = View.GONE
            }
        }
        // The top bar swaps its text for two icons. Their click listeners do nothing.
        findViewById<TextView>(R.id.topbar_right_text).visibility = View.GONE
        findViewById<ImageView>(R.id.topbar_right_iv1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.topbar_right_iv2).visibility = View.VISIBLE
        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv2), R.mipmap.ic_collect1)
        GlideUtils.loadImage(mContext, "", findViewById(R.id.topbar_right_iv1), R.mipmap.ic_jl_share)
        findViewById<ImageView>(R.id.topbar_right_iv1).setOnClickListener {  }
        findViewById<ImageView>(R.id.topbar_right_iv2).setOnClickListener {  }
        findViewById<RecyclerView>(R.id.rvClassList)?.layoutManager = LinearLayoutManager(mContext)
        // type is passed through so the adapter can vary the rows per mode.
        mClassListAdapter = ClassListAdapter(R.layout.item_class_list, mClassListEntity,type)
        findViewById<RecyclerView>(R.id.rvClassList)?.adapter = mClassListAdapter
        // Both views route to onClick, which tells them apart by identity.
        findViewById<ConstraintLayout>(R.id.clTeacherIntroduce)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tvConfirmOrder)?.setOnClickListener(this)
    }

    private fun initData(type: Int){
        // Only types 1 and 2 fetch anything. Type 3 shows just the static layout.
        when(type){
            1 -> {
                getSeriesClassDetail(ecId)
            }
            2 -> {
                getOneClassDetail(chapterId)
            }
        }
    }

    private fun initLablesData(){
        findViewById<LabelsView>(R.id.lablesClassDetail)?.setLabels(mLablesData)
    }

    override fun onClick(v: View?) {
        // Each branch compares v with the view found by that id, so a match means the same view
        // object.
        when(v){
            findViewById<ConstraintLayout>(R.id.clTeacherIntroduce) -> startActivity(Intent(mContext, TeacherDetailActivity::class.java))
            findViewById<TextView>(R.id.tvConfirmOrder) -> {
                // For other types the button does nothing, including type 3's "查看相关课件" label.
                if (type == 1) startActivity(Intent(mContext, ConfirmOrderActivity::class.java))
            }
        }
    }

    fun getSeriesClassDetail(ecId: Int){
            var params = HttpParams()
            params.put("ec_id", ecId)
            OkGoUtils.get("getSeriesClassDetail", "http://203.0.113.10:88/api/JpClass/detail", params, null,
                object : StringCallback() {
                    override fun onSuccess(response: Response<String?>?) {
                        val data =GsonUtils.fromJson(response?.body(),SeriesClassEntity.SeriesClassInfoData::class.java).data
                        // Labels go in as the subject name and then the category, each only when
                        // present.
                        data?.subject_name?.s_name?.let { mLablesData.add(it) }
                        data?.catetroy?.let { mLablesData.add(it) }
                        initLablesData()
                        // The cover is loaded only when ec_cover is non-null.
                        data?.ec_cover?.let {
                            GlideUtils.loadImage(
                                mContext,
                                it,
                                findViewById<CircleImageView>(R.id.ivClassDetailPic)
                            )
                        }
                        findViewById<TextView>(R.id.tvClassDetailAuthor).text = data?.teacher_name?.user_name
                        findViewById<TextView>(R.id.tvClassDetailTitle).text = data?.ec_title
                        findViewById<TextView>(R.id.tvClassDetailPrice).text = data?.ec_original_price
                        // For example, chapters_count 12 shows "12节".
                        findViewById<TextView>(R.id.tvClassDetailClassNum).text = data?.chapters_count.toString() + "节"
                        findViewById<TextView>(R.id.tvClassIntroduceDescribe).text = data?.ec_description
                        findViewById<TextView>(R.id.tvPurchaseInstructionseDescribe).text = data?.buy_info
                        // Clearing first means a repeated reply replaces the rows instead of
                        // adding to them.
                        mClassListEntity.clear()
                        data?.chapter_list?.let { mClassListEntity.addAll(it) }
                        mClassListAdapter?.setNewData(mClassListEntity)
                    }
                })
        }

    fun getOneClassDetail(chapterId: Int){
        val params = HttpParams()
        params.put("chapter_id", chapterId)
        OkGoUtils.get("getOneClassDetail", "http://203.0.113.10:88/api/JpClass/chapter", params, null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    // Unlike the series reply, the entity itself is not null-checked before data
                    // is read.
                    val data = GsonUtils.fromJson(response?.body(),OneClassChapterEntity::class.java)
                    mClassListEntity.clear()
                    // Child chapters use the same ChapterInfo type as the series chapter list, so
                    // one adapter shows both.
                    data.data?.chapter_children?.let { mClassListEntity.addAll(it) }
                    mClassListAdapter?.setNewData(mClassListEntity)
                }
            })
    }
}
