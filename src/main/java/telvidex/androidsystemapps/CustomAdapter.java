/*
 * Supplies list rows that each show an app name, a description and an icon that Picasso fetches
 * from a URL. All three come from parallel arrays indexed by row position. getCount sizes the list
 * by the names array, and getView reads the same index from all three, so the image and
 * description arrays must be at least as long as the names array. Long-pressing a row's icon
 * copies that row's image URL to the clipboard and shows it in a toast.
 */
package telvidex.androidsystemapps;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class CustomAdapter extends BaseAdapter {
    String[] appNames;
    Context context;
    String[] appImages;
    String[] desc;
    Picasso mPicasso;
    private LayoutInflater inflater=null;
    /**
     * Stores references to the caller's arrays rather than copies, and takes the inflater from the
     * activity passed in. getView reads the arrays again each time it builds a row.
     */
    public CustomAdapter(Activity mainActivity, String[] appNames, String[] appImages, String[] appDescriptions) {
        this.appNames= appNames;
        context= mainActivity;
        this.appImages= appImages;
        desc= appDescriptions;
        mPicasso = Picasso.with(context);
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return appNames.length;
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView = inflater.inflate(R.layout.custom_list, null);
        holder.tv=rowView.findViewById(R.id.appName);
        holder.tv2=rowView.findViewById(R.id.appDesc);
        holder.img=rowView.findViewById(R.id.appIcon);
        holder.tv.setText(appNames[position]);
        holder.tv2.setText(desc[position]);
        Picasso.with(context)
                .load(appImages[position])
                .into(holder.img);
            holder.img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Toast.makeText(context, "Image URL has been copied to clipboard: " + appImages[position], Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard =  (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(appImages[position]);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        return rowView;
    }
    public class Holder
    {
        TextView tv;
        TextView tv2;
        ImageView img;
    }
}
