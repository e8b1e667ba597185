/*
 * Shows a list of app entries, each row pairing a name and an icon taken from two parallel lists
 * at the same position. Every row shares one click listener, and the row's position is stored as
 * its view tag so the listener can tell which row was tapped. Row height is fixed when the holder
 * is created, from the container height the splash screen recorded.
 */
package co.raldevex.prayercounter.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.SplashActivity;

import java.util.List;

public class OtherAppsListAdapter extends RecyclerView.Adapter<OtherAppsListAdapter.ViewHolder>{

    /**
     * dataList and imageList pair up by index, and imageList needs at least as many entries as
     * dataList because getItemCount counts dataList alone.
     */
    private List<String> dataList;
    private List<Integer> imageList;
    private Typeface font;
    /**
     * A resolved color value, unlike LogListAdapter, which takes a resource ID.
     */
    private int textColor;

    private View.OnClickListener listener;

    public OtherAppsListAdapter(List<String> dataList, List<Integer> imageList, Typeface font, View.OnClickListener listener, int textColor) {
        this.dataList = dataList;
        this.imageList = imageList;
        this.listener = listener;
        this.font = font;
        this.textColor = textColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_other_apps, parent, false);
        ViewHolder vh = new ViewHolder(view, font, listener);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // One sixth of the measured container, so a 1200 px container gives 200 px rows; the
        // height is read once per holder, not on each bind.
        params.height = SplashActivity.MAIN_CONTAINER_HEIGHT/6;
        vh.lyt_main.setLayoutParams(params);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String txt = dataList.get(position);
        int img = imageList.get(position);
        holder.currentPosition = position;
        // The shared listener reads this tag to find the tapped row, and it is reset on each bind
        // because holders are reused for other positions.
        holder.lyt_main.setTag(position);

        holder.txt_name.setText(txt);
        holder.img_app.setImageResource(img);

        holder.txt_name.setTextColor(textColor);
    }

    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public List<String> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<String> dataList)
    {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setImageList(List<Integer> imageList)
    {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout lyt_main;
        protected TextView txt_name;
        protected ImageView img_app;
        protected int currentPosition;

        public ViewHolder(View itemView, Typeface font, View.OnClickListener listener) {
            super(itemView);

            lyt_main = itemView.findViewById(R.id.otherapps_list_item_lyt_main);
            txt_name = itemView.findViewById(R.id.otherapps_list_item_txt_name);
            img_app = itemView.findViewById(R.id.otherapps_list_item_img_app);
            // Font and listener are set once per holder rather than on each bind, since they are
            // the same for every row.
            txt_name.setTypeface(font);

            lyt_main.setOnClickListener(listener);
        }
    }

}
