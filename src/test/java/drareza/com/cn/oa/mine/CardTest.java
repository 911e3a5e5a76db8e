/*
 * Robolectric tests of the Mine tab's business cards. setUp signs in, opens the 我的 tab and waits
 * for the member's email, and each test drives the card screens from there. bag opens the card bag
 * by tapping the member's name. addCard goes on through AddCardActivity: it waits for the company
 * field to be filled, types a post and an email, then submits. cards() reads back the list the
 * server keeps, so each check compares the screens with what was actually stored.
 */
package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import cn.com.drareza.oa.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab's business card, the card bag, a card's detail (edit, default, delete) and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    /**
     * The signed-in main screen, shared by the helpers and kept so the Mine tab's update can be
     * watched.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.signedOut();
        main = AppFlow.signIn("13800000001", "abc123");
        Screens.tab(main, "我的");
        await(() -> Screens.shows(main, "zhangwei@xinghe.example"));
    }

    private CardBagActivity bag() {
        Screens.tap(main, "张伟");
        CardBagActivity bag = started(CardBagActivity.class);
        // The short idle lets the bag's first load settle before the caller uses it.
        AppFlow.idle(100);
        return bag;
    }

    private void addCard(String email) {
        CardBagActivity bag = bag();
        Screens.tap(bag, "添加名片");
        AddCardActivity add = started(AddCardActivity.class);
        // Submitting waits until the screen has filled in the company by itself.
        await(() -> text(add, R.id.et_company).length() > 0);
        type(add, R.id.et_post, "品牌总监");
        type(add, R.id.et_email, email);
        click(add, R.id.tv_more);
    }

    /** The card bag as the stand-in keeps it. */
    private static List<JsonObject> cards() {
        List<JsonObject> list = new ArrayList<>();
        // Keeps the server list's order; the tests rely on the first card added being at index 0.
        for (JsonElement e : Screens.get("memberBusinessCard/getMemberCardList").getAsJsonArray("memberBusinessCardList")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    @Test
    public void addACardThenSeeItInTheBag() {
        addCard("brand@xinghe.example");
        await(() -> "名片添加成功".equals(AppFlow.toast()));
        assertEquals("品牌总监", cards().get(0).get("jobName").getAsString());
        CardBagActivity bag = bag();
        await(() -> Screens.rows(bag, R.id.rc_card) == 1);
        assertTrue(Screens.shows(bag, "品牌总监"));
    }

    @Test
    public void anInvalidEmailIsNotSaved() {
        addCard("brand-at-xinghe");
        await(() -> "邮箱格式不正确".equals(AppFlow.toast()));
        // A rejected email leaves the stored list empty.
        assertTrue(cards().isEmpty());
    }

    @Test
    public void editMakeDefaultAndDeleteACard() {
        addCard("brand@xinghe.example");
        // Each add is awaited in the stored list before the next one starts, so the second card
        // lands at index 1.
        await(() -> cards().size() == 1);
        addCard("second@xinghe.example");
        await(() -> cards().size() == 2);
        CardBagActivity bag = bag();
        await(() -> Screens.rows(bag, R.id.rc_card) == 2);
        Screens.row(bag, R.id.rc_card, 1);
        CardDetailsAndReviseActivity details = started(CardDetailsAndReviseActivity.class);
        // Row 1 is the second card, confirmed by its email before editing.
        await(() -> text(details, R.id.et_email).equals("second@xinghe.example"));
        Screens.tap(details, "编辑名片");
        type(details, R.id.et_post, "市场总监");
        ((Switch) details.findViewById(R.id.sh_set_default)).setChecked(true);
        // With the default switch on, the edited card becomes the one getMemberBusinessCard
        // returns and the Mine tab shows.
        Screens.tap(details, "完成");
        await(() -> "名片修改成功".equals(AppFlow.toast()));
        JsonObject second = cards().get(1);
        assertEquals("市场总监", second.get("jobName").getAsString());
        assertEquals("市场总监", Screens.get("memberBusinessCard/getMemberBusinessCard").get("jobName").getAsString());
        // The default card is the one the Mine tab shows.
        await(() -> Screens.shows(main, "市场总监"));

        // Delete is only offered in edit mode, so the screen is switched to editing again first.
        Screens.tap(details, "编辑名片");
        Screens.tap(details, "删除");
        await(() -> "名片删除成功".equals(AppFlow.toast()));
        // Only the first card remains after the delete.
        assertEquals(1, cards().size());
        assertEquals("品牌总监", cards().get(0).get("jobName").getAsString());
    }

    @Test
    public void theQrCodeScreenSavesTheCardAndSendsItsLinkBySms() {
        // The QR icon opens the card's QR screen, which shows the member's phone.
        Screens.tap(main.findViewById(R.id.iv_qrcode));
        CardQRCodeActivity qr = started(CardQRCodeActivity.class);
        assertTrue(Screens.shows(qr, "13800000001"));
        Screens.tap(qr, "保存");
        await(() -> "保存成功".equals(AppFlow.toast()));
        Screens.tap(qr, "发短信");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // After confirmation, the next activity the QR screen starts is an SMS SENDTO whose
        // sms_body holds the card link for member 1.
        Intent sms = Shadows.shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("http://oa.example:9003/card?memberId=1"));
    }
}
