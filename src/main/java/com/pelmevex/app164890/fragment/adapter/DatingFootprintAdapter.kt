/*
 * Feeds a RecyclerView with meet records and puts one footer row after them that shows the paging
 * state. Records come in through setData or addData. getItemCount adds the footer slot only when
 * there is at least one record, and getItemViewType marks the last position as that footer.
 * onBindViewHolder fills each record row from the record's user data and a coloured visit summary,
 * or hands the footer to bindFooter. The owner drives the footer through setFooterState and gets
 * footer taps back as Handler messages; the greeting button goes through sendHi, which loads
 * greetings and opens GreetDialog.
 */
package com.pelmevex.app164890.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.DatingHomeActivity
import com.pelmevex.app164890.entity.MeetRecordListEntity
import com.pelmevex.app164890.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app164890.entity.pai.PaiHiEntity
import com.pelmevex.app164890.util.AppNavigator
import com.pelmevex.app164890.util.DatingHiUtil
import com.pelmevex.app164890.wedgit.dialog.GreetDialog
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.BackgroundUtils
import com.wangjing.utilslibrary.ClickUtils
import com.wangjing.utilslibrary.DensityUtils

import imageloader.ImageLoader
import imageloader.ImageOptions

import account.UserManager

import java.util.regex.Pattern

/**
 * type 1 shows the visit-count line on each row and any other value hides it; mHandler receives
 * the footer's load-more and retry taps as empty messages.
 */
