/*
 * Shows one page of read-only diagnostic label/value rows, chosen by the "type" intent extra: 1
 * for build and host details, 2 for device details, 3 for push-token and notification state, and 4
 * for a location fix. For types 1 to 3, init fills the shared list and hands it to the adapter.
 * For type 4, init asks for location permission, and a later callback appends either coordinates
 * and address or a no-permission hint, then passes the same list to the adapter again. The first
 * access to binding also inflates the extra views and sets the content view, so binding must be
 * touched before any view is used.
 */
package com.pelmevex.app164890.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app164890.MyApplication
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app164890.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app164890.entity.DebugBean
import com.pelmevex.app164890.util.ChannelJumpUtils
import com.pelmevex.app164890.util.PermissionUtil
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.SystemUtil
import com.qianfanyun.base.util.UmengHelper
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.DimenUtil
import com.wangjing.utilslibrary.NotificationUtil
import device.DeviceIdUtil
import location.LocationCallback
import location.LocationHelper
import kotlin.properties.Delegates
import com.pelmevex.app164890.base.retrofit.HostManager

class DebugDetailInfoActivity:BaseActivity(){
    /**
     * The first access calls the generated binding's static inflate(LayoutInflater) through
     * reflection, then runs initExtraViews and setContentView. Later accesses return that same
     * instance.
     */
    val binding by lazy {
        val inflated = ActivityDebuginfoDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoDetailBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    var infoAdapter: DebugDetailInfoAdapter?=null
    /**
     * Reading this before init assigns it throws IllegalStateException.
     */
    var type by Delegates.notNull<Int>()
    /**
     * The location callbacks append to this list after init has finished, so rows accumulate in it
     * rather than replace earlier ones.
     */
    var list = mutableListOf<DebugBean>()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // The vertical layout manager and the adapter are attached before any rows exist, so the
        // later setData calls have a target.
        binding?.let {

            it.toolbar.setContentInsetsAbsolute(0, 0)

            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.recyclerView.layoutManager = layoutManager

            infoAdapter = DebugDetailInfoAdapter(this@DebugDetailInfoActivity)
            it.recyclerView.adapter = infoAdapter
        }
        // A missing extra defaults to 1, the basic-info page.
        type = intent.getIntExtra("type", 1)

        // A value outside 1 to 4 matches no branch, which leaves the title unchanged and the list
        // empty.
        when (type) {
            1 -> {
                binding?.let {
                    it.tvTitle.text = "基础信息"
                }
                list.add(DebugBean("内部版本号:", DimenUtil.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", DimenUtil.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", ChannelJumpUtils.getChannelName()))
                list.add(DebugBean("当前host地址:", HostManager.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // This integer resource selects the integration label. Any value other than 0, 1
                // or 2 shows "All".
                when(resources.getInteger(R.integer.cloud_content_open)){
                    0 -> list.add(DebugBean("当前穿山甲集成:", "无"))
                    1 -> list.add(DebugBean("当前穿山甲集成:", "云小说"))
                    2 -> list.add(DebugBean("当前穿山甲集成:", "云视频-云内容"))
                    else -> list.add(DebugBean("当前穿山甲集成:", "All"))
                }
            }
            2 ->{
                binding?.let {
                    it.tvTitle.text = "设备信息"
                }
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", SystemUtil.getOsName()))
                list.add(DebugBean("手机厂商名称:", SystemUtil.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtils.is64BitSupported().toString()))
                list.add(DebugBean("设备号：", DeviceIdUtil.getDeviceId()))
                list.add(DebugBean("UMID：", UmengHelper.getUmid()))
            }
            3 ->{
                binding?.let {
                    it.tvTitle.text = "友盟信息"
                }
                var umInstance = UmengHelper


                list.add(DebugBean("友盟的DeviceToken:", umInstance.getDeviceToken(), true))
                // This row has an empty label and value, and its fourth argument repeats the
                // token.
                list.add(DebugBean("", "", false, umInstance.getDeviceToken()))

                //推送是否开启且系统通知权限已开启
                var isNotifyEnable = false

                // isNotifyEnable is true only when both the app push flag and the system
                // notification permission are on. For example, push on with the permission off
                // gives the "closed" status, plus the permission message.
                if (MyApplication.pushStatus) {
                    if (NotificationUtil.isNotificationEnabled(mContext)) {
                        isNotifyEnable = true
                    }
                }
                // The permission-off message is prefixed only when system notifications are
                // disabled. Otherwise the text is MyApplication.pushErrStr alone.
                var pushErr = if (NotificationUtil.isNotificationEnabled(mContext)) MyApplication.pushErrStr else "手机系统通知权限未开启  ${MyApplication.pushErrStr}"
                list.add(
                    DebugBean(
                        "设备推送开启状态:",
                        if (isNotifyEnable) "开启" else "关闭 ==>${pushErr}",
                    )
                )

                // A non-empty vendor token adds three rows: support, the token itself, and an
                // empty-labelled row repeating it. An empty or null token adds a single row
                // holding the error text.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "${MyApplication.thirdPushTokenErr}"))
                }


            }

            4 ->{

                // Rows for this type arrive asynchronously, so the setData call below first
                // receives an empty list.
                requestLocation()
            }

        }

        // For type 4 this passes the list while it is still empty. The permission and location
        // callbacks call setData again once they add rows.
        infoAdapter?.setData(list)
    }


    //申请定位信息
    fun requestLocation() {

        // Once the check resolves, a granted permission starts the location request and a denied
        // one adds the hint row.
        PermissionUtil.checkLocationPermission(this, "", object : PermissionUtil.PermissionCallback {
            override fun hasPermission() {
                startBaiduLocation()
            }
            override fun noPermission() {
                showNoLocationPermission()
            }

        })

    }

    /**
     * Sets the title, then starts the request. On success it appends two rows: longitude and
     * latitude on separate lines, then the address. A null location makes the string templates
     * print "null".
     */
    fun startBaiduLocation() {
        binding?.let {
            it.tvTitle.text = "百度定位"
        }
        LocationHelper.getInstance().startLocation(mContext, object : LocationCallback {
            override fun locationSuccess(location: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>${location?.longitude}\n纬度Latitude=>${location?.latitude}",
                            true
                        )
                    )
                    list.add(DebugBean("地址Address", "${location?.address}", true))
                }
                if (infoAdapter != null)
                    infoAdapter?.setData(list)

            }

            // On error nothing is added, so the adapter keeps whatever it last received.
            override fun locationError(error: String?) {
            }
        }, true)
    }

    //未获取到定位权限
    fun showNoLocationPermission() {
        binding?.let {
            it.tvTitle.text = "百度定位"
        }
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }




    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null view gives a null id, which matches no branch. Only the close row's id is handled,
     * and it finishes the activity.
     */
    fun viewClick(v: View?) {
        when (v?.id) {
            R.id.rl_finish_debuginfo_detail -> finish()
        }
    }
}
