/*
 * Wires EditPersonInfoActivity to its layout in two passes: the constructor first stores each view
 * found in source into the matching activity field, then fetches each clickable view again and
 * gives it a debounced listener that calls the activity's single onClick(View). The clickable
 * views are also kept in this object's own fields, which is how unbind later reaches them to
 * detach the listeners after nulling the activity's fields. unbind may run once, after the
 * constructor; a second call throws.
 */
package com.pelmevex.app164890.activity.My;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app164890.R;
import butterknife.internal.DebouncingOnClickListener;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.adapter.PhotosAdapter;
import com.pelmevex.app164890.activity.adapter.TagsAdapter;
import com.pelmevex.app164890.activity.helper.MyItemTouchCallback;
import com.pelmevex.app164890.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app164890.entity.my.BasicInfoEntity;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.service.UpLoadService;
import com.pelmevex.app164890.util.KeyboardHelper;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog;
import com.pelmevex.app164890.wedgit.dialog.InfoDialog;
import com.pelmevex.app164890.wedgit.ListChoiceDialog;
import com.pelmevex.app164890.wedgit.OptionsDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.CameraUseUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.FileUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.util.ResponseHolder;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;
import com.wangjing.utilslibrary.ViewUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import dialog.ProgressDialogs;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Request;
import api.CashApi;
import profileevents.AccountChangedEvent;
import profileevents.MakeFriendsChangedEvent;
import profileevents.UserProfileChangedEvent;
import photoselect.PhotoSelectCallback;
import album.PhotoSelector;
import uploadevents.AvatarUpdatedEvent;
import uploadevents.UploadResultEvent;
import prefs.PrefsStore;
import dateutil.DateUtils;
import storage.StorageConfig;
import userdb.UserDbManager;
import cache.ModuleCache;
import account.UserManager;
import cache.CacheManager;
import callback.ApiCallback;
import callback.DownloadCallback;
import config.AppConfig;
import retrofit2.Call;
import network.ApiManager;
import event.OptionSelectedEvent;
import imageutil.GifUtil;
import imageutil.ImageCompressor;
import imageutil.ImageUrlUtil;

