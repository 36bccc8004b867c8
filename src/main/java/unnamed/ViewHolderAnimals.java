package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

/** One animal tile of the animals list (layout holder_animals_list): picture, name, and a star once the item is completed. */
public class ViewHolderAnimals extends RecyclerView.ViewHolder {
    public final View content;
    public final ImageView image;
    public final TextView name;
    public final ImageView star;

    public ViewHolderAnimals(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.holder_animals_list_content);
        image = itemView.findViewById(R.id.holder_animals_list_image);
        name = itemView.findViewById(R.id.holder_animals_list_name);
        star = itemView.findViewById(R.id.holder_animals_list_star);
    }
}
