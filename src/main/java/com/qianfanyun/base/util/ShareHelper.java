package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.WxParams;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares one piece of content (a thread, a page...) to another app. The apps' own SDKs are not
 * part of this build, so the content is handed to the installed app through the system share
 * intent: the screenshot when one is set, otherwise the title, the text and the link.
 */
public class ShareHelper {

    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIBO = "com.sina.weibo";

    private final Context context;
    private final String title;
    private final String link;
    private final String content;
    private Bitmap screenshot;

    /**
     * @param tid        the shared content's id
     * @param imageUrl   its cover picture
     * @param shareType  what is shared (a thread, a web page...)
     * @param wxParams   the WeChat mini-program to open instead of the link, if any
     * @param shareWord  the site's name shown with the share
     */
    public ShareHelper(Context context, FragmentManager fragmentManager, String tid, String title, String link,
                       String content, String imageUrl, int position, int shareType, WxParams wxParams, String shareWord) {
        this.context = context;
        this.title = title;
        this.link = link;
        this.content = content;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void shareToWechat() {
        send(WECHAT, null, "微信");
    }

    /**
     * WeChat moments take a picture; without a screenshot the link text is offered instead.
     */
    public void shareToWechatMoments() {
        send(WECHAT, WECHAT_MOMENTS_UI, "微信");
    }

    public void shareToQQ() {
        send(QQ, null, "QQ");
    }

    public void shareToWeibo() {
        send(WEIBO, null, "微博");
    }

    public void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void send(String packageName, String activityName, String appName) {
        if (!isInstalled(packageName)) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (activityName != null) {
            intent.setComponent(new ComponentName(packageName, activityName));
        } else {
            intent.setPackage(packageName);
        }
        Uri image = screenshot == null ? null : saveScreenshot();
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(content) ? title : title + "\n" + content) + "\n" + link);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Uri saveScreenshot() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return null;
        }
    }
}
