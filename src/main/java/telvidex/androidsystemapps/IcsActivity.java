/*
 * Lists Ice Cream Sandwich-era apps, where tapping a row opens a download link for that position
 * and long-pressing it offers a web search for more APKs. onCreate fills eight-entry parallel
 * arrays of names, icon URLs and descriptions, and CustomAdapter renders them into the list. The
 * click and long-press listeners then use the row position as an index into the same order. No
 * about button is wired here, so the about dialog opens only from the options menu.
 */
package telvidex.androidsystemapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("CanBeFinal")
public class IcsActivity extends Activity {
    /**
     * Replaced on each tap with the intent about to be started; url likewise keeps only the latest
     * link.
     */
    Intent i;
    ListView ics;
    String url;

    /**
     * Builds the about alert from the shared about_dialog layout, filled with the Ice Cream
     * Sandwich text resource. Its buttons have empty handlers, so either one only dismisses it.
     */
    public void showAboutDlg()
    {
        LayoutInflater li = getLayoutInflater();
        // Inflate the custom dialog
        View dialoglayout = li.inflate(R.layout.about_dialog, null);
        TextView txtView = dialoglayout.findViewById(R.id.aboutDlgTxt);
        txtView.setText(R.string.about_ics);
        new AlertDialog.Builder(this)
                .setView(dialoglayout)
                .setTitle("About Android Ice Cream Sandwich")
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
        setContentView(R.layout.activity_ics);
        ics = findViewById(R.id.icsAppsList);
        // Final because both list listeners read it after onCreate returns. Its eight entries set
        // the row order that images, desc and the switch cases below must match index for index.
        final String[] values = { "Gallery", "Messaging", "Browser", "Camera",
                "Calendar", "Calculator", "Email", "API Demos" };
        String images[] = {
                "https://cdn0.iconfinder.com/data/icons/Android-R2-png/512/Gallery-Android-R.png",
                "https://cdn0.iconfinder.com/data/icons/Android-R2-png/512/Messages-Android-R.png",
                "http://cdn8.staztic.com/app/a/784/784535/quick-ics-browser-761872-l-280x280.png",
                "http://4.bp.blogspot.com/-Xx9cegd7S8o/T4LJbVfPXnI/AAAAAAAAEaI/57qTphNFPgY/s1600/Camera.png",
                "http://www.androidtapp.com/wp-content/uploads/2013/09/Icon-Calendar-Plus.webp",
                "https://lh5.ggpht.com/GoQ4IM0-ry-FsFgWTT6jxB1gAEAtM20zW2EX3iJnvyI3nh03Cc8WQLOKq821S6df3oAs=w300",
                "https://cdn0.iconfinder.com/data/icons/Android-R2-png/512/Mail-Android-R.png",
                "https://lh3.ggpht.com/GNkCSHyCX4HfThGp1FLc34AFHQM7NVtD-bWLg7x3M5kQ_OCWbxI48IecopiVQlGrApmf=w300-rw" };
        // Each entry appears under the matching name and states whether root is needed. A missing
        // entry would make CustomAdapter read past the end of this array for the last row.
        String desc[] = {
                "Gallery app. No root required.",
                "Modified version of the stock ICS messaging app with changed colors. Root may be required, as this replaces the default messaging app.",
                "Default AOSP browser. Root required; you must delete the default browser before installing.",
                "Modified version of the stock ICS camera app. No root required.",
                "Port of the ICS and KitKat calendar app. No root required.",
                "A port of the ICS and JB calculator app. No root required.",
                "Email app. Root required; you must delete the default email client before installing.",
                "APIs for Android 4.0 ICS. No root required."
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1, values);
        // This adapter drives the list, and its row count comes from values, giving positions 0 to
        // 7.
        CustomAdapter adapt = new CustomAdapter(this, values, images, desc);
        ics.setAdapter(adapt);
        ics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shown before the switch, so every tap gets the toast, even a position with no
                // case.
                Toast.makeText(IcsActivity.this, "Preparing to download...", Toast.LENGTH_SHORT).show();
                // Maps a position to its download link: 0 is Gallery, 2 is Browser and 7 is API
                // Demos, the same order as values. With no default branch, any other position
                // starts nothing.
                switch(i)
                {
                    case 0:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=953446&d=1332098820";
                        // Every case builds an ACTION_VIEW intent from its url and starts it.
                        // startActivity throws ActivityNotFoundException if no installed app can
                        // open the link.
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 1:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1138892&d=1340050772";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 2:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=2783392&d=1402043446";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 3:
                        url = "https://www.soft9.us/download.php?app_id=32976";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 4:
                        url = "https://storage.evozi.com/apk/dl/15/02/26/com.concentriclivers.calendar.apk?h=bKR8A7KpdgWYmhyYBYQloA&t=1442933501";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 5:
                        url = "https://storage.evozi.com/apk/dl/15/03/05/com.moblynx.calculatorjb.apk?h=Pisq52LBVqgmVeNkBiPHcQ&t=1442935797";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 6:
                        url = "https://forum.xda-developers.com/attachment.php?attachmentid=1191429&d=1342021485";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                    case 7:
                        url = "https://apkforsamsung.info/download-apk/704962/1";
                        IcsActivity.this.i = new Intent(Intent.ACTION_VIEW);
                        IcsActivity.this.i.setData(Uri.parse(url));
                        startActivity(IcsActivity.this.i);
                        break;
                }
            }
        });
        ics.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                new AlertDialog.Builder(IcsActivity.this)
                        .setTitle("Search for more APKs")
                        .setMessage("Would you like to search Google for 'android stock " + values[i] + " apk'?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // values[i] reads the captured row position, because the Intent
                                // named i on the next line only comes into scope after its
                                // declaration. Position 2 yields the query
                                // android+stock+Browser+apk.
                                String url = "http://www.google.com/search?q=android+stock+" + values[i] +"+apk";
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
                // Returning true consumes the long press, so no item click follows and no download
                // starts.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ics, menu);
        // Returning true lets the menu inflated from menu_ics appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The about item is the only entry this activity handles; everything else goes to the
        // default Activity handling.
        if (item.getItemId() == R.id.action_about) {
            showAboutDlg();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