class DatingFootprintAdapter(context: Context, var type: Int, private val mHandler: Handler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mContext: Context = context
    private val inflater: LayoutInflater
    private val itemViewType = 0
    private val footerViewType = 1
    private var records: MutableList<MeetRecordListEntity>? = null
    /**
     * 15dp converted to pixels once in init, then passed to BackgroundUtils.setStrokeBackground
     * for the height, education and age badges.
     */
    private var strokeWidth=0

    init {
        inflater = LayoutInflater.from(mContext)
        strokeWidth=DensityUtils.dp2px(mContext,15f)
    }

    /**
     * The old size is read before appending because it is where the new range starts. From 0 or
     * null records the whole set is refreshed, since the footer row appears too (0 rows becomes
     * n+1). With 10 records, adding 5 calls notifyItemRangeInserted(10, 5) and the footer moves
     * from 10 to 15.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val size = records?.size ?: 0
        if (records == null) records = mutableListOf()
        records?.addAll(data)
        if (size == 0) notifyDataSetChanged() else notifyItemRangeInserted(size, data.size)
    }

    /**
     * With no records the list is completely empty, footer included; otherwise one extra slot
     * holds the footer, so 3 records give 4 rows.
     */
    override fun getItemCount(): Int {
        var count = records?.size ?: 0
        if (count ==0){
            return 0
        }
        if (count != 0) {
            count += 1
        }
        return count
    }

    /**
     * Only the last position is the footer; with 4 rows, position 3 gets footerViewType and
     * positions 0 to 2 are records.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    // 1103 loading, 1104 load more, 1105 no more data, 1106 retry
    private var footerState = 1104

    /**
     * Each known state makes exactly one of the four footer views visible and hides the rest,
     * because recycled footers keep earlier visibility. An unknown state changes nothing.
     */
    private fun bindFooter(holder: FooterHolder) {
        when (footerState) {
            1103 -> {
                holder.getProgressBar().visibility = View.VISIBLE
                holder.getLoadMoreView().visibility = View.GONE
                holder.getNoMoreView().visibility = View.GONE
                holder.getRetryView().visibility = View.GONE
            }
            1104 -> {
                holder.getProgressBar().visibility = View.GONE
                holder.getLoadMoreView().visibility = View.VISIBLE
                holder.getNoMoreView().visibility = View.GONE
                holder.getRetryView().visibility = View.GONE
                // The message code is the state code, so the handler tells a load-more tap (1104)
                // from a retry tap (1106).
                holder.getLoadMoreView().setOnClickListener { mHandler.sendEmptyMessage(1104) }
            }
            1105 -> {
                holder.getLoadMoreView().visibility = View.GONE
                holder.getProgressBar().visibility = View.GONE
                holder.getNoMoreView().visibility = View.VISIBLE
                holder.getRetryView().visibility = View.GONE
            }
            1106 -> {
                holder.getLoadMoreView().visibility = View.GONE
                holder.getProgressBar().visibility = View.GONE
                holder.getNoMoreView().visibility = View.GONE
                holder.getRetryView().visibility = View.VISIBLE
                holder.getRetryView().setOnClickListener { mHandler.sendEmptyMessage(1106) }
            }
            else -> {
            }
        }
    }

    /**
     * inner so init can read the adapter's strokeWidth. Every lookup uses !!, so the row layout
     * must contain all these ids or creating the holder throws.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //        cancel_icon
        private var closeView: ImageView

        private var optionView: TextView

        private var avatarView: ImageView

        private var nameView: TextView

        private var vipView: ImageView

        private var ageLayout: LinearLayout

        private var sexView: ImageView

        private var ageView: TextView

        private var heightView: TextView

        private var educationView: TextView

        private var numView: TextView

        init {
            closeView = itemView.findViewById<ImageView>(R.id.iv_close_dating_footprint)!!
            optionView = itemView.findViewById<TextView>(R.id.tv_option_dating_footprint)!!
            avatarView = itemView.findViewById<ImageView>(R.id.avatar_item_dating_footprint)!!
            nameView = itemView.findViewById<TextView>(R.id.name_item_dating_footprint)!!
            vipView = itemView.findViewById<ImageView>(R.id.vip_item_dating_footprint)!!
            ageLayout = itemView.findViewById<LinearLayout>(R.id.ll_age_dating_footprint)!!
            sexView = itemView.findViewById<ImageView>(R.id.iv_sex_dating_footprint)!!
            ageView = itemView.findViewById<TextView>(R.id.age_item_dating_footprint)!!
            heightView = itemView.findViewById<TextView>(R.id.height_item_dating_footprint)!!
            educationView = itemView.findViewById<TextView>(R.id.education_item_dating_footprint)!!
            numView = itemView.findViewById<TextView>(R.id.num_item_dating_footprint)!!
            // The badge colours are fixed, so they are set once per holder; binding only changes
            // text and visibility.
            BackgroundUtils.setStrokeBackground(heightView, android.graphics.Color.parseColor("#7C92FC"),strokeWidth)
            BackgroundUtils.setStrokeBackground(educationView, android.graphics.Color.parseColor("#469BFC"),strokeWidth)
        }
        fun getCloseView(): ImageView {
            return closeView
        }

        fun getAvatarView(): ImageView {
            return avatarView
        }

        fun getSexView(): ImageView {
            return sexView
        }

        fun getVipView(): ImageView {
            return vipView
        }

        fun getAgeLayout(): LinearLayout {
            return ageLayout
        }

        fun getNumView(): TextView {
            return numView
        }

        fun getAgeView(): TextView {
            return ageView
        }

        fun getEducationView(): TextView {
            return educationView
        }

        fun getHeightView(): TextView {
            return heightView
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getOptionView(): TextView {
            return optionView
        }

        fun setCloseView(closeView: ImageView) {
            this.closeView = closeView
        }

        fun setAvatarView(avatarView: ImageView) {
            this.avatarView = avatarView
        }

        fun setSexView(sexView: ImageView) {
            this.sexView = sexView
        }

        fun setVipView(vipView: ImageView) {
            this.vipView = vipView
        }

        fun setAgeLayout(ageLayout: LinearLayout) {
            this.ageLayout = ageLayout
        }

        fun setNumView(numView: TextView) {
            this.numView = numView
        }

        fun setAgeView(ageView: TextView) {
            this.ageView = ageView
        }

        fun setEducationView(educationView: TextView) {
            this.educationView = educationView
        }

        fun setHeightView(heightView: TextView) {
            this.heightView = heightView
        }

        fun setNameView(nameView: TextView) {
            this.nameView = nameView
        }

        fun setOptionView(optionView: TextView) {
            this.optionView = optionView
        }


    }

    /**
     * Nested rather than inner because it reads no adapter state. Like ItemHolder, it needs every
     * id in its layout.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var progressBar: ProgressBar
        private var noMoreView: TextView
        private var retryView: TextView
        private var loadMoreView: TextView
        private var footerLayout: LinearLayout

        init {
            progressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)!!
            noMoreView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)!!
            retryView = itemView.findViewById<TextView>(R.id.tv_footer_again)!!
            loadMoreView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)!!
            footerLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)!!
        }

        fun getFooterLayout(): LinearLayout {
            return footerLayout
        }

        fun getProgressBar(): ProgressBar {
            return progressBar
        }

        fun getRetryView(): TextView {
            return retryView
        }

        fun getLoadMoreView(): TextView {
            return loadMoreView
        }

        fun getNoMoreView(): TextView {
            return noMoreView
        }

        fun setFooterLayout(footerLayout: LinearLayout) {
            this.footerLayout = footerLayout
        }

        fun setProgressBar(progressBar: ProgressBar) {
            this.progressBar = progressBar
        }

        fun setRetryView(retryView: TextView) {
            this.retryView = retryView
        }

        fun setLoadMoreView(loadMoreView: TextView) {
            this.loadMoreView = loadMoreView
        }

        fun setNoMoreView(noMoreView: TextView) {
            this.noMoreView = noMoreView
        }
    }

    /**
     * position indexes records directly, which works because the footer sits past the last record
     * and goes to the else branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val bean = records?.get(position)
            if (type == 1) {
                holder.getNumView().visibility = View.VISIBLE
            } else {
                holder.getNumView().visibility = View.GONE
            }
            // Any exception while binding is printed and swallowed, and the row may stay partly
            // bound.
            try {

                // If the record, its user or its data is null, this whole block is skipped, and a
                // recycled holder keeps the previous user's profile and click listeners.
                bean?.user?.data?.apply {
                    // A null avatar is passed as an empty string; the default avatar is used both
                    // while loading and on error.
                    ImageLoader.INSTANCE.loadImage(holder.getAvatarView(),avatar?:"", ImageOptions.Builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                    holder.getNameView().text = username
                    if (is_vip == 1) {
                        holder.getVipView().visibility = View.VISIBLE
                    } else {
                        holder.getVipView().visibility = View.GONE
                    }

                    // Only gender 1 gets the blue outline and boy icon; any other value, including
                    // null, gets the pink outline and the other icon.
                    if (gender == 1) {//男
                        BackgroundUtils.setStrokeBackground(holder.getAgeLayout(),android.graphics.Color.parseColor("#3BC9FF"),strokeWidth)
                        holder.getSexView().setImageResource(R.mipmap.icon_boy)
                    } else {
                        BackgroundUtils.setStrokeBackground(holder.getAgeLayout(),android.graphics.Color.parseColor("#FF6596"),strokeWidth)
                        holder.getSexView().setImageResource(R.mipmap.icon_gril)
                    }
                    holder.getAgeView().text = age

                    // A null or empty height hides the badge. VISIBLE is set again in the other
                    // branch because a recycled holder may have hidden it.
                    if (TextUtils.isEmpty(height)){
                        holder.getHeightView().visibility = View.GONE
                    }else{
                        holder.getHeightView().visibility = View.VISIBLE

                        holder.getHeightView().text = height
                    }

                    if (TextUtils.isEmpty(education)) {
                        holder.getEducationView().visibility = View.GONE
                    } else {
                        holder.getEducationView().visibility = View.VISIBLE
                        holder.getEducationView().text = education
                    }



                    holder.getOptionView().text = mContext.getString(R.string.sayhi)

                    holder.getCloseView().setOnClickListener { }

                    // Fast repeat taps are ignored. A user who is not logged in is sent to login
                    // instead, and only logged-in users reach sendHi with this row's user data.
                    holder.getOptionView().setOnClickListener {
                        if (ClickUtils.isFastClick()) return@setOnClickListener
                        if (!UserManager.getInstance().isLogin()) {
                            AppNavigator.openLoginInNewTask()
                            return@setOnClickListener
                        }
                        sendHi(this)

                    }
                    holder.itemView.setOnClickListener {
                        if (ClickUtils.isFastClick()) return@setOnClickListener
                        //跳转到约会主页

                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        // The id goes to DatingHomeActivity as a String extra under "user_id",
                        // built by string concatenation.
                        intent.putExtra("user_id", "" + user_id)

                        mContext.startActivity(intent)
                    }


                }

                // Builds "<times_desc> · <last_access_desc>"; a null part is printed as "null" by
                // the template.
                val allString = "${bean?.times_desc} · ${bean?.last_access_desc}"
                val builder = SpannableStringBuilder(allString)
                val boldColorSpan = ForegroundColorSpan(android.graphics.Color.parseColor("#757BF7"))
                val pattern = Pattern.compile("[0-9]+")
                // Only the first run of digits in times_desc is coloured. For "Visited 3 times"
                // that is "3" at index 8 to 9.
                val matcher = pattern.matcher(bean?.times_desc)
                if (matcher.find()){
                    builder.setSpan(boldColorSpan, matcher.start(), matcher.start() + matcher.group().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
                val normalColorSpan = ForegroundColorSpan(android.graphics.Color.parseColor("#999999"))
                // The grey span starts just after the separator. With times_desc 15 characters
                // long it starts at 15 + 3 = 18 and runs to the end, so only last_access_desc is
                // grey.
                builder.setSpan(normalColorSpan, (bean?.times_desc?.length ?: 0) + " · ".length, allString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
//                只是这次到访几次  最后一次到访携带
                holder.getNumView().text = builder
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else {
            // Any holder that is not an ItemHolder is taken to be a FooterHolder, matching the two
            // types onCreateViewHolder creates.
            bindFooter(holder as FooterHolder)

        }
    }

    /**
     * Only footerViewType gets the footer layout; every other view type gets a record row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            footerViewType -> {
                val itemView= inflater.inflate(R.layout.item_footer, parent, false)
                return FooterHolder(itemView)

            }
            else -> {
                val inflate = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                return ItemHolder(inflate)

            }

        }
    }

    /**
     * A null user_id is sent as 0. Only the pageNum 0 callback is handled. Null or empty data
     * shows the response text in a toast. Otherwise the list is shown in GreetDialog with the
     * user's id, avatar, name, and a VIP flag that is true only when is_vip is 1 (null counts as
     * 0).
     */
    fun sendHi(bean: DatingHomeHeaderEntity) {

        DatingHiUtil.loadHiList(bean.user_id?.toInt() ?: 0) { entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, pageNum: Int ->
            if (pageNum == 0) {
                if ((entity?.data == null || entity?.data?.size == 0)) {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                    return@loadHiList
                }
                val hiList = entity?.data as MutableList<PaiHiEntity.PaiHiData>
                val wrapperDialog = GreetDialog(
                    mContext,
                    "DatingFootprintActivity"
                )
                wrapperDialog.showDialog(
                    bean.user_id?.toInt() ?: 0,
                    hiList,
                    bean.avatar,
                    bean.username,
                    (bean.is_vip ?: 0) == 1
                )
            }
        }

    }

    /**
     * The caller's list becomes the backing list itself, so later addData calls append into that
     * same list object. A null list empties the adapter, footer included.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        this.records = list
        notifyDataSetChanged()
    }

    /**
     * The parameter named type sets footerState, not the adapter's type property. Only the last
     * row is rebound, which is the footer while any records exist.
     */
    fun setFooterState(type: Int) {
        this.footerState = type
        notifyItemChanged(itemCount - 1)
    }

}
