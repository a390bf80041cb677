/*
 * Shows a teacher profile screen with two tab headers, a document tab and a class-preview tab,
 * that switch the lower content when clicked. initViewsAndEvents runs initView first, which only
 * wires click handlers, and then initData, which loads the preview image and fills the
 * description. The description therefore holds the profile text until a header is clicked. Each
 * header handler restyles both headers as mirror images: the chosen one turns theme green at 16sp
 * with its underline shown, and the other turns grey at 14sp.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils

class TeacherDetailActivity : BaseActivity() {

    override fun getContentViewLayoutID() = R.layout.activity_teacher_detail

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }


    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text="老师介绍"
        // Clicking tvStudyClass closes this screen and returns to the previous one in the back
        // stack.
        findViewById<TextView>(R.id.tvStudyClass).setOnClickListener { finish() }

        // The document tab hides the preview image and overwrites the description with fixed text.
        // The other underline is set to INVISIBLE rather than GONE, so it keeps its space and the
        // header row does not shift.
        findViewById<LinearLayout>(R.id.llTeacerDocument).setOnClickListener {
            findViewById<ImageView>(R.id.ivClassPreview)?.visibility = View.GONE
            findViewById<View>(R.id.lineTeacerDocument)?.visibility = View.VISIBLE
            findViewById<View>(R.id.lineClassPreview)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            findViewById<TextView>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView>(R.id.tvClassPreview)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            findViewById<TextView>(R.id.tvDescribe)?.text="11"
        }


        // This mirrors the document handler: the preview image is shown again, the underlines
        // swap, the 16sp and 14sp sizes swap, and the description is overwritten with different
        // fixed text.
        findViewById<LinearLayout>(R.id.llClassPreview).setOnClickListener {
            findViewById<ImageView>(R.id.ivClassPreview)?.visibility = View.VISIBLE
            findViewById<View>(R.id.lineTeacerDocument)?.visibility = View.INVISIBLE
            findViewById<View>(R.id.lineClassPreview)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextColor(resources.getColor(R.color.color_66))
            findViewById<TextView>(R.id.tvTeacerDocument)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            findViewById<TextView>(R.id.tvClassPreview)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
            findViewById<TextView>(R.id.tvClassPreview)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            findViewById<TextView>(R.id.tvDescribe)?.text="22"
        }


   }


    private fun initData() {
        GlideUtils.loadImage(mContext, "", findViewById(R.id.ivClassPreview))

        // The profile is three lines joined by explicit newlines. Any tab click replaces it, and
        // nothing here restores it.
        findViewById<TextView>(R.id.tvDescribe)?.text="李华(1974-),女,四川富顺人,博士,教授。\n"+
            "解放军陆军军医大学教授、硕士生导师。\n"+
            "主要研究方向:医学英语教学、英文生物医学论文写作研究。"
    }




}
