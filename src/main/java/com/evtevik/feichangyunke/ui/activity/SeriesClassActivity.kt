/*
 * Shows a paged list of series classes for one category, with two filter spinners filled from the
 * server. initViewsAndEvents sets up the views and listeners first and then sends the list,
 * category and subject requests. pageNum is shared by every list request: a refresh or a category
 * change resets it to 1, and each reply moves it to the page after the one returned.
 * mSeriesClassListData is the one list held by the adapter and is changed in place, not replaced.
 * Choosing a category sends a new list request with that cateId.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.SeriesClassEntity
import com.evtevik.feichangyunke.bean.SeriesClassStatusEntity
import com.evtevik.feichangyunke.ui.adapter.HomePageListItemAdapter
import com.evtevik.feichangyunke.ui.adapter.SpinnerAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.OkGoUtils

import java.util.ArrayList

class SeriesClassActivity : BaseActivity() {
    var mSeriesClassListAdapter: HomePageListItemAdapter? = null
    /**
     * The adapter is built over this same list object, so clear and addAll here change what the
     * adapter shows.
     */
    var mSeriesClassListData: MutableList<SeriesClassEntity.DataInfo> = ArrayList()
    /**
     * The page the next list request asks for. For example, a reply with current_page 2 sets it to
     * 3, so the next load-more asks for page 3.
     */
    var pageNum = 1
    /**
     * Sent as cate_id. It starts as the extra the screen was opened with, which is 0 when absent,
     * and is later replaced by the chosen category's value.
     */
    var cateId = 0

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_series_class
    }

    override fun getBundleExtras(extras: Bundle) {
        // Reads the activity's intent rather than the extras argument.
        cateId = intent.getIntExtra("cate_id",0)
    }

    override fun initViewsAndEvents() {
        // initView runs first so the adapter and refresh listeners exist before any reply arrives.
        initView()
        initData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "系列课程"
        findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList)?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList)?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        mSeriesClassListAdapter = HomePageListItemAdapter(R.layout.item_homepage_item_list, mSeriesClassListData)
        findViewById<RecyclerView>(R.id.rvSeriesClassList)?.adapter = mSeriesClassListAdapter
        findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList)?.setOnRefreshListener {
            // Asking for page 1 again makes the reply clear the old items instead of adding to
            // them.
            pageNum = 1
            getSeriesClassList(cateId)
        }
        findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList)?.setOnLoadMoreListener {
            // Load-more keeps pageNum, which the last reply already moved forward.
            getSeriesClassList(cateId)
        }
    }

    private fun initData() {
        getSeriesClassList(cateId)
        getSeriesClassCategory()
        getSeriesClassSubject()
    }

    fun setSpinnerData(spinner: AppCompatSpinner?,spinnerData: MutableList<String>){
        spinner?.dropDownWidth = ScreenUtils.getScreenWidth()
        spinner?.adapter = SpinnerAdapter(mContext, spinnerData)
        // Starts on the first entry. The category spinner moves off it right after this call when
        // cateId matches a shown value.
        spinner?.setSelection(0)
    }

    fun getSeriesClassList(cateId: Int) {
        val params = HttpParams()
        params.put("cate_id", cateId)
        // pageNum is read when the request is built, so a reset must happen before this call.
        params.put("page", pageNum)
        OkGoUtils.get("getSeriesClassList", "http://203.0.113.10:88/api/JpClass/list", params, null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    val seriesClassListEntity = GsonUtils.fromJson(response?.body(),SeriesClassEntity::class.java)
                    // A reply without data (an error reply) leaves the page and the list as they were.
                    val currentPage = seriesClassListEntity?.data?.current_page
                    // For example, a first-page reply (current_page 1) sets pageNum to 2.
                    if (currentPage != null) pageNum = currentPage + 1
                    val seriesClassListData = seriesClassListEntity?.data?.data
                    if (seriesClassListData != null) {
                        // Existing items are cleared only for the first page; later pages are appended.
                        if (currentPage == 1) mSeriesClassListData.clear()
                        mSeriesClassListData.addAll(seriesClassListData)
                        // Passes the same list back so the adapter redraws with the merged items.
                        mSeriesClassListAdapter?.setNewData(mSeriesClassListData)
                    }
                }

                // Runs after a reply and after a failed request. Both indicators are finished whichever
                // gesture started the request, so one handler serves refresh and load-more.
                override fun onFinish() {
                    super.onFinish()
                    findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srfSeriesClassList).finishLoadMore()
                }
            })
    }

    fun getSeriesClassCategory(){
        OkGoUtils.get("getSeriesClassCategory", "http://203.0.113.10:88/api/JpClass/category", HttpParams(), null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    // Each entry's dict_label becomes a spinner row, and its dict_value is the
                    // category id sent as cate_id.
                    val statusEntity = GsonUtils.fromJson(response?.body(),SeriesClassStatusEntity::class.java)
                    val statusData = ArrayList<String>()
                    val statusValues = ArrayList<String?>()
                    // Entries with a null dict_label are skipped, so spinner positions need not
                    // match indices in statusEntity.data: statusValues keeps each shown entry's dict_value.
                    statusEntity.data?.forEach {
                        it.dict_label?.let { label -> statusData.add(label); statusValues.add(it.dict_value) }
                    }
                    setSpinnerData(findViewById(R.id.spinner1),statusData)
                    // The spinner shows the category the screen was opened with, so its first selection keeps that list.
                    findViewById<AppCompatSpinner>(R.id.spinner1)?.setSelection(maxOf(statusValues.indexOf(cateId.toString()), 0))
                    findViewById<AppCompatSpinner>(R.id.spinner1)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // position indexes statusValues, which lines up one-to-one with the
                            // spinner rows. A null or non-numeric dict_value throws here.
                            cateId = statusValues[position]!!.toInt()
                            // Resets paging so the new category's reply replaces the old items.
                            pageNum = 1
                            getSeriesClassList(cateId)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
            })
    }

    /**
     * Fills the second spinner with subject names. Entries without s_name are skipped.
     */
    fun getSeriesClassSubject(){
        OkGoUtils.get("getSeriesClassSubject", "http://203.0.113.10:88/api/JpClass/subject", HttpParams(), null,
            object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    val statusEntity = GsonUtils.fromJson(response?.body(),SeriesClassStatusEntity::class.java)
                    val statusData = ArrayList<String>()
                    statusEntity.data?.forEach {
                        it.s_name?.let { name -> statusData.add(name) }
                    }
                    // No selection listener is set on this spinner here, so choosing a subject
                    // does not reload the list.
                    setSpinnerData(findViewById(R.id.spinner2),statusData)
                }
            })
    }
}
