package com.pelmevex.app164890;

import static com.pelmevex.app164890.LoginJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmevex.app164890.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.newforum.activity.SetCoverActivity;
import com.pelmevex.app164890.newforum.activity.SummaryActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;
import service.ForumService;

/**
 * The newer post editor's cover, summary and music tools, on a thread of the user's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumEditorToolsJobsTest {

    private static final String TEXT = "[{\"itemType\":7,\"content\":\"Boats\"}]";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void loggedIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        params.put("username", "tools" + System.nanoTime());
        params.put("password", "pass1234");
        BaseEntity<UserDataEntity> reply = ApiManager.getInstance().create(ApiService.class).register(params).execute().body();
        UserManager.getInstance().setUserInfo(reply.getData());
    }

    private static NewForumPublishActivity editor(String items) throws Exception {
        int tid = ApiManager.getInstance().create(ForumService.class).publishThread("2", 0, "Harbour day", 0, items).execute().body().getData().id;
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        NewForumPublishActivity.navToActivityWithTid(main, tid);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> editor.findViewById(R.id.et_title) != null);
        return editor;
    }

    private static Activity tool(NewForumPublishActivity editor, int id, Class<? extends Activity> screen) throws Exception {
        LoginJobsTest.nextFrame();
        editor.findViewById(id).performClick();
        return Robolectric.buildActivity(screen, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    private static PublishForumPageData data(NewForumPublishActivity editor) throws ReflectiveOperationException {
        java.lang.reflect.Field data = NewForumPublishActivity.class.getDeclaredField("publishForumPageData");
        data.setAccessible(true);
        return (PublishForumPageData) data.get(editor);
    }

    @Test
    public void theCoverHandsThePickedPicturesAndAnAllowedStyleBack() throws Exception {
        NewForumPublishActivity editor = editor("[{\"itemType\":7,\"content\":\"Boats\",\"attaches\":[{\"url\":\"/p/harbour.png\"},{\"url\":\"/p/bridge.png\"},{\"url\":\"/p/market.png\"}]}]");
        Activity cover = tool(editor, R.id.iv_fengmian, SetCoverActivity.class);
        ((ViewGroup) cover.findViewById(R.id.recycleview_choose_style)).getChildAt(3).performClick();
        cover.findViewById(R.id.tv_complete).performClick();
        assertEquals(-1, data(editor).show_type);
        assertEquals(0, data(editor).attaches.size());

        cover = tool(editor, R.id.iv_fengmian, SetCoverActivity.class);
        ViewGroup pictures = cover.findViewById(R.id.rv_choose_list);
        pictures.getChildAt(2).performClick();
        pictures.getChildAt(0).performClick();
        ((ViewGroup) cover.findViewById(R.id.recycleview_choose_style)).getChildAt(2).performClick();
        cover.findViewById(R.id.tv_complete).performClick();
        assertEquals(2, data(editor).show_type);
        assertEquals("/p/market.png", data(editor).attaches.get(0).getUrl());
        assertEquals("/p/harbour.png", data(editor).attaches.get(1).getUrl());
    }

    @Test
    public void theSummaryComesBackAndOpensAgainWithItsText() throws Exception {
        NewForumPublishActivity editor = editor(TEXT);
        Activity summary = tool(editor, R.id.iv_zaiyao, SummaryActivity.class);
        ((EditText) summary.findViewById(R.id.et_summary)).setText("Boats at nine");
        summary.findViewById(R.id.tv_complete).performClick();
        assertEquals("Boats at nine", data(editor).summary);

        summary = tool(editor, R.id.iv_zaiyao, SummaryActivity.class);
        EditText box = summary.findViewById(R.id.et_summary);
        assertEquals("Boats at nine", box.getText().toString());
        box.setText("");
        summary.findViewById(R.id.tv_complete).performClick();
        assertEquals("", data(editor).summary);
    }

    @Test
    public void aTappedMusicFileBecomesThePostsMusicAndBackKeepsItsOwn() throws Exception {
        NewForumPublishActivity editor = editor(TEXT);
        Activity none = tool(editor, R.id.iv_yingyue, ChooseMusicActivity.class);
        assertEquals(0, ((ListView) none.findViewById(R.id.list_music)).getCount());
        none.findViewById(R.id.tv_back).performClick();
        assertNull(data(editor).music.url);

        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        Files.write(new File(music, "harbour_song.wav").toPath(), new byte[44]);
        Files.write(new File(music, "market_tune.wav").toPath(), new byte[44]);
        ListView songs = tool(editor, R.id.iv_yingyue, ChooseMusicActivity.class).findViewById(R.id.list_music);
        songs.performItemClick(songs.getChildAt(1), 1, 1);
        assertEquals(new File(music, "market_tune.wav").getAbsolutePath(), data(editor).music.url);
    }
}