/**
 * Binds each annotated field to its view by id, and each @OnClick method to its views' clicks. A
 * missing view, or one of another type, makes the lookup throw.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, so null here means the
   * bindings were already released.
   */
  public EditPersonInfoActivity target;
  /**
   * Views that got a click listener, held here rather than read back from the activity so unbind
   * can still detach each listener after the activity's fields are nulled; there is one field per
   * listener set below.
   */
  public View view_tv_preview_ablum;
  public View view_rl_gender;
  public View view_rl_settlements;
  public View view_rl_stature;
  public View view_rl_weight;
  public View view_rl_education;
  public View view_rl_profession;
  public View view_rl_income;
  public View view_rl_addr;
  public View view_rl_car;
  public View view_rl_feeling;
  public View view_rl_hope;
  public View view_img_head;
  public View view_rl_declaration;
  public View view_ll_audio;
  public View view_ll_save;
  public View view_rl_birthday;
  public View view_fl_sync_avatar;
  public View view_tv_check_text;
  public View view_tv_label;
  public View view_rl_income_friends;
  public View view_rl_friends_height;
  public View view_rl_friends_age;
  public View view_rl_finish;
  /**
   * rl_nick has a listener but no matching activity field, so this is the only reference to it.
   */
  public View view_rl_nick;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target, View source) {
    // Stored first; if a lookup below throws, the activity fields already assigned stay set, and
    // the listeners after that point are never attached.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // if source lacks the id or the view cannot be cast to the stated class; a subclass such as
    // EditText still casts to TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
    target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
    target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
    // rv_content and lab_tags are bound as bare RecyclerViews; this class sets no adapter or
    // layout manager on them.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
    // The rl_ rows from rl_gender to rl_hope are looked up again further down to attach listeners;
    // both lookups return the same view from source.
    target.rl_gender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    target.rl_settlements = Utils.findRequiredViewAsType(source, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
    target.rl_stature = Utils.findRequiredViewAsType(source, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
    target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    target.rl_education = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    target.rl_profession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
    target.rl_income = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
    target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
    target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    target.rl_feeling = Utils.findRequiredViewAsType(source, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
    target.rl_hope = Utils.findRequiredViewAsType(source, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
    // tv_bakinfo must be an EditText in the layout, not only a TextView, or the cast fails.
    target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
    // tvPreview is bound from tv_preview_ablum; the same view is also the first to get a click
    // listener below.
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
    target.rl_declaration = Utils.findRequiredViewAsType(source, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
    // rootView and scrollView take their views from rl_root and sv_con; field names and ids differ
    // here, so match them by id when editing the layout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    // rl_photo_tips and fl_sync_avatar are cast to FrameLayout, unlike the RelativeLayout rows, so
    // their layout tags must stay FrameLayout or a subclass.
    target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
    target.fl_sync_avatar = Utils.findRequiredViewAsType(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
    target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
    target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
    // Typed as plain View, so any kind of view with the view_percent id passes the cast.
    target.view_percent = Utils.findRequiredViewAsType(source, R.id.view_percent, "field 'view_percent'", View.class);
    target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
    // ll_save is held both by this activity field and, further down, by view_ll_save with its
    // listener.
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
    target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
    target.rl_income_friends = Utils.findRequiredViewAsType(source, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
    target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
    target.rl_friends_height = Utils.findRequiredViewAsType(source, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
    target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
    target.rl_friends_age = Utils.findRequiredViewAsType(source, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
    target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_check_text = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
    // Last field lookup; from here each click view is fetched with findRequiredView, which checks
    // only that the id exists, not its class.
    target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
    // The quoted text names onClick in the error thrown when the id is missing from source.
    view_tv_preview_ablum = Utils.findRequiredView(source, R.id.tv_preview_ablum, "method 'onClick'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after any
    // click on this screen a second click on any of these views is ignored until a main-thread
    // post turns the flag back on.
    view_tv_preview_ablum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the listeners below route to this one onClick(View) and pass the clicked view, so
        // that view is the only thing that tells the clicks apart.
        target.onClick(p0);
      }
    });
    // Same view as the rl_gender field bound above, now given its listener.
    view_rl_gender = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    view_rl_gender.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_settlements = Utils.findRequiredView(source, R.id.rl_settlements, "method 'onClick'");
    view_rl_settlements.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_stature = Utils.findRequiredView(source, R.id.rl_stature, "method 'onClick'");
    view_rl_stature.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_weight = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    view_rl_weight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_education = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
    view_rl_education.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_profession = Utils.findRequiredView(source, R.id.rl_profession, "method 'onClick'");
    view_rl_profession.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_income = Utils.findRequiredView(source, R.id.rl_income, "method 'onClick'");
    view_rl_income.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_addr, like each row from rl_gender to rl_hope, is fetched twice: once as a RelativeLayout
    // field and once here for its listener.
    view_rl_addr = Utils.findRequiredView(source, R.id.rl_addr, "method 'onClick'");
    view_rl_addr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_car = Utils.findRequiredView(source, R.id.rl_car, "method 'onClick'");
    view_rl_car.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_feeling = Utils.findRequiredView(source, R.id.rl_feeling, "method 'onClick'");
    view_rl_feeling.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_hope = Utils.findRequiredView(source, R.id.rl_hope, "method 'onClick'");
    view_rl_hope.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_head is clickable as well as bound to a field; the image and the click target are one
    // view.
    view_img_head = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
    view_img_head.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_declaration = Utils.findRequiredView(source, R.id.rl_declaration, "method 'onClick'");
    view_rl_declaration.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_audio is bound only for clicks; the tv_audio field uses a different id.
    view_ll_audio = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
    view_ll_audio.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_ll_save = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    view_ll_save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_birthday = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view_rl_birthday.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_sync_avatar, and tv_check_text and tv_label below, are each both a bound field and a
    // click source.
    view_fl_sync_avatar = Utils.findRequiredView(source, R.id.fl_sync_avatar, "method 'onClick'");
    view_fl_sync_avatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_check_text = Utils.findRequiredView(source, R.id.tv_check_text, "method 'onClick'");
    view_tv_check_text.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_label = Utils.findRequiredView(source, R.id.tv_label, "method 'onClick'");
    view_tv_label.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three friends rows below get listeners on the same views already bound as activity
    // fields.
    view_rl_income_friends = Utils.findRequiredView(source, R.id.rl_income_friends, "method 'onClick'");
    view_rl_income_friends.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_friends_height = Utils.findRequiredView(source, R.id.rl_friends_height, "method 'onClick'");
    view_rl_friends_height.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_friends_age = Utils.findRequiredView(source, R.id.rl_friends_age, "method 'onClick'");
    view_rl_friends_age.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; a missing rl_nick id throws only after every earlier field and listener is
    // already in place.
    view_rl_nick = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
    view_rl_nick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // A second unbind throws here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later line throws, the binding already counts as
    // released.
    this.target = null;

    // Nulling the activity's view fields drops its references to this layout; reads of these
    // fields after unbind get null.
    target.tvTitle = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_birthday = null;
    target.tv_constellation = null;
    target.tv_settlements = null;
    target.tv_stature = null;
    target.tv_weight = null;
    target.tv_education = null;
    target.tv_profession = null;
    target.tv_income = null;
    target.tv_addr = null;
    target.tv_car = null;
    target.tv_feeling = null;
    target.tv_audio = null;
    target.tv_hope = null;
    target.tv_description_content = null;
    target.rv_content = null;
    target.tv_commit = null;
    target.tv_commit1 = null;
    target.rl_gender = null;
    target.rl_settlements = null;
    target.rl_stature = null;
    target.rl_weight = null;
    target.rl_education = null;
    target.rl_profession = null;
    target.rl_income = null;
    target.rl_addr = null;
    target.rl_car = null;
    target.rl_feeling = null;
    target.rl_hope = null;
    target.tv_bakinfo = null;
    target.tvPreview = null;
    target.rl_declaration = null;
    target.rootView = null;
    target.scrollView = null;
    target.rl_birthday = null;
    target.rl_photo_tips = null;
    target.fl_sync_avatar = null;
    target.iv_sync_select = null;
    target.iv_sync_unselect = null;
    target.view_percent = null;
    target.tv_value_profile_percent = null;
    target.ll_save = null;
    target.iv_video_status = null;
    target.iv_dec_status = null;
    target.rl_income_friends = null;
    target.tv_fincome = null;
    target.rl_friends_height = null;
    target.tv_fheight = null;
    target.rl_friends_age = null;
    target.tv_fage = null;
    target.rl_finish = null;
    target.tv_check_text = null;
    target.tv_label = null;
    target.lab_tags = null;
    target.ll_set_header = null;
    // Listener removal goes through this object's own references, not the activity fields just
    // nulled, so it still reaches each view.
    view_tv_preview_ablum.setOnClickListener(null);
    // Each reference is cleared right after its listener is removed, so this object holds no views
    // once unbind returns.
    view_tv_preview_ablum = null;
    view_rl_gender.setOnClickListener(null);
    view_rl_gender = null;
    view_rl_settlements.setOnClickListener(null);
    view_rl_settlements = null;
    view_rl_stature.setOnClickListener(null);
    view_rl_stature = null;
    view_rl_weight.setOnClickListener(null);
    view_rl_weight = null;
    view_rl_education.setOnClickListener(null);
    view_rl_education = null;
    view_rl_profession.setOnClickListener(null);
    view_rl_profession = null;
    view_rl_income.setOnClickListener(null);
    view_rl_income = null;
    view_rl_addr.setOnClickListener(null);
    view_rl_addr = null;
    view_rl_car.setOnClickListener(null);
    view_rl_car = null;
    view_rl_feeling.setOnClickListener(null);
    view_rl_feeling = null;
    view_rl_hope.setOnClickListener(null);
    view_rl_hope = null;
    view_img_head.setOnClickListener(null);
    view_img_head = null;
    view_rl_declaration.setOnClickListener(null);
    view_rl_declaration = null;
    view_ll_audio.setOnClickListener(null);
    view_ll_audio = null;
    view_ll_save.setOnClickListener(null);
    view_ll_save = null;
    view_rl_birthday.setOnClickListener(null);
    view_rl_birthday = null;
    view_fl_sync_avatar.setOnClickListener(null);
    view_fl_sync_avatar = null;
    view_tv_check_text.setOnClickListener(null);
    view_tv_check_text = null;
    view_tv_label.setOnClickListener(null);
    view_tv_label = null;
    view_rl_income_friends.setOnClickListener(null);
    view_rl_income_friends = null;
    view_rl_friends_height.setOnClickListener(null);
    view_rl_friends_height = null;
    view_rl_friends_age.setOnClickListener(null);
    view_rl_friends_age = null;
    view_rl_finish.setOnClickListener(null);
    view_rl_finish = null;
    // rl_nick, having no activity field, is released only here.
    view_rl_nick.setOnClickListener(null);
    view_rl_nick = null;
  }
}
