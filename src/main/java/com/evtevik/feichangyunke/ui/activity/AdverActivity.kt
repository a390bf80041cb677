/*
 * Ad splash screen that plays a video with a cover image while a Handler counts down and then
 * moves on to LoginActivity. onResume sends message 0; each 0 updates the skip label, decrements
 * num and reschedules itself one second later. onPause sends message 1 to drop pending ticks, the
 * skip label ends the countdown by zeroing num, and the other button opens BaseWebActivity with
 * URL, title and share extras.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.base.BaseWebActivity

/**
 * 广告介绍页
 */
class AdverActivity : BaseActivity(){

    var orientationUtils: OrientationUtils?=null
    /**
     * Seconds left, shown on the skip label and used up by timeHandler: ticks show 30 down to 1,
     * and the tick after the one showing 1 finds 0 and leaves, about 30 seconds after the first.
     */
    private var num=30

    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_adver

    override fun isApplyStatusBarTranslucency(): Boolean = false

    override fun initViewsAndEvents() {
        initVideoPlayer()
        findViewById<TextView>(R.id.tvSkip)?.setOnClickListener {
            // Zeroing num lets the next pending tick, within a second, call gotoLogin instead of
            // leaving right here.
            num = 0
        }
        findViewById<TextView>(R.id.tvGoToReply).setOnClickListener {
            val intent = Intent(mContext, BaseWebActivity::class.java)
            intent.putExtra("BUNDLE_KEY_URL","https://www.baidu.com")
            intent.putExtra("BUNDLE_KEY_TITLE", "京东")
            intent.putExtra("BUNDLE_KEY_ISSHARE", true)
            intent.putExtra("shareimg", "分享")
            mContext.startActivity(intent)
        }
    }

    private fun initVideoPlayer(){
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.setUp("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4",true,"测试视频")
        //增加封面
        GSYVideoType.setShowType(-4)
        var imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.login_bg_fcyk)
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.thumbImageView = imageView
        //隐藏标题和返回键
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.titleTextView.visibility = View.GONE
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.backButton.visibility = View.GONE
        //关闭触摸控制
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.setIsTouchWiget(false)
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.backButton.setOnClickListener {
            onBackPressed()
        }
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)!!.startPlayLogic()
    }

    private val timeHandler = object: Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                0 -> {
                    if(num<=0){
                        gotoLogin()
                    }else{
                        findViewById<TextView>(R.id.tvSkip)?.text = "("+num+")跳过"
                        if(num>0){
                            num--
                        }
                        sendEmptyMessageDelayed(0,1000)
                    }
                }
                1 -> {
                    // Passing null drops every pending tick of this handler, so the countdown
                    // freezes at the current num until the next resume.
                    removeCallbacksAndMessages(null)
                }
            }
        }
    }


    private fun stopTimer(){
        timeHandler.removeCallbacksAndMessages(null)
    }

    private fun startTimer(){
        timeHandler.sendEmptyMessage(0)
    }

    /**
     * The timer is stopped before leaving so no queued tick calls this a second time.
     */
    private fun gotoLogin(){
        stopTimer()
        readyGo(LoginActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.onVideoResume()
        // Each resume posts an immediate tick, so the label refreshes at once and num drops by one
        // straight away.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // This is sent as a message instead of stopping directly, so pending ticks are removed
        // only once the message is handled on the looper.
        timeHandler.sendEmptyMessage(1)
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.onVideoPause()
    }

    override fun onBackPressed() {
        // While the screen type is landscape, back presses the fullscreen button and stays on this page.
        orientationUtils?.let {
            if(it.getScreenType() ==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.getFullscreenButton()?.performClick();
                return
            }
        }
        //清除回调
        findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.setVideoAllCallBack(null);
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removing ticks before teardown keeps a delayed message from opening the login screen
        // after this activity is gone.
        stopTimer()
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }
}
