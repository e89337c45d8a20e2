/*
 * Lists Gingerbread-era system apps and turns each row into a download. Tapping a row opens a
 * fixed link for that position through an ACTION_VIEW intent. Long-pressing a row offers a web
 * search for more APKs of that app. onCreate builds parallel arrays of names, icon URLs and
 * descriptions, hands them to CustomAdapter, then wires both list listeners, which use the row
 * position as an index into those arrays. The about button and the about menu item both open the
 * same dialog through showAboutDlg.
 */
package telvidex.androidsystemapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("CanBeFinal")
public class GingerActivity extends Activity {

    /**
     * Holds the intent most recently started by a tap; each tap replaces it before use.
     */
    Intent i;
    ListView ginger;
    Button about;
    Context context;
    String url;

    /**
     * Inflates the shared about_dialog layout, puts the Gingerbread text resource into its text
     * view and shows it in an alert with an info icon. Both buttons have empty handlers, so
     * pressing either one just closes the dialog.
     */
    public void showAboutDlg()
    {
        LayoutInflater li = getLayoutInflater();
        // Inflate the custom dialog
        View dialoglayout = li.inflate(R.layout.about_dialog, null);
        TextView txtView = dialoglayout.findViewById(R.id.aboutDlgTxt);
        txtView.setText(R.string.about_gingerbread);
        new AlertDialog.Builder(this)
                .setView(dialoglayout)
                .setTitle("About Android Gingerbread")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_menu_info_details)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ginger);
        about = findViewById(R.id.aboutGingerBtn);
        // This button and the action_about menu item handled in onOptionsItemSelected lead to the
        // same dialog.
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAboutDlg();
            }
        });
        context = this;
        ginger = findViewById(R.id.gingerAppsList);
        // Declared final so the long-press listener and its nested dialog handler can read it. Its
        // order fixes each row's position, so images, desc and the switch cases in the click
        // listener must follow the same order, nine entries each.
        final String values[] = { "Calculator", "Dev Tools", "Spare Parts",
                "Desk Clock", "Email", "Terminal", "Music", "Gallery",
                "API Demos" };
        String images[] = {
                "http://findicons.com/files/icons/2653/android_icons_2/600/calculator.png",
                "https://lh4.ggpht.com/i6MQj-Y_-KjHw-lFrYgcSuYHAZ1HOrQd5y3s8JcFLQC0MgLvPfUAu-qtZ_ag5xEkc3I=w300",
                "https://lh4.ggpht.com/i6MQj-Y_-KjHw-lFrYgcSuYHAZ1HOrQd5y3s8JcFLQC0MgLvPfUAu-qtZ_ag5xEkc3I=w300",
                "http://files.softicons.com/download/android-icons/android-application-icons-by-bharath-prabhuswamy/png/600x600/Clock.png",
                "https://cdn0.iconfinder.com/data/icons/Android-R2-png/512/Mail-Android-R.png",
                "http://www.apkdad.com/wp-content/uploads/2013/01/Android-Terminal-Emulator-Icon.png",
                "http://findicons.com/files/icons/2380/android_style_icons_r1/512/music_player.png",
                "http://findicons.com/files/icons/2380/android_style_icons_r1/512/gallery.png",
                "https://lh3.ggpht.com/GNkCSHyCX4HfThGp1FLc34AFHQM7NVtD-bWLg7x3M5kQ_OCWbxI48IecopiVQlGrApmf=w300-rw" };
        String desc[] = {
                "Calculator app. No root required.",
                "Tools for developers. No root required.",
                "Other developer settings. No root required.",
                "Clock app. No root required.",
                "Email app. No root required.",
                "Terminal emulator. No root required, however this app cannot be opened.",
                "Music app. No root required.",
                "Gallery app. No root required.",
                "An app which demonstrates the features of the Android 2.3 API. No root required."};
        // CustomAdapter takes its row count from values, so the list shows nine rows and positions
        // run from 0 to 8.
        CustomAdapter adapter = new CustomAdapter(this, values, images, desc);
        ginger.setAdapter(adapter);
        ginger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The toast appears before the switch, so it is shown for every tap, even one
                // whose position has no case.
                Toast.makeText(GingerActivity.this, "Preparing to download...", Toast.LENGTH_SHORT).show();
                // Each case pairs a row position with its download link: 0 is Calculator and 8 is
                // API Demos, matching values. There is no default branch, so a position outside 0
                // to 8 opens nothing after the toast.
                switch(i)
                {
                    case 0:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1257893&d=1344823044";
                        // Every case repeats these three steps and differs only in url.
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // view the link.
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 1:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1257894&d=1344823044";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 2:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1257895&d=1344823044";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 3:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1257896&d=1344823044";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 4:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1264392&d=1345131576";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 5:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1264393&d=1345131576";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 6:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1264394&d=1345131576";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 7:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1264395&d=1345131576";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                    case 8:
                        url = "https://apk-recovery.googlecode.com/files/apiDemos.apk";
                        GingerActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        GingerActivity.this.i.setData(Uri.parse(url));
                        startActivity(GingerActivity.this.i);
                        break;
                }
            }
        });
        ginger.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                new AlertDialog.Builder(GingerActivity.this)
                        .setTitle("Search for more APKs")
                        .setMessage("Would you like to search Google for 'android stock " + values[i] + " apk'?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Here i still means the row position, because the local Intent i
                                // declared on the next line is not yet in scope. Moving that
                                // declaration above this line would make values[i] refer to the
                                // Intent. For position 0 the query becomes
                                // android+stock+Calculator+apk.
                                String url = "http://www.google.com/search?q=android+stock+" + values[i] + "+apk";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_menu_search)
                        .show();
                // Returning true consumes the long press, so the list does not also deliver an
                // item click and start a download.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ginger, menu);
        // Returning true lets the menu inflated from menu_ginger be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the about item is handled here; every other item falls through to the default
        // Activity handling.
        if (item.getItemId() == R.id.action_about) {
            showAboutDlg();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
