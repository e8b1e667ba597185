/*
 * Binds a list of LogInfoElement entries to RecyclerView rows. Each row shows a date, an icon for
 * the entry type, a count with a label and an optional up or down arrow. Prayer entries take their
 * label from prayerTimeTextList by a one-based index, and every other type uses ramadanText. The
 * text color is kept resolved and applied on every bind, so setTextColor and setDataList redraw
 * all rows, while the label setters take effect only on the next bind.
 */
package co.raldevex.prayercounter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.model.LogInfoElement;
import co.raldevex.prayercounter.tool.LogManager;

import java.util.List;

public class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.ViewHolder>{

    /**
     * Held by reference, and getDataList returns this same list, so changes made through it need a
     * notify call before they show.
     */
    private List<LogInfoElement> dataList;
    private String[] prayerTimeTextList;
    private String ramadanText;

    private Activity activity;
    private int textColor;

    public LogListAdapter(Activity activity, List<LogInfoElement> dataList, String[] prayerTimeTextList, String ramadanText) {
        this.activity = activity;
        this.dataList = dataList;
        this.prayerTimeTextList = prayerTimeTextList;
        this.ramadanText = ramadanText;

        // Resolved from its resource ID, as setTextColor() does with its argument.
        this.textColor = activity.getResources().getColor(android.R.color.white);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogInfoElement element = dataList.get(position);

        holder.txt_date.setText(element.getDate());

        // The count text, for example "<prayer name>: 3" or "<ramadanText>: 3".
        String countText = "";

        if(element.getType() == LogManager.LOG_TYPE_SALAAT) {
            holder.img_type.setImageResource(R.drawable._onlypray);

            // The stored index is one-based, and 0 or anything above the list length gets no
            // label. With five names, index 3 shows prayerTimeTextList[2] and index 6 shows just
            // the count.
            if(element.getPrayerTimeIndex() > 0 && prayerTimeTextList != null && element.getPrayerTimeIndex() < prayerTimeTextList.length + 1)
                countText += prayerTimeTextList[element.getPrayerTimeIndex() - 1] + ": ";
        }
        else {
            holder.img_type.setImageResource(R.drawable.lantern_big);
            countText += ramadanText + ": ";
        }

        countText += element.getCount();
        holder.txt_count.setText(countText);

        // direction
        if(element.getDirection() == 0) {
            // Direction 0 shows an up arrow and 1 a down arrow; any other value hides the arrow as
            // INVISIBLE, which keeps its space in the row.
            holder.img_direction.setImageResource(R.drawable.uparrow); // up
            holder.img_direction.setVisibility(View.VISIBLE);
        }
        else if(element.getDirection() == 1) {
            holder.img_direction.setImageResource(R.drawable.downarrow); // down
            holder.img_direction.setVisibility(View.VISIBLE);
        }
        else
            holder.img_direction.setVisibility(View.INVISIBLE);

        // The color is set on every bind because a recycled holder keeps whatever color it was
        // last given.
        holder.txt_count.setTextColor(textColor);
        holder.txt_date.setTextColor(textColor);
    }

    /**
     * Neither this nor setPrayerTimeTextList notifies the adapter, so rows already on screen keep
     * the old label until they are rebound.
     */
    public void setRamadanText(String ramadanText)
    {
        this.ramadanText = ramadanText;
    }

    public void setPrayerTimeTextList(String[] prayerTimeTextList)
    {
        this.prayerTimeTextList = prayerTimeTextList;
    }

    /**
     * Takes a color resource ID, not a color value, and redraws every row.
     */
    public void setTextColor(int textColor)
    {
        this.textColor = activity.getResources().getColor(textColor);
        notifyDataSetChanged();
    }

    public List<LogInfoElement> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<LogInfoElement> dataList)
    {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected int currentPosition;
        protected TextView txt_date;
        protected TextView txt_count;
        protected ImageView img_type;
        protected ImageView img_direction;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_date = itemView.findViewById(R.id.log_list_item_txt_date);
            txt_count = itemView.findViewById(R.id.log_list_item_txt_count);
            img_type = itemView.findViewById(R.id.log_list_item_img_type);
            img_direction = itemView.findViewById(R.id.log_list_item_img_direction);
        }
    }

}
