package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

/**
 * One game tile of the main menu (layout holder_main_activity): the game's icon and the current
 * profile's progress on it. ActivityRunnable step 1 rebinds a tile when its game was played.
 */
public class ProgressBinder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final ProgressBar progressBar;

    public ProgressBinder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.holder_main_activity_icon);
        progressBar = itemView.findViewById(R.id.holder_main_activity_progress);
    }

    public void bind(ActivityLaunchData item, ImageRequestBuilder2 requests) {
        if (item == null) {
            return;
        }
        int icon = iconFor(itemView.getContext(), item.photoPath);
        if (icon != 0) {
            requests.load(icon).into(iconView);
        }
        // The view gives 2 for a game without progress; anything above shows on the bar.
        int percent = Math.round(item.progressPercent);
        progressBar.setVisibility(percent > 2 ? View.VISIBLE : View.INVISIBLE);
        progressBar.setProgress(Math.min(percent, 100));
    }

    /**
     * The drawable of an icon name stored without its language suffix: the learning language's
     * picture if there is one, else the Arabic one, else the name as it is; 0 if none exists.
     */
    public static int iconFor(Context context, String name) {
        if (name == null) {
            return 0;
        }
        String pkg = context.getPackageName();
        String[] names = {name + "_" + LocaleUtils.getLanguage(context), name + "_ar", name};
        for (String candidate : names) {
            int id = context.getResources().getIdentifier(candidate, "drawable", pkg);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    /** A section tile (layout holder_main_section): its icon and name; the selected one is raised. */
    public static class SectionHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public SectionHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.holder_main_section_icon);
            nameView = itemView.findViewById(R.id.holder_main_section_name);
        }

        public void bind(SectionItem item, ImageRequestBuilder2 requests) {
            int icon = iconFor(itemView.getContext(), item.getPhotoPath());
            if (icon != 0) {
                requests.load(icon).into(iconView);
            }
            nameView.setText(item.getName());
            boolean selected = item.getSelected() == 1;
            itemView.setSelected(selected);
            itemView.setScaleX(selected ? 1.1f : 1f);
            itemView.setScaleY(selected ? 1.1f : 1f);
        }
    }
}
