/*
 * Builds the home tab fragment for one configured layout module. createModuleFragment reads the
 * module list from ConfigProvider, takes the entry at position and switches on its type string to
 * choose and build a BaseHomeFragment. A shared Bundle carries the tab name, the type and two
 * flags, but only the bundle-based ChannelFragment cases and the cloud case pass it on. Some types
 * yield null. Any non-null result is given the module before it is returned.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app164890.fragment.ChatFragment;
import com.pelmevex.app164890.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app164890.fragment.ShortVideoFragment;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.pelmevex.app164890.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app164890.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app164890.fragment.forum.ForumPlateFragment;
import com.pelmevex.app164890.fragment.home.HomeAllForumFragment;
import com.pelmevex.app164890.fragment.pai.PaiFriendFragment;
import com.pelmevex.app164890.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app164890.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app164890.util.StaticUtil;
import com.pelmevex.app164890.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import account.UserManager;

/**
 * 描述： module工厂
 */
public class ModuleFragmentFactory {

    /**
     * position must be a valid index into the configured modules list, or List.get throws
     * IndexOutOfBoundsException. A null type makes the String switch throw NullPointerException.
     */
    public static BaseHomeFragment createModuleFragment(Context context, int position) {
        List<Module> list = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules();
        Module module = list.get(position);
        String type = module.getType();
        String tabName = module.getTab_name();
        BaseHomeFragment nfProvider = null;
        Bundle bundle = new Bundle();
        // These four entries reach only the fragments built from this bundle: the dynamic, quanzi,
        // find, my and cloud cases.
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tabName);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        switch (type) {
            case "video":
                nfProvider = new HomeContentPayVideoListOutFragment();
                break;
            // Only define_direct_type 1 gives a web view of define_direct_url. Any other value
            // leaves no fragment, so callers must handle null.
            case "shop":
                if (module.getDefine_direct_type() == 1) {
                    nfProvider = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                } else nfProvider = null;
                break;
            case "channel":
                nfProvider = ChannelFragment.newInstance(module.getChannel_id(), true, "",false);
                break;
            case "define":
                if (module.getDefine_direct_type() == 1) {
                    nfProvider = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                } else nfProvider = null;
                break;
            case "dynamic":

                // The cid string is the only bundle entry that differs between these
                // ChannelFragment cases: 0 for dynamic, 1 for quanzi, 2 for find and 4 for my.
                bundle.putString("cid","0");
                nfProvider = ChannelFragment.newInstanceFromBundle(bundle,false);
                break;
            case "quanzi":
                bundle.putString("cid","1");
                nfProvider =ChannelFragment.newInstanceFromBundle(bundle,false);
                break;
            case "find":
                bundle.putString("cid","2");
                nfProvider =ChannelFragment.newInstanceFromBundle(bundle,false);
                break;
            // publish always gives null.
            case "publish":
                nfProvider = null;
                break;
            case "message":
                nfProvider = ChatFragment.newInstance(1, "");
                break;
            case "my":
                bundle.putString("cid","4");
                nfProvider =ChannelFragment.newInstanceFromBundle(bundle,false);
                break;
            case "paihot":
                nfProvider = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "tiny_video":
                nfProvider = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "forum":
                nfProvider = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "all_forum":
                nfProvider = new HomeAllForumFragment();
                break;
            case "tribe":
                // Chooses the fragment from the current user's state: ZhiBuListFragment when
                // hasDangZhiBu is false, otherwise DangZhiBuFragment.
                if (!UserManager.getInstance().hasDangZhiBu()) {
                    nfProvider = ZhiBuListFragment.newInstance(true);
                } else nfProvider = DangZhiBuFragment.newInstance(true);
                break;
            case "make_friend":
                nfProvider = new PaiFriendFragment();
                break;
            case "cloud":
                // Reads the module's cloud object, so a cloud module needs one. Its target id and
                // content type, plus show_nav, go into the bundle for BottomNovelOrVideoFragment.
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                nfProvider = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "category_message_native":
                nfProvider = new ClassifyHomeFragment();
                break;
            // Unknown types fall back to a web view with an empty URL rather than null.
            default:
                nfProvider = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }

        if (nfProvider != null) {
            // For the native classify home, the module's float entrance is cleared before the
            // module is attached, so that fragment receives it without one.
            if ("category_message_native".equals(type)) {
                module.setFloat_entrance(null);
            }
            nfProvider.setModule(module);
        }
        return nfProvider;
    }
}
