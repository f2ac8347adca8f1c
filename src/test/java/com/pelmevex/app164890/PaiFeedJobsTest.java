/*
 * Exercises the pai participant, meet-card and custom-tab adapters and views directly, without the
 * backend, by feeding them JSON parsed with fastjson and laying the views out by hand. Each test
 * gets a fresh bare Activity whose content is a RecyclerView bound to a PaiParticipateAdapter. The
 * Handler handed to that adapter records the what of each message it receives in messages. Tests
 * add pages of data, call layout() so the main looper runs and the rows are laid out, then look
 * for texts, footer states and started intents.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.Pai.adapter.PaiParticipateAdapter;
import com.pelmevex.app164890.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;
import com.pelmevex.app164890.fragment.pai.PaiCustomFragment_New;
import com.pelmevex.app164890.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.pelmevex.app164890.fragment.pai.adapter.PaiFriendMeetAdapter;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pai participants list, the meet cards and the custom pai tab. */
@RunWith(RobolectricTestRunner.class)
public class PaiFeedJobsTest {
    private Activity host;
    private RecyclerView list;
    /**
     * Filled by the Handler callback from setUp with each message's what, in delivery order.
     */
    private final List<Integer> messages = new ArrayList<>();
    private PaiParticipateAdapter participants;

    @Before
    public void setUp() throws Exception {
        LoginJobsTest.nextFrame();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The callback returns the boolean from List.add, which is true, so the Handler treats
        // each message as handled by the callback. Messages arrive only when the main looper runs.
        participants = new PaiParticipateAdapter(host, new Handler(Looper.getMainLooper(), m -> messages.add(m.what)), 0);
        list.setAdapter(participants);
        host.setContentView(list);
    }

    private static List<PaiParticipateActivityEntity> people(String json) {
        // fastjson accepts the unquoted keys and single-quoted strings the tests write, such as
        // {user_id:3,user_name:'Ann'}.
        return JSON.parseArray(json, PaiParticipateActivityEntity.class);
    }

    private void layout() {
        // Idling first runs any updates the adapter posted. The list is then measured and laid out
        // at exactly 1080 by 4000 pixels, so every row of these short lists gets a child view to
        // inspect.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void participantRowOpensTheirHome() {
        participants.addData(people("[{user_id:3,user_name:'Ann',user_sign_message:'Hi there',tags:['Lv2']},{user_id:7,user_name:'Bob'}]"));
        layout();
        // Ann's sign and tag must show. Bob has no sign, so his row at child 1 must show the
        // default text.
        assertTrue(shows(list, "Hi there") && shows(list, "Lv2"));
        assertTrue(shows(list.getChildAt(1), "这人很懒，什么都没有留下..."));
        list.getChildAt(1).performClick();
        Intent person = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("7", person.getStringExtra("uid"));
        // Bob's row position, 1, is passed as active_position, and the uid travels as the string
        // "7".
        assertEquals(1, person.getIntExtra("active_position", -1));
        assertTrue(person.getBooleanExtra("enter_from_zan_active", false));
    }

    @Test
    public void laterPagesAppendAndAnEmptyPageEndsTheList() {
        participants.addData(people("[{user_id:1,user_name:'P1'}]"));
        layout();
        participants.addData(people("[{user_id:2,user_name:'P2'},{user_id:3,user_name:'P3'}]"));
        layout();
        // Three people from two pages plus the footer row make four children.
        assertEquals(4, list.getChildCount());
        assertTrue(shows(list, "P3"));
        participants.addData(new ArrayList<>());
        layout();
        // After the empty page, the footer at index 3 must show the no-more text and hide its
        // progress view.
        View footer = list.getChildAt(3);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_nomore).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.pro_footer).getVisibility());
    }

    @Test
    public void retryFooterAsksTheOwnerToReload() {
        // With no data added, the footer is the only row, at child 0.
        participants.setFooterState(PaiParticipateAdapter.STATE_RETRY);
        layout();
        list.getChildAt(0).findViewById(R.id.tv_footer_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping retry must post exactly one message, 1204, to the owner's Handler; idle()
        // delivers it.
        assertEquals(List.of(1204), messages);
    }

    @Test
    public void meetCardsShowAgeHeightAndVideoAvatar() {
        ListView cards = new ListView(host);
        // Mei has age "0岁", an empty height and avatar type 2; Lu has both values and avatar type
        // 1.
        cards.setAdapter(new PaiFriendMeetAdapter(host, JSON.parseArray("[{user_name:'Mei',age:'0岁',height:'',user_avatar_type:2,like_times_total:'12',distance:'1km',constellation:'Leo'},"
                + "{user_name:'Lu',age:'25岁',height:'170cm',user_avatar_type:1,like_times_total:'3'}]", PaiFriendMeetList.class)));
        // getView is called with no recycled view, so each call inflates its own row; the ListView
        // is never laid out.
        ViewGroup first = (ViewGroup) cards.getAdapter().getView(0, null, cards);
        ViewGroup second = (ViewGroup) cards.getAdapter().getView(1, null, cards);
        assertEquals("Mei", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.tv_heart_num)).getText().toString());
        // Mei's age and both separator lines must be hidden and her play icon shown; Lu's row must
        // show age and height and hide the play icon.
        assertEquals(View.GONE, first.findViewById(R.id.tv_age).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.line2).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imv_play).getVisibility());
        assertEquals("25岁", ((TextView) second.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("170cm", ((TextView) second.findViewById(R.id.tv_height)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.imv_play).getVisibility());
    }

    @Test
    public void customPaiTabListsFromItsAdapter() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PaiCustomFragment_New tab = PaiCustomFragment_New.newInstance();
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView custom = tab.getView().findViewById(R.id.recyclerView);
        assertTrue(custom.getAdapter() instanceof PaiCustomFragment_New_Adapter);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) custom.getLayoutManager()).getOrientation());
        // getScrollView must return the same RecyclerView the tab lists in.
        assertEquals(custom, tab.getScrollView());
    }

    /**
     * Matches the whole text exactly and does not check visibility, unlike the substring and
     * isShown check in MyWalletJobsTest: "P3" would not match "P30", and hidden TextViews count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
