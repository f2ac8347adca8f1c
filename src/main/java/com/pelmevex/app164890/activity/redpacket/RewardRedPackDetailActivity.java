/*
 * Shows the detail page of a received red packet, built once in init from the EnvelopeDetail that
 * navToActivity passes under the "data" extra. init binds the views and picks a layout mode from
 * two facts: whether story images exist and whether a custom cover is set. It then fills the
 * brand, story and award texts and shows one of four outcomes: an expired message, an empty-award
 * notice, a coupon card or a money amount. MoveGroupView reports drag and open/close states
 * through a listener that crossfades the story banner with the cover image, and onClick routes the
 * header and body buttons. The static dataListener set by navToActivity is fired once with an
 * empty string and cleared in onDestroy.
 */
package com.pelmevex.app164890.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.RedPacketListActivity;
import com.pelmevex.app164890.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app164890.activity.coupon.CouponDesActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import account.UserManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import callback.AddressResultCallback;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public RelativeLayout topLayout;
    public ImageView shareImage;
    public ImageView backImage;
    public AlignedImageView bgImage;
    public ImageView brandLogoImage;
    public ImageView blueImage;
    public ImageView brandNameImage;
    public TextView storyTitleText;
    public RelativeLayout brandNameLayout;
    public TextView brandDescText;
    public TextView storyDescText;
    public TextView brandNameText;
    public TextView awardDescText;
    public TextView packetNameText;
    public LinearLayout goToAccountLayout;
    public TextView awardNameMiddleText;
    public TextView moneyText;
    public TextView otherAwardText;
    public TextView replyAwardText;
    public TextView expireText;
    public RelativeLayout bodyLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout historyLayout;
    public MoveGroupView moveGroupView;
    public RelativeLayout topBodyLayout;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;
    public EnvelopeDetail envelopeDetail;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDescText;
    /**
     * Set from the real screen width in init and zero before that; every proportional size below
     * is derived from it.
     */
    public int screenWidth = 0;
    /**
     * Static, so it outlives any one activity instance, and a later navToActivity call replaces a
     * callback that has not fired yet; onDestroy fires it and sets it back to null.
     */
    public static AddressResultCallback<String> dataListener;// 页面关闭时回调

    /**
     * Stores the detail under "data", the key init reads back, while the callback goes into the
     * static field rather than the intent. init dereferences the detail without a null check, so
     * callers must pass a non-null one.
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, AddressResultCallback<String> dataCallback) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = dataCallback;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareImage = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitleText = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomLayout = findViewById(R.id.ll_bottom_body);
        backImage = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        brandLogoImage = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescText = findViewById(R.id.tv_brand_desc);
        storyDescText = findViewById(R.id.tv_story_desc);
        awardDescText = findViewById(R.id.tv_award_desc);
        brandNameText = findViewById(R.id.tv_brand_name);
        packetNameText = findViewById(R.id.tv_packet_name);
        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        replyAwardText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // Read before any detail-based branch below; a missing extra would make the first
        // getStory_items call throw.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDescText = findViewById(R.id.tv_des_red_coupon);

        //中间的信息加粗
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        //设置背景图的透明度
        bgImage.setAlpha(1.0f);
        // Story mode: with at least one story image the banner is shown and the cover image starts
        // fully transparent, so the banner is what the user sees first; onMove later trades their
        // alphas.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            moveGroupView.initStatus(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            // 0.75 of the width; for example a 1080 px wide screen gives an 810 px tall header.
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // Must run only in this branch and after envelopeDetail is set, because
            // adjustBannerLayout reads the first story item and sizes the banner from the list.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            bottomLayout.setAlpha(0.5f);
            // The initial state here matches what the open() listener sets: brand bar hidden,
            // bottom area at 0.5 alpha and the banner looping.
            bannerPager.startLoop();// 开启轮播
            bgImage.setAlpha(0); // 透明
            // Tapping the dimmed bottom area closes the moving group, but only when it is open;
            // this listener is set only in story mode.
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            //没图不存在才算小的状态
            brandNameImage.setVisibility(View.GONE);
            // Without story images, a custom_cover of 0 gets a 0.45-width header (486 px at 1080
            // px) with the brand bar hidden and an offset of minus 0.3 of the width (-324 px); any
            // other value keeps the brand bar and passes 1 with no offset.
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.initStatus(bodyLayout, 0, -(int) (DensityUtils.getScreenWidth(AppContextHolder.getContext()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45); // 自定义高度
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.initStatus(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45); // 自定义高度
                topBodyLayout.setLayoutParams(layoutParams);
            }
        }

        //奖励描述
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(envelopeDetail.getAward_desc());
        }

        // The coupon's store icon takes priority over the brand logo; the logo view is hidden only
        // when neither is available, and both loads round the corners by 3 dp.
        boolean isCouponShow = envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon());
        if (StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && !isCouponShow) {
            brandLogoImage.setVisibility(View.GONE);
        } else {
            brandLogoImage.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + envelopeDetail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3), 0)))
                        .into(brandLogoImage);
            } else {
                Glide.with(mContext).load("" + envelopeDetail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3), 0)))
                        .into(brandLogoImage);
            }
        }

        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the other
            // empty texts.
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(envelopeDetail.getStory_desc());
        }

        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            // With no brand name the text falls back to the app's own name.
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(envelopeDetail.getBrand_name());
        }

        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(envelopeDetail.getStory_title());
        }

        // With a coupon, both lines come from the coupon. Without one, brandDescText gets
        // getBrand_desc and packetNameText gets getPacketName.
        if (envelopeDetail.getAward_coupon() != null) {
            brandDescText.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameText.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDescText.setText(envelopeDetail.getBrand_desc());
            packetNameText.setText(envelopeDetail.getPacketName());
        }

        packetNameText.getPaint().setFakeBoldText(true);
        //过期要显示过期文案
        if (envelopeDetail.getStatus() == 7) {
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod routes taps to the ClickableSpan; without it the "红包记录" span
            // would draw as a link but not respond.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(
                    new SpanUtils().append("该红包已过期。如已领取，\n可在“").append("红包记录").setClickSpan(
                            new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    // Opens the red packet list with type 0, the same target the
                                    // go-to-account button uses when there is no coupon.
                                    Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Keeps the default link paint, then replaces its color and
                                    // removes the underline.
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#507DAF"));
                                    ds.setUnderlineText(false);
                                }
                            }
                    ).append("”中查看。").create()
            );
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            // Unlike the expired branch, this one also hides the middle award name, and the notice
            // is plain, non-clickable text.
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(envelopeDetail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            // Coupon card path: the money and sub-award texts are hidden, and the card shows the
            // coupon cash, a type label and the coupon remark.
            if (envelopeDetail.getAward_coupon() != null) {
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);
                redCouponPriceText.setText(envelopeDetail.getAward_coupon().getCash());
                String name = "";
                // Types 1 to 4 map to fixed labels; any other type leaves the label empty.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1: // 实物核销
                        name = "实物核销券";
                        break;
                    case 2: // 现金核销券
                        name = "现金核销券";
                        break;
                    case 3: // 福利券
                        name = "福利券";
                        break;
                    case 4: // 商城券
                        name = "商城券";
                        break;
                }
                redCouponNameText.setText(name);
                redCouponDescText.setText(envelopeDetail.getAward_coupon().getRemark());
                // Overrides the award_desc handling above: with a coupon, this text shows the
                // coupon's expire_text even if an empty award_desc had hidden it.
                awardDescText.setVisibility(View.VISIBLE);
                awardDescText.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                redCouponLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                } else {
                    moneyText.setVisibility(View.VISIBLE);
                    // One string: the award name in bold, followed by its unit at font size 13.
                    moneyText.setText(new SpanUtils().append(envelopeDetail.getAward_name()).setBold().append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());

                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherAwardText.setVisibility(View.GONE);
                } else {
                    otherAwardText.setVisibility(View.VISIBLE);
                    otherAwardText.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                } else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }

        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(envelopeDetail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }

        // The history row appears only when there is a link; its click passes that link to
        // ChannelJumpUtils, and adjustBannerLayout also reads the link to pick a margin.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // close shows the brand name bar, returns the bottom area to full opacity and stops the
        // banner loop, and open reverses all three. onMove crossfades by ratio: at ratio 0.3 the
        // cover and brand bar are at 0.3 alpha while the banner and its indicator are at 0.7.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomLayout.setAlpha(1.0f);
                bannerPager.stopLoop();
            }

            @Override
            public void onMoveStart() {
                // The bottom area goes to full opacity as soon as a drag begins, before either end
                // state is reached.
                bottomLayout.setAlpha(1.0f);
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomLayout.setAlpha(0.5f);
                bannerPager.startLoop();
            }

            @Override
            public void onMove(float ratio) {
                bgImage.setAlpha(ratio);
                bannerPager.setAlpha(1 - ratio);
                indicator.setAlpha(1 - ratio);
                brandNameLayout.setAlpha(ratio);
            }
        });

        // Loaded as a raw Bitmap into a custom target so that the matrix scale type and bottom
        // alignment are applied only once the image is set on the AlignedImageView.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(bitmap);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        // Makes no request; it only dismisses the loading view shown at the top of init.
        getData();
    }

    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * 调整轮播布局
     */
    public final void adjustBannerLayout() {
        // Requires non-empty story items, since it sizes the banner from the list and reads get(0)
        // for type 1. Story types other than 1 and 2 skip both resizing blocks and only set up the
        // banner.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // Type 2 makes the banner fill its parent and puts the indicator 0.177 of the width from
        // the bottom (191 px at 1080 px). The story text sits 0.1 of the width up (108 px) when
        // the history row shows, or 0.056 (60 px) when it does not.
        if (envelopeDetail.getStory_type() == 2){
            layoutParams.topMargin = 0;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            if (StringUtils.isEmpty(envelopeDetail.getLink())){
                layoutParams2.bottomMargin = (int) (screenWidth * 0.056f);
            }else {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(layoutParams2);
        }
        // Type 1 keeps a smaller banner, 0.19 of the width from the top and 0.346 of it tall (205
        // and 373 px at 1080 px). Behind it goes a copy of the first story image blurred with
        // radius 25 and sampling 8.
        if (envelopeDetail.getStory_type() == 1){
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);
            layoutParams.topMargin = (int) (screenWidth * 0.190f);
            layoutParams.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(layoutParams);
            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 8)))
                    .into(blueImage);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescText.setLayoutParams(layoutParams2);
        }

        // An offscreen limit equal to the item count keeps every page loaded.
        bannerPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Pages use the history item layout and are bound through bindBannerItem, and the
        // indicator is attached to the same pager.
        bannerPager.setup(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (itemView, item, position) -> bindBannerItem(itemView, item, position)).setIndicator(indicator);
        // The indicator is shown only with two or more images.
        if (envelopeDetail.getStory_items().size()>1){
            indicator.setVisibility(View.VISIBLE);
        }else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image by position from envelopeDetail's list rather than from item, so position
     * must index that same list.
     */
    public final void bindBannerItem(View itemView, EnvelopeDetail.MyImage item, int position) {
        ImageView pic = itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url)
                .into(pic);

    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Returning false asks the screen adaptation library to scale this page by height rather than
     * width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back: //返回
                onBackPressed();
                break;
            // The share icon leads to the login screen for a logged-out user and to the wallet
            // detail otherwise.
            case R.id.iv_share:
                intent = !UserManager.getInstance().isLogin() ? new Intent(mContext, LoginActivity.class)
                        : new Intent(mContext, MyWalletDetailActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_go_to_account: //去到账
                //到账跳转优惠券
                if (envelopeDetail.getAward_coupon() != null) {
                    intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
                break;
            case R.id.rl_brand_name:
                // Opening the moving group through the listener hides this bar again and restarts
                // the banner.
                moveGroupView.open();
                break;
            case R.id.rl_history:
                ChannelJumpUtils.jump(mContext, envelopeDetail.getLink(), true);
                break;
        }
    }

    /**
     * Static accessor that lets the anonymous ClickableSpan reach this activity's mContext to
     * build its intent.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity){
        return activity.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires the callback once with an empty string and clears it, so the static field no
        // longer holds the caller's callback after this page closes.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
