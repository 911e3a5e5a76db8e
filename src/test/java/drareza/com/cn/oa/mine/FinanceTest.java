/*
 * Drives the finance screens, the balance-result screen they open, and the merits and
 * ability-portrait screens through Robolectric, each test starting from a sign-in made in setUp.
 * Every interaction goes through the AppFlow, Screens and LogSteps helpers. await polls a
 * condition until the screen catches up with its asynchronous loads, so each step waits for the
 * text or row count it needs before the next tap. The private balances helper finds the balance
 * list by searching the view tree, because the payment page's list has the same id.
 */
package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.drareza.oa.R;

import com.tencent.smtt.sdk.WebView;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.adapter.BalanceAssetsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finance (its balance, payment-details and star-equity pages, the finance host), merits and the ability portrait, started as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Before
    public void setUp() {
        // Each test starts signed out and then signs in as the same account, so every figure
        // checked below comes from that account's data.
        AppFlow.signedOut();
        AppFlow.signIn("13800000006", "abc123");
    }

    /**
     * Builds an explicit intent with no extras, so the screen opens with its defaults as a plain
     * caller inside the app would.
     */
    private static Intent start(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void balancesPaymentsAndAnAccountsProjects() {
        // The total must show before the list is inspected, and the list must hold two rows before
        // row 0 is tapped, because the rows arrive after the figures.
        FinancialDataActivity finance = AppFlow.open(FinancialDataActivity.class, start(FinancialDataActivity.class));
        await(() -> Screens.shows(finance, "872,000"));
        await(() -> balances(finance.getWindow().getDecorView()).getAdapter().getItemCount() == 2);
        Screens.row(balances(finance.getWindow().getDecorView()), 0);
        // Tapping the first balance row starts the result screen. Its title is that row's account
        // name, and its own list is awaited until it holds two rows.
        BalanceResultActivity result = started(BalanceResultActivity.class);
        assertEquals("银行存款", AppFlow.text(result, R.id.tv_toolbar_title));
        await(() -> Screens.rows(result, R.id.rc_data_list) == 2);

        // Tabs are switched by their visible labels. The equity tab loads its page into the
        // embedded web view, whose first child is the platform WebView that Robolectric's shadow
        // records loads on.
        Screens.tap(finance, "现金收支明细表");
        await(() -> Screens.shows(finance, "58,000"));
        Screens.tap(finance, "星和权益");
        WebView web = finance.findViewById(R.id.web);
        await(() -> "http://oa.example:10102/equity".equals(shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl()));
    }

    @Test
    public void balancesAndPaymentsFollowThePickedDate() {
        FinancialDataActivity finance = AppFlow.open(FinancialDataActivity.class, start(FinancialDataActivity.class));
        await(() -> Screens.shows(finance, "872,000"));
        // the day the balances last moved: their change since the day before
        AppFlow.click(finance, R.id.tv_data);
        LogSteps.pickDate(2026, 6, 30);
        // The picked date drives both the figure and the direction label. Picking another day then
        // changes the total again.
        await(() -> Screens.shows(finance, "77,000") && Screens.shows(finance, "上涨"));
        AppFlow.click(finance, R.id.tv_data);
        LogSteps.pickDate(2026, 3, 1);
        await(() -> Screens.shows(finance, "795,000"));

        // The payment page keeps its own date. It first shows its default total, and only after
        // its own picker is set does it show a different total together with a date string.
        Screens.tap(finance, "现金收支明细表");
        await(() -> Screens.shows(finance, "58,000"));
        AppFlow.click(finance, R.id.tv_data);
        LogSteps.pickDate(2026, 3, 1);
        await(() -> Screens.shows(finance, "30,000") && Screens.shows(finance, "2025-12-31"));
    }

    /** The balance page's list (the payment page's list has the same id). */
    private static RecyclerView balances(View view) {
        // Depth-first search: a view matches only when it is a RecyclerView whose adapter is a
        // BalanceAssetsAdapter, which tells it apart from the payment list with the same id. The
        // first match in child order is returned, or null when none is found; for views that are
        // not groups the loop condition fails at once.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BalanceAssetsAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = balances(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void meritsAndTheAbilityPortrait() {
        // The merits screen is awaited until its label shows. The portrait screen is only checked
        // to still be open after creation.
        MeritsStatisticsActivity merits = AppFlow.open(MeritsStatisticsActivity.class, start(MeritsStatisticsActivity.class));
        await(() -> Screens.shows(merits, "功勋勋值"));
        AbilityPortraitActivity portrait = AppFlow.open(AbilityPortraitActivity.class, start(AbilityPortraitActivity.class));
        assertEquals(false, portrait.isFinishing());
    }
}
