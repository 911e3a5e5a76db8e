/*
 * Walks from the sign-in screen to registration and clicks each agreement link on the register
 * screen's title text. For each link it checks the URL extra in the resulting intent and the
 * address the web view screen actually loads. opens finds each link by locating the label's offset
 * in the spanned text, so the label must appear verbatim in that text.
 */
package drareza.com.cn.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseWebViewActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.login.LoginActivity;
import drareza.com.cn.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register screen's agreement links open the pages the server serves, in the web view screen. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    private static void opens(RegisterActivity register, String link, String url) {
        TextView line = register.findViewById(R.id.tv_verification_title);
        Spanned text = (Spanned) line.getText();
        // indexOf gives the first occurrence of the label; if the label were absent this would be
        // -1, getSpans would return no span, and [0] would throw.
        int at = text.toString().indexOf(link);
        // onClick is called directly because the span is reachable only by character range; the
        // first span covering the label is the one used.
        text.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(line);
        Intent page = AppFlow.nextStarted();
        assertEquals(url, page.getStringExtra("WEB_URL"));
        // Opening the web view screen from the same intent checks that the extra carries through
        // to the WebView's last loaded URL, not just into the intent.
        BaseWebViewActivity web = AppFlow.open(BaseWebViewActivity.class, page);
        assertEquals(url, shadowOf((WebView) web.findViewById(cn.com.pl.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity login = AppFlow.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppFlow.click(login, R.id.tv_register);
        RegisterActivity register = AppFlow.started(RegisterActivity.class);
        opens(register, "服务协议", "http://oa.example:9003/agreement/service.html");
        opens(register, "隐私条款", "http://oa.example:9003/agreement/privacy.html");
    }
}
