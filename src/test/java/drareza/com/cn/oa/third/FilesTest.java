/*
 * Checks the file screens, opened through ARouter routes and a plain intent. The selector lists a
 * folder, and the test picks two files and reads back the paths the selector returns. The download
 * route starts a screen that hands the file to the display screen and finishes, and the display
 * loads a local copy in a WebView. The web screen loads the address it is given.
 */
package drareza.com.cn.oa.third;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import cn.com.drareza.oa.R;

import com.alibaba.android.arouter.launcher.ARouter;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.Screens;
import drareza.com.cn.oa.work.WebViewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Files: pick files from a folder (route /file/file_selector), download and show one from the file host (route /file/file_download_display), a web page. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the files written
     * below stay with one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.signedOut();
        // Each test starts from the main screen of a fresh sign-in, which the routes navigate
        // from.
        main = AppFlow.signIn("13800000002", "abc123");
    }

    @Test
    public void pickTwoFilesOfAFolder() throws Exception {
        File dir = folder.newFolder("docs");
        Files.write(new File(dir, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "b.pdf").toPath(), "b".getBytes(StandardCharsets.UTF_8));
        // The adapter count asserted below is 2, so the selector leaves out this dot-file.
        Files.write(new File(dir, ".hidden").toPath(), "h".getBytes(StandardCharsets.UTF_8));
        // Passing request code 1 starts the selector for a result, so its result code and intent
        // can be read from its shadow.
        ARouter.getInstance().build("/file/file_selector").withString("startFilePath", dir.getPath()).navigation(main, 1);
        FileSelectorActivity picker = started(FileSelectorActivity.class);
        // The list is reached as the second child of the selector's layout, by position rather
        // than by id.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(R.id.file_select_layout)).getChildAt(1);
        assertEquals(2, list.getAdapter().getCount());
        // Clicks rows 0 and 1 by position and id with no view; both are then selected, so the
        // confirm button reads "确定(2)".
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        Screens.tap(picker, "确定(2)");
        // The selector reports its own REQUEST_CODE as the result code, and fileList holds the two
        // paths, a.txt then b.pdf.
        assertEquals(FileSelectorActivity.REQUEST_CODE, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(new File(dir, "a.txt").getPath(), new File(dir, "b.pdf").getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("fileList"));
    }

    @Test
    public void downloadAFileFromTheFileHostThenShowIt() {
        ARouter.getInstance().build("/file/file_download_display")
                .withString("fileUrl", "http://files.example:8147/file/download?name=推广方案.txt")
                .withString("fileName", "推广方案.txt").navigation(main);
        // The download screen starts the display screen and finishes itself, and both are taken
        // from the started screens in that order.
        FileDownloadDisplayActivity download = started(FileDownloadDisplayActivity.class);
        FileDisplayActivity display = started(FileDisplayActivity.class);
        assertTrue(download.isFinishing());
        assertEquals("推广方案.txt", AppFlow.text(display, R.id.tv_toolbar_title));
        WebView web = findWeb(display.getWindow().getDecorView());
        String shown = shadowOf(web).getLastLoadedUrl();
        // The WebView loads a file: URL ending in the file's extension, not the remote address.
        assertTrue(shown, shown.startsWith("file:") && shown.endsWith(".txt"));
    }

    @Test
    public void aWebPage() {
        // Opened with a plain intent instead of a route: fileName becomes the title and fileUrl is
        // loaded as it is.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("fileName", "活动海报.png").putExtra("fileUrl", "http://files.example:8147/file/download?name=推广方案.txt");
        Activity page = AppFlow.open(WebViewActivity.class, intent);
        assertEquals("活动海报.png", AppFlow.text(page, R.id.tv_toolbar_title));
        assertEquals("http://files.example:8147/file/download?name=推广方案.txt", shadowOf(findWeb(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null when there
     * is none.
     */
    private static WebView findWeb(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWeb(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
