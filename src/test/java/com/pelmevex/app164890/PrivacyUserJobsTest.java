/*
 * Robolectric tests check the privacy-protected user page opened by a privacyuser link, and the
 * DataListFragment data tab, against a BackendServer started once for the class. Each test starts
 * from a reset frame with nobody logged in and no toasts. Helpers register fresh users, and the
 * newest one becomes the logged-in user. Another helper saves a dating profile through
 * ResponseHolder, and others open the page through UrlRouter or host the tab in a bare
 * FragmentActivity. Tests then read view text, toasts, the latest dialog and the next activity the
 * host started, and closePage destroys any opened page afterwards.
 */
package com.pelmevex.app164890;

import static com.pelmevex.app164890.DatingJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app164890.activity.My.EditPersonInfoActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.fragment.person.DataListFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.util.ResponseHolder;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import callback.ApiCallback;
import network.ApiManager;
import server.BackendServer;

/** The privacy-protected user page (privacyuser link): header, privacy message, black list, greeting; its dating data tab. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUserJobsTest {

    /**
     * The server starts once, so every test in the class shares its users; newUser therefore makes
     * each username unique.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void reset() throws Exception {
        // Logging out lets each test choose who is logged in. Resetting toasts means the latest
        // toast and shownToastCount reflect only the current test, which the greeting test's count
        // of 1 relies on.
        LoginJobsTest.nextFrame();
        UserManager.getInstance().logout();
        ShadowToast.reset();
    }

    /**
     * JUnit builds a new instance for each test, so this is null unless openPage ran in the
     * current test.
     */
    private ActivityController<AnonymousPersonHomeActivity> page;

    @After
    public void closePage() {
        if (page != null) {
            page.destroy();
        }
    }

    /**
     * Registers synchronously on the test thread and stores the reply as the current user, so
     * calling it twice leaves the second user logged in. The nanoTime suffix keeps usernames
     * distinct on the shared server.
     */
    private static UserDataEntity newUser() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "pu" + System.nanoTime());
        params.put("password", "pw123456");
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /** A new user who saved a dating profile with one photo and a declaration; left logged in. */
    private static UserDataEntity datingUser() throws Exception {
        UserDataEntity user = newUser();
        EditInfoEntity info = new EditInfoEntity();
        PhotoInfoEntity photo = new PhotoInfoEntity();
        photo.setUrl("https://www.example.com/p.png");
        info.setPhotos(Collections.singletonList(photo));
        info.setDeclaration("Hiking on Sundays");
        // A one-element array lets the anonymous callback record success in a local that the wait
        // below can poll.
        boolean[] saved = {false};
        // Only onSuc sets the flag, so the wait ends with it set only after the server accepted
        // the photo and declaration.
        new ResponseHolder<>().submit(false, true, false, info, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> data) {
                saved[0] = true;
            }
        });
        LoginJobsTest.waitFor(() -> saved[0]);
        return user;
    }

    /**
     * The route call returns null because the router starts the page itself. The intent is
     * therefore taken from the host's shadow and built with setup so the page runs its lifecycle,
     * with name Kai, avatar and gender taken from the link's query.
     */
    private AnonymousPersonHomeActivity openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(UrlRouter.INSTANCE.route(host, "app164890://privacyuser?username=Kai&avatar=a.png&gender=1", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, intent).setup();
        return page.get();
    }

    /**
     * commitNow adds the fragment synchronously so getView is not null. The wait for "共1张" matches
     * the single photo that datingUser saved and shows the tab has loaded the target's data.
     */
    private static View dataTab(int uid) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataListFragment tab = DataListFragment.newInstance(uid);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        LoginJobsTest.waitFor(() -> shows(tab.getView(), "共1张"));
        return tab.getView();
    }

    /**
     * Clicks the tab's more button, checks that the newest dialog's text contains the expected
     * prompt and presses OK. It returns the tab's hosting activity so the caller can read which
     * screen OK started.
     */
    private static Activity tapMoreAndConfirm(View tab, String prompt) {
        tab.findViewById(R.id.tv_more).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentTextView().getText().toString().contains(prompt));
        dialog.getOkButton().performClick();
        return (Activity) tab.getContext();
    }

    @Test
    public void privacyUserLinkShowsTheHeaderWithThePrivacyMessage() throws Exception {
        AnonymousPersonHomeActivity page = openPage();
        View root = page.findViewById(R.id.cl_root);
        // The header is filled in asynchronously, so the test waits for both the name from the
        // link and the location line.
        LoginJobsTest.waitFor(() -> shows(root, "Kai") && shows(root, "IP归属地：未知"));
        assertTrue(shows(page.findViewById(R.id.ll_blacklist), "对方设置了隐私保护"));
        assertEquals(View.GONE, page.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_share).getVisibility());
        // Share is hidden, but a click still reaches its handler and answers with the loading
        // toast.
        page.findViewById(R.id.rl_share).performClick();
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistAddsAUserAndRefusesAnUnknownOne() throws Exception {
        // The second newUser call logs in a different user, so the logged-in user is not the one
        // being blacklisted.
        UserDataEntity other = newUser();
        newUser();
        AnonymousPersonHomeActivity page = openPage();
        page.updateBlacklist(0, String.valueOf(other.getUser_id()));
        LoginJobsTest.waitFor(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.findViewById(R.id.rl_share).isClickable());
        // The test expects uid 999999 to belong to no registered user, so the server's refusal
        // shows as the not-found toast.
        page.updateBlacklist(1, "999999");
        LoginJobsTest.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void greetingEventForTheHomePageSendsAGreeting() throws Exception {
        UserDataEntity other = newUser();
        newUser();
        openPage();
        // The first event names another page and must be ignored. Only the PersonHomeActivity one
        // greets, and a toast count of exactly 1 proves the first produced nothing.
        MyApplication.getBus().post(new PaiGreetEvent("OtherActivity", other.getUser_id(), 2));
        MyApplication.getBus().post(new PaiGreetEvent("PersonHomeActivity", other.getUser_id(), 2));
        LoginJobsTest.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void dataTabKeepsHiddenDataBehindTheVipGate() throws Exception {
        // Two dating users are made so the logged-in viewer has a profile of their own but is not
        // the target. Only the privilege gate is left, and OK on it leads to
        // PayMakeFriendsActivity.
        UserDataEntity target = datingUser();
        datingUser();
        View tab = dataTab(target.getUser_id());
        assertFalse(shows(tab, "Hiking on Sundays"));
        Activity host = tapMoreAndConfirm(tab, "需要开通特权会员服务");
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataTabShowsTheOwnProfileInFull() throws Exception {
        // When viewing their own uid, the declaration appears and the more button is gone.
        UserDataEntity me = datingUser();
        View tab = dataTab(me.getUser_id());
        LoginJobsTest.waitFor(() -> shows(tab, "Hiking on Sundays"));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void dataTabAsksToLogInOrToFillTheOwnProfileFirst() throws Exception {
        UserDataEntity target = datingUser();
        // Logged out, the gate asks to log in and OK opens LoginActivity. Each dataTab call builds
        // a new host, so the two started intents do not mix.
        UserManager.getInstance().logout();
        Activity host = tapMoreAndConfirm(dataTab(target.getUser_id()), "也先登录下嘛");
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A logged-in user without a dating profile is sent to EditPersonInfoActivity instead.
        newUser();
        host = tapMoreAndConfirm(dataTab(target.getUser_id()), "需要先完善自己的资料");
        assertEquals(EditPersonInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
