/*
 * Robolectric tests drive the two app-list screens the way a user would: each test starts a screen
 * through its manifest launcher entry, then checks list rows, taps, long presses, dialogs, the
 * options menu and the clipboard through Robolectric shadows. The helpers build on one another:
 * launch supplies the screen, row and text read adapter views, and the assert helpers pair a
 * simulated input with the shadow's record of toasts, dialogs and started activities.
 * getNextStartedActivity consumes one recorded intent per call, so each check reads the intent
 * produced by the click just before it.
 */
package telvidex.androidsystemapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidSystemAppsTest {

    /** Starts a screen from its launcher entry in the manifest, as the launcher does. */
    private static <T extends Activity> T launch(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        // Restricting the launcher query to this app's package means a screen without a launcher
        // entry in the manifest fails the test rather than being built directly.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                // setClassName points the launcher intent at the matched screen, and setup() runs
                // the activity through create, start and resume before it is returned.
                return Robolectric.buildActivity(screen, launcher.setClassName(app, screen.getName()))
                        .setup().get();
            }
        }
        fail(screen.getSimpleName() + " has no launcher entry");
        // fail throws an AssertionError, so this return is never reached; it only satisfies the
        // compiler.
        return null;
    }

    private static View row(ListView list, int position) {
        assertTrue(list.getAdapter() instanceof CustomAdapter);
        // A null convertView makes the adapter inflate a fresh row, so its text reflects only that
        // position's data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertListed(ListView list, int count, int position, String name, String description) {
        // The row count is checked before any row is built, so a wrong list size is reported
        // first.
        assertEquals(count, list.getAdapter().getCount());
        View row = row(list, position);
        assertEquals(name, text(row, R.id.appName));
        assertEquals(description, text(row, R.id.appDesc));
    }

    @Test
    public void gingerbreadScreenListsItsNineApps() {
        // Position 2 is the third of the nine rows.
        assertListed(launch(GingerActivity.class).ginger, 9, 2, "Spare Parts",
                "Other developer settings. No root required.");
    }

    @Test
    public void icsScreenListsItsEightApps() {
        assertListed(launch(IcsActivity.class).ics, 8, 7, "API Demos",
                "APIs for Android 4.0 ICS. No root required.");
    }

    private static void assertTapDownloads(Activity screen, ListView list, int position, String link) {
        shadowOf(list).performItemClick(position);
        // The toast is checked before the started intent, so a tap must both announce the download
        // and open the link.
        assertEquals("Preparing to download...", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }

    private static void assertEveryDownloadEncrypted(Activity screen, ListView list) {
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            shadowOf(list).performItemClick(position);
            // Every row's click consumes exactly one started intent, so a row that starts nothing
            // makes getData fail on a null intent.
            assertEquals("https", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        }
    }

    @Test
    public void tapOnRowOpensItsDownloadLinkOverHttps() {
        GingerActivity ginger = launch(GingerActivity.class);
        assertTapDownloads(ginger, ginger.ginger, 4,
                "https://forum.xda-developers.com/attachment.php?attachmentid=1264392&d=1345131576");
        assertEveryDownloadEncrypted(ginger, ginger.ginger);
        IcsActivity ics = launch(IcsActivity.class);
        assertTapDownloads(ics, ics.ics, 3, "https://www.soft9.us/download.php?app_id=32976");
        assertEveryDownloadEncrypted(ics, ics.ics);
    }

    private static AlertDialog longPress(ListView list, int position) {
        // The long-click listener is called directly, with a null view and the position reused as
        // the row id; the dialog it shows is then fetched as the latest one.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the button handler posted before the test inspects
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertLongPressSearches(Activity screen, ListView list, int position, String app) {
        AlertDialog dialog = longPress(list, position);
        assertEquals("Search for more APKs", shadowOf(dialog).getTitle().toString());
        assertEquals("Would you like to search Google for 'android stock " + app + " apk'?",
                shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button must start nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A second long press creates a new dialog, so the positive button is tested on a dialog
        // that has not already been answered.
        click(longPress(list, position), DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The app name is inserted as given, so "Desk Clock" expects q=android+stock+Desk
        // Clock+apk with its space kept.
        assertEquals("http://www.google.com/search?q=android+stock+" + app + "+apk", started.getDataString());
    }

    @Test
    public void longPressOnRowOffersWebSearchForItsApp() {
        GingerActivity ginger = launch(GingerActivity.class);
        assertLongPressSearches(ginger, ginger.ginger, 3, "Desk Clock");
        IcsActivity ics = launch(IcsActivity.class);
        assertLongPressSearches(ics, ics.ics, 1, "Messaging");
    }

    private static void assertAboutShown(Activity screen, int text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog text must equal the screen's string resource, so the Gingerbread and ICS
        // screens each show their own about text.
        assertEquals(screen.getString(text), ((TextView) dialog.findViewById(R.id.aboutDlgTxt)).getText().toString());
        // Dismissing the dialog means the next check's isShowing assertion can only pass for a
        // dialog shown afterwards.
        dialog.dismiss();
    }

    private static void chooseAboutFromMenu(Activity screen) {
        // This selects the menu item as if chosen from the options panel; it returns true only
        // when the screen handles the item.
        assertTrue(screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_about, 0));
    }

    @Test
    public void aboutButtonAndMenuItemShowTheVersionsText() {
        GingerActivity ginger = launch(GingerActivity.class);
        ginger.findViewById(R.id.aboutGingerBtn).performClick();
        assertAboutShown(ginger, R.string.about_gingerbread);
        chooseAboutFromMenu(ginger);
        assertAboutShown(ginger, R.string.about_gingerbread);
        IcsActivity ics = launch(IcsActivity.class);
        chooseAboutFromMenu(ics);
        assertAboutShown(ics, R.string.about_ics);
    }

    @Test
    public void longPressOnIconCopiesItsUrl() {
        IcsActivity ics = launch(IcsActivity.class);
        String url = "http://www.androidtapp.com/wp-content/uploads/2013/09/Icon-Calendar-Plus.webp";
        row(ics.ics, 4).findViewById(R.id.appIcon).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) ics.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is compared, and it must hold the exact icon
        // URL.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Image URL has been copied to clipboard: " + url, ShadowToast.getTextOfLatestToast());
    }
}
