/*
 * Shows a row of menu entries, each a text label with its icon drawn above it. A tap is reported
 * to the listener given in the constructor, through ControlMenuClickListener, as the entry's name.
 * icons and names are parallel arrays indexed by position. The row count comes from icons, so
 * names must have at least as many entries. setItem replaces one entry in place.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class ControlMenuAdapter extends RecyclerView.Adapter<ControlMenuAdapter.ControlMenuViewHolder> {

    private int[] icons;
    String[] names;

    ControlMenuListener listener;
    private Context context;
    private String theme;

    public interface ControlMenuListener{
        public void onSelect(String name);
    }

    public ControlMenuAdapter(int[] icons, String[] names, String theme, ControlMenuListener listener, Context context){
        this.icons = icons;
        this.names = names;
        this.listener = listener;
        this.context = context;
        this.theme = theme;
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    /**
     * Overwrites both arrays at position. Nothing here notifies the RecyclerView, so the new entry
     * appears only when that row is bound again.
     */
    public void setItem(int icon, String name, int position){
        icons[position] = icon;
        names[position] = name;
    }

    @Override
    public void onBindViewHolder(ControlMenuViewHolder holder, int position) {
        holder.label.setText(names[position]);
        // Zero for the left, right and bottom slots means no drawable on those sides, so the icon
        // sits only above the text.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, icons[position],0,0);

        holder.rootView.setOnClickListener(new ControlMenuClickListener(this, position));
    }

    @Override
    public ControlMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Only the exact string "dark" picks the dark layout; any other value gets the light one.
        if (theme.equals("dark")){
            layout = R.layout.list_home_control_menu_dark;
        } else {
            layout = R.layout.list_home_control_menu;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ControlMenuViewHolder(view);
    }

    public class ControlMenuViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public View rootView;

        public ControlMenuViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            label = itemView.findViewById(R.id.controlMenuText);
        }
    }

}
